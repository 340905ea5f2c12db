/*
 * Lists followed users, each row with an avatar, a name, an introduction and a pair of follow
 * buttons. TypeConstant.changeFollowListState decides which of the two buttons shows. The
 * followed-state button routes to cancelFollow, the not-followed button to follow, and the rest of
 * the row to toUserCenter. The adapter never changes a bean or the follow state itself; the
 * listener receives the bean and must update the data and refresh the list.
 */
package com.tool.audio.ui.my.fragment.adapter;

import android.view.View;
import android.widget.TextView;

import com.tool.audio.R;
import com.tool.audio.common.bean.my.MyFollowItemBean;
import com.tool.audio.common.constant.TypeConstant;
import com.tool.audio.common.utils.ImageDisplayHelper;
import com.tool.audio.framework.base.BaseRecAdapter;
import com.tool.audio.framework.base.BaseRecViewHolder;
import com.tool.audio.framework.utils.string_processing.StringHelper;
import com.tool.audio.framework.view.CircleImageView;

import java.util.List;

public class MyFollowAdapter extends BaseRecAdapter<MyFollowItemBean, MyFollowAdapter.ViewHolder> {
    private final FollowListener followListener;

    public MyFollowAdapter(List<MyFollowItemBean> list, FollowListener followListener) {
        super(list);
        this.followListener = followListener;
    }

    @Override
    public ViewHolder onCreateHolder(int viewType) {
        return new ViewHolder(getViewByRes(R.layout.item_my_follow));
    }

    @Override
    public void onHolder(ViewHolder holder, final MyFollowItemBean bean, final int position) {
        ImageDisplayHelper.displayAvatar(holder.iv_avatar, bean.getAuthor_avatar());
        holder.tv_user_name.setText(StringHelper.notNull(bean.getAuthor_name()));
        holder.tv_link_desc.setText(StringHelper.notNull(bean.getIntroduction()));
        // Both buttons, the constant 1 and the author id turned into a string are passed on; which
        // button is visible is decided inside that helper, not here.
        TypeConstant.changeFollowListState(holder.btn_follow_state, holder.btn_follow_no_state,
                1, bean.getAuthor_id() + "");

        // A tap on the button shown for the followed state asks to unfollow this author.
        holder.btn_follow_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (followListener != null) {
                    followListener.cancelFollow(bean);
                }
            }
        });
        // A tap on the button shown for the not-followed state asks to follow this author.
        holder.btn_follow_no_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (followListener != null) {
                    followListener.follow(bean);
                }
            }
        });
        // The two buttons have their own click listeners, so taps on them are handled by those
        // listeners and do not open the user center.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (followListener != null) {
                    followListener.toUserCenter(bean);
                }
            }
        });
    }

    /**
     * Looks up the item_my_follow views once per holder; both follow buttons are TextViews.
     */
    static class ViewHolder extends BaseRecViewHolder {
        private final CircleImageView iv_avatar;
        private final TextView tv_user_name;
        private final TextView tv_link_desc;
        private final TextView btn_follow_state;
        private final TextView btn_follow_no_state;

        private ViewHolder(View view) {
            super(view);
            iv_avatar = view.findViewById(R.id.iv_avatar);
            tv_user_name = view.findViewById(R.id.tv_user_name);
            tv_link_desc = view.findViewById(R.id.tv_link_desc);
            btn_follow_state = view.findViewById(R.id.btn_follow_state);
            btn_follow_no_state = view.findViewById(R.id.btn_follow_no_state);
        }
    }

    /**
     * Every callback receives the bean bound to the tapped row.
     */
    public interface FollowListener {
        void cancelFollow(MyFollowItemBean bean);

        void follow(MyFollowItemBean bean);

        void toUserCenter(MyFollowItemBean bean);
    }
}
