package com.tool.audio.ui.comment.util;

import com.tool.audio.common.bean.comment.AudioCommentBean;
import com.tool.audio.common.bean.comment.AudioCommentSecondBean;
import com.tool.audio.ui.comment.bean.FirstLevelBean;
import com.tool.audio.ui.comment.bean.SecondLevelBean;

import java.util.ArrayList;

public class BeanConverterHelper {


    public static FirstLevelBean audioCommentBean2FirstLevelBean(AudioCommentBean bean) {
        FirstLevelBean bean1 = new FirstLevelBean();// 一级评论
        bean1.setUserName(bean.getAuthor_name());
        bean1.setId("" + bean.getId());
        bean1.setUserId("" + bean.getAuthor_id());
        bean1.setHeadImg(bean.getAuthor_avatar());
        bean1.setCreateTime(bean.getCreate_time());
        bean1.setContent(bean.getContent());
        bean1.setLikeCount(bean.getFollow_number());
        bean1.setIsLike(bean.getIs_follow());
        bean1.setSecondLevelBeans(new ArrayList<>());
        bean1.setS_comment_count(0L);
        bean1.setIs_author(bean.getIs_author());
        return bean1;
    }


    public static SecondLevelBean audioCommentSecondBean2SecondLevelBean(AudioCommentSecondBean bean) {
        SecondLevelBean bean2 = new SecondLevelBean();
        bean2.setReplyUserName("");
        bean2.setIsReply(0);
        bean2.setContent(bean.getContent());
        bean2.setHeadImg(bean.getAuthor_avatar());
        bean2.setCreateTime(bean.getCreate_time());
        bean2.setIsLike(bean.getIs_follow());
        bean2.setLikeCount(bean.getFollow_number());
        bean2.setUserName(bean.getAuthor_name());
        bean2.setUserId("" + bean.getAuthor_id());
        bean2.setId("" + bean.getId());
        bean2.setIs_author(bean.getIs_author());
        return bean2;
    }
}
