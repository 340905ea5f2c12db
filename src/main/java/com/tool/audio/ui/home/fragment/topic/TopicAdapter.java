/*
 * Binds a list of TopicItemBean into ranked rows of item_topic, showing each topic's heat, name
 * and count. The rank comes from the adapter position rather than from a bean field, so list order
 * defines the ranking. The first three rows show a medal image and the rest show a number. Tapping
 * a row passes its bean to OnClickListener.toTopicPage.
 */
package com.tool.audio.ui.home.fragment.topic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tool.audio.R;
import com.tool.audio.common.bean.home.TopicItemBean;
import com.tool.audio.common.constant.TypeConstant;
import com.tool.audio.framework.base.BaseRecAdapter;
import com.tool.audio.framework.base.BaseRecViewHolder;
import com.tool.audio.framework.utils.string_processing.StringHelper;

import java.util.List;

public class TopicAdapter extends BaseRecAdapter<TopicItemBean, TopicAdapter.ViewHolder> {
    private final OnClickListener itemClickListener;

    public TopicAdapter(List<TopicItemBean> list, OnClickListener itemClickListener) {
        super(list);
        this.itemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateHolder(int viewType) {
        return new ViewHolder(getViewByRes(R.layout.item_topic));
    }

    @Override
    public void onHolder(ViewHolder holder, final TopicItemBean bean, final int position) {
        // Positions 0 to 2 show the image and hide the number, and later positions do the reverse.
        // Both visibilities are set on every bind because holders are recycled.
        boolean isTopThree = position < 3;
        holder.iv_topic_index.setVisibility(isTopThree ? View.VISIBLE : View.GONE);
        holder.tv_topic_index.setVisibility(isTopThree ? View.GONE : View.VISIBLE);
        // There is no default branch; for position 3 and above the image is left as it was, but it
        // is hidden.
        switch (position) {
            case 0:
                holder.iv_topic_index.setImageResource(R.drawable.topic_index_1);
                break;
            case 1:
                holder.iv_topic_index.setImageResource(R.drawable.topic_index_2);
                break;
            case 2:
                holder.iv_topic_index.setImageResource(R.drawable.topic_index_3);
                break;
        }
        // The number is set even when hidden; position 4 shows "5".
        holder.tv_topic_index.setText(String.valueOf(position + 1));

        // The heat value is formatted by TypeConstant.defaultNumShowText, then followed by "热度".
        holder.tv_topic_hot_degree.setText(String.format("%s热度",
                TypeConstant.defaultNumShowText(bean.getTopic_heat())));

        holder.tv_topic_name.setText(StringHelper.notNull(bean.getTopic_name()));

        // Unlike the name, topic_num is not passed through StringHelper.notNull before formatting.
        holder.tv_topic_num.setText(String.format("%s条话题", bean.getTopic_num()));

        // A new listener is attached on each bind and captures this bean, so a recycled row
        // reports its current item; a null listener makes taps do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.toTopicPage(bean);
                }
            }
        });
    }

    static class ViewHolder extends BaseRecViewHolder {
        private final ImageView iv_topic_index;
        private final TextView tv_topic_index, tv_topic_hot_degree;
        private final TextView tv_topic_name, tv_topic_num;

        private ViewHolder(View view) {
            super(view);
            iv_topic_index = view.findViewById(R.id.iv_topic_index);
            tv_topic_index = view.findViewById(R.id.tv_topic_index);
            tv_topic_hot_degree = view.findViewById(R.id.tv_topic_hot_degree);
            tv_topic_name = view.findViewById(R.id.tv_topic_name);
            tv_topic_num = view.findViewById(R.id.tv_topic_num);
        }
    }

    public interface OnClickListener {
        void toTopicPage(TopicItemBean bean);
    }
}
