/*
 * Binds a list of MessageItemBean notifications into item_message rows. Each row shows the
 * author's avatar and name, a formatted creation time, an action phrase chosen from s_type, and
 * the related audio name. Tapping a row forwards its bean to OnClickListener.toTopicPage.
 */
package com.tool.audio.ui.home.message;

import android.view.View;
import android.widget.TextView;

import com.tool.audio.R;
import com.tool.audio.common.bean.home.MessageItemBean;
import com.tool.audio.common.utils.ImageDisplayHelper;
import com.tool.audio.framework.base.BaseRecAdapter;
import com.tool.audio.framework.base.BaseRecViewHolder;
import com.tool.audio.framework.utils.string_processing.StringHelper;
import com.tool.audio.framework.view.CircleImageView;
import com.tool.audio.tools.DateUtils;

import java.util.List;

public class MessageAdapter extends BaseRecAdapter<MessageItemBean, MessageAdapter.ViewHolder> {
    private final OnClickListener itemClickListener;

    public MessageAdapter(List<MessageItemBean> list, OnClickListener itemClickListener) {
        super(list);
        this.itemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateHolder(int viewType) {
        return new ViewHolder(getViewByRes(R.layout.item_message));
    }

    @Override
    public void onHolder(ViewHolder holder, final MessageItemBean bean, final int position) {
        ImageDisplayHelper.displayAvatar(holder.iv_avatar, bean.getAuthor_avatar());
        holder.tv_user_name.setText(StringHelper.notNull(bean.getAuthor_name()));
        // Formatting of create_time is left to DateUtils.getThisAppTimeFormatStr.
        holder.tv_time.setText(DateUtils.getThisAppTimeFormatStr(bean.getCreate_time()));

        // s_type picks the phrase: 1 liked your post, 2 reviewed your post, 3 replied to your
        // post, 4 liked your comment. Any other value keeps the empty string, so the content line
        // shows blank.
        String sMsg = "";
        switch (bean.getS_type()) {
            case 1:
                sMsg = "赞了你的动态";
                break;
            case 2:
                sMsg = "评价了你的动态";
                break;
            case 3:
                sMsg = "回复了你的动态";
                break;
            case 4:
                sMsg = "赞了你的评论";
                break;
        }
        holder.tv_content.setText(StringHelper.notNull(sMsg));
        holder.tv_topic_title.setText(StringHelper.notNull(bean.getAudio_name()));

        // The listener captures this row's bean on every bind, so recycled holders report the
        // right item; nothing happens if no listener was given.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.toTopicPage(bean);
                }
            }
        });
    }

    /**
     * Looks up the five item_message views once per holder so binding only sets their content.
     */
    static class ViewHolder extends BaseRecViewHolder {
        private final CircleImageView iv_avatar;
        private final TextView tv_user_name, tv_time;
        private final TextView tv_content, tv_topic_title;

        private ViewHolder(View view) {
            super(view);
            iv_avatar = view.findViewById(R.id.iv_avatar);
            tv_user_name = view.findViewById(R.id.tv_user_name);
            tv_time = view.findViewById(R.id.tv_time);
            tv_content = view.findViewById(R.id.tv_content);
            tv_topic_title = view.findViewById(R.id.tv_topic_title);
        }
    }

    public interface OnClickListener {
        void toTopicPage(MessageItemBean bean);
    }
}
