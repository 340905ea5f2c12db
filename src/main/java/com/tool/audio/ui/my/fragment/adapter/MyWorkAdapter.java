/*
 * Lists works from item_my_work, each with its author's avatar, name and creation time, a title
 * and a cover image. Each row has three tap targets: the whole row goes to toAudioContentReadPage,
 * the author area to toUserCenter, and the delete icon to deleteWork. isMyWork is fixed at
 * construction and decides whether the delete icon shows on every row.
 */
package com.tool.audio.ui.my.fragment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tool.audio.R;
import com.tool.audio.common.bean.my.MyWorkItemBean;
import com.tool.audio.common.utils.ImageDisplayHelper;
import com.tool.audio.framework.base.BaseRecAdapter;
import com.tool.audio.framework.base.BaseRecViewHolder;
import com.tool.audio.framework.utils.string_processing.StringHelper;
import com.tool.audio.framework.view.CircleImageView;
import com.tool.audio.framework.view.roundedimageview.RoundedImageView;
import com.tool.audio.tools.DateUtils;

import java.util.List;

public class MyWorkAdapter extends BaseRecAdapter<MyWorkItemBean, MyWorkAdapter.ViewHolder> {
    private final ClickListener clickListener;
    /**
     * Final, so switching delete visibility needs a new adapter.
     */
    private final boolean isMyWork;

    public MyWorkAdapter(List<MyWorkItemBean> list, boolean isMyWork, ClickListener clickListener) {
        super(list);
        this.isMyWork = isMyWork;
        this.clickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateHolder(int viewType) {
        return new ViewHolder(getViewByRes(R.layout.item_my_work));
    }

    @Override
    public void onHolder(ViewHolder holder, final MyWorkItemBean bean, final int position) {
        ImageDisplayHelper.displayAvatar(holder.iv_avatar, bean.getAuthor_avatar());
        holder.tv_user_name.setText(StringHelper.notNull(bean.getAuthor_name()));
        holder.tv_work_time.setText(DateUtils.getThisAppTimeFormatStr(bean.getCreate_time()));

        holder.tv_work_content.setText(StringHelper.notNull(bean.getTitle()));
        // The cover is loaded through ImageDisplayHelper.displayVideoImg, while the avatar uses
        // displayAvatar.
        ImageDisplayHelper.displayVideoImg(holder.iv_work_img, bean.getCover());

        // Catches taps anywhere in the row not taken by the author area or delete icon, which have
        // their own listeners.
        holder.itemView.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.toAudioContentReadPage(bean);
            }
        });

        holder.layout_user_info_area.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.toUserCenter(bean);
            }
        });

        // Both branches set visibility on every bind because holders are recycled.
        holder.iv_work_delete.setVisibility(isMyWork ? View.VISIBLE : View.GONE);

        // The listener is attached even when the icon is GONE, but a GONE view gets no taps, so
        // deleteWork is reached only when isMyWork is true.
        holder.iv_work_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.deleteWork(bean);
                }
            }
        });
    }

    /**
     * Caches the item_my_work views; layout_user_info_area is kept as a plain View because it only
     * takes clicks.
     */
    static class ViewHolder extends BaseRecViewHolder {
        private final View layout_user_info_area;
        private final CircleImageView iv_avatar;
        private final TextView tv_user_name;
        private final TextView tv_work_time;
        private final ImageView iv_work_delete;
        private final TextView tv_work_content;
        private final RoundedImageView iv_work_img;

        private ViewHolder(View view) {
            super(view);
            layout_user_info_area = view.findViewById(R.id.layout_user_info_area);
            iv_avatar = view.findViewById(R.id.iv_avatar);
            tv_user_name = view.findViewById(R.id.tv_user_name);
            tv_work_time = view.findViewById(R.id.tv_work_time);
            iv_work_delete = view.findViewById(R.id.iv_work_delete);
            tv_work_content = view.findViewById(R.id.tv_work_content);
            iv_work_img = view.findViewById(R.id.iv_work_img);
        }
    }

    /**
     * Every callback receives the bean of the tapped row; deleting and navigating are left to the
     * implementer.
     */
    public interface ClickListener {
        void deleteWork(MyWorkItemBean bean);

        void toUserCenter(MyWorkItemBean bean);

        void toAudioContentReadPage(MyWorkItemBean bean);
    }
}
