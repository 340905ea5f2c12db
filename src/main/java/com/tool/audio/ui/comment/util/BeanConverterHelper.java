/*
 * Converts the server's comment beans into the UI beans that the comment adapter shows, copying
 * author, avatar, time, content and like fields. Numeric ids are turned into strings through
 * concatenation, so an id of 42 becomes "42". Follow counts and flags become like counts and
 * flags.
 */
package com.tool.audio.ui.comment.util;

import com.tool.audio.common.bean.comment.AudioCommentBean;
import com.tool.audio.common.bean.comment.AudioCommentSecondBean;
import com.tool.audio.ui.comment.bean.FirstLevelBean;
import com.tool.audio.ui.comment.bean.SecondLevelBean;

import java.util.ArrayList;

public class BeanConverterHelper {


    /**
     * A null bean throws NullPointerException on the first getter.
     */
    public static FirstLevelBean audioCommentBean2FirstLevelBean(AudioCommentBean bean) {
        FirstLevelBean firstLevelBean = new FirstLevelBean();// 一级评论
        firstLevelBean.setUserName(bean.getAuthor_name());
        firstLevelBean.setId("" + bean.getId());
        firstLevelBean.setUserId("" + bean.getAuthor_id());
        firstLevelBean.setHeadImg(bean.getAuthor_avatar());
        firstLevelBean.setCreateTime(bean.getCreate_time());
        firstLevelBean.setContent(bean.getContent());
        firstLevelBean.setLikeCount(bean.getFollow_number());
        firstLevelBean.setIsLike(bean.getIs_follow());
        // A new top-level comment starts with an empty, changeable reply list and a reply count of
        // 0.
        firstLevelBean.setSecondLevelBeans(new ArrayList<>());
        firstLevelBean.setS_comment_count(0L);
        firstLevelBean.setIs_author(bean.getIs_author());
        return firstLevelBean;
    }


    public static SecondLevelBean audioCommentSecondBean2SecondLevelBean(AudioCommentSecondBean bean) {
        SecondLevelBean secondLevelBean = new SecondLevelBean();
        // A converted reply is never marked as a reply to a named user: the reply name is empty
        // and isReply is 0.
        secondLevelBean.setReplyUserName("");
        secondLevelBean.setIsReply(0);
        secondLevelBean.setContent(bean.getContent());
        secondLevelBean.setHeadImg(bean.getAuthor_avatar());
        secondLevelBean.setCreateTime(bean.getCreate_time());
        secondLevelBean.setIsLike(bean.getIs_follow());
        secondLevelBean.setLikeCount(bean.getFollow_number());
        secondLevelBean.setUserName(bean.getAuthor_name());
        secondLevelBean.setUserId("" + bean.getAuthor_id());
        secondLevelBean.setId("" + bean.getId());
        secondLevelBean.setIs_author(bean.getIs_author());
        return secondLevelBean;
    }
}
