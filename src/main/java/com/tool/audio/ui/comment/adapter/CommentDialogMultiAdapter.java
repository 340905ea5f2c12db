/*
 * Renders a comment list of mixed rows in one RecyclerView: top-level comments, replies, "view
 * more" rows, collection rows and an empty-state row. The constructor maps each item type to its
 * own layout, and convert reads each item's type to choose a bind method, casting the item to the
 * matching bean class. Clickable views in each row get the row's item type as their tag and are
 * registered with the adapter's child-click mechanism, so one adapter-level listener handles
 * clicks for every row kind.
 */
package com.tool.audio.ui.comment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.tool.audio.R;
import com.tool.audio.common.constant.TypeConstant;
import com.tool.audio.common.utils.ImageDisplayHelper;
import com.tool.audio.framework.utils.string_processing.StringHelper;
import com.tool.audio.framework.view.CircleImageView;
import com.tool.audio.tools.DateUtils;
import com.tool.audio.ui.comment.bean.CommentEntity;
import com.tool.audio.ui.comment.bean.FirstLevelBean;
import com.tool.audio.ui.comment.bean.SecondLevelBean;

import java.util.List;

public class CommentDialogMultiAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * The list is kept as a raw List, and every element must implement MultiItemEntity for
     * getItemType to work; types 1 to 5 from CommentEntity each get a layout here.
     */
    public CommentDialogMultiAdapter(List data) {
        super(data);
        addItemType(CommentEntity.TYPE_COMMENT_PARENT, R.layout.item_comment_first);
        addItemType(CommentEntity.TYPE_COMMENT_CHILD, R.layout.item_comment_second);
        addItemType(CommentEntity.TYPE_COMMENT_MORE, R.layout.item_comment_new_more);
        addItemType(CommentEntity.TYPE_COMMENT_COLLECTION, R.layout.item_comment_collection);
        addItemType(CommentEntity.TYPE_COMMENT_EMPTY, R.layout.item_comment_empty);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        // The item type also fixes the cast: a type 1 item that is not a FirstLevelBean, or a type
        // 2 item that is not a SecondLevelBean, throws ClassCastException.
        switch (item.getItemType()) {
            case CommentEntity.TYPE_COMMENT_PARENT:
                bindCommentParent(holder, (FirstLevelBean) item);
                break;
            case CommentEntity.TYPE_COMMENT_CHILD:
                bindCommentChild(holder, (SecondLevelBean) item);
                break;
            case CommentEntity.TYPE_COMMENT_MORE:
                bindCommonMore(holder, item);
                break;
            case CommentEntity.TYPE_COMMENT_COLLECTION:
                bindCommonCollection(holder, item);
                break;
            case CommentEntity.TYPE_COMMENT_EMPTY:
                bindEmpty(holder, item);
                break;
            // Any type not listed binds nothing.
            default:
                break;
        }
    }


    /**
     * Top-level rows wire click handling on the whole row, the like area, the avatar and the name;
     * the row also takes long clicks.
     */
    private void bindCommentParent(BaseViewHolder holder, FirstLevelBean bean) {
        holder.getView(R.id.rl_group).setTag(bean.getItemType());
        holder.addOnClickListener(R.id.rl_group);
        holder.addOnLongClickListener(R.id.rl_group);

        LinearLayout ll_like = holder.getView(R.id.ll_like);
        // Recycled views can still carry a listener set directly on them, so it is cleared before
        // the adapter registers its own child-click handling.
        ll_like.setOnClickListener(null);
        ll_like.setTag(bean.getItemType());
        holder.addOnClickListener(R.id.ll_like);

        CircleImageView iv_header = holder.getView(R.id.iv_header);
        ImageDisplayHelper.displayAvatar(iv_header, bean.getHeadImg());
        iv_header.setOnClickListener(null);
        iv_header.setTag(bean.getItemType());
        holder.addOnClickListener(R.id.iv_header);

        // A null name shows a single space instead of an empty view.
        holder.setText(R.id.tv_name, StringHelper.notNull(bean.getUserName(), " "));
        holder.getView(R.id.tv_name).setOnClickListener(null);
        holder.getView(R.id.tv_name).setTag(bean.getItemType());
        holder.addOnClickListener(R.id.tv_name);

        TextView tv_flag = holder.getView(R.id.tv_author_flag);
        // Any nonzero is_author shows the author badge; GONE drops its space when hidden.
        tv_flag.setVisibility(bean.getIs_author() != 0 ? View.VISIBLE : View.GONE);

        holder.setText(R.id.tv_time, StringHelper.notNull(DateUtils.getThisAppTimeFormatStr(bean.getCreateTime())));

        TypeConstant.changeCommentLikeImgResByState(((ImageView) holder.getView(R.id.iv_like)), bean.getIsLike());
        TextView tv_like = holder.getView(R.id.tv_like_count);
        tv_like.setText(TypeConstant.defaultNumShowText(bean.getLikeCount()));
        // With likeCount 0 the count is INVISIBLE rather than GONE, so it keeps its space and the
        // like icon stays in place.
        tv_like.setVisibility(bean.getLikeCount() > 0 ? View.VISIBLE : View.INVISIBLE);

        holder.setText(R.id.tv_content, StringHelper.notNull(bean.getContent()));
    }

    /**
     * Reply rows register only the whole row for click and long click; the avatar and name are
     * display only.
     */
    private void bindCommentChild(BaseViewHolder holder, SecondLevelBean bean) {
        holder.getView(R.id.rl_group).setTag(bean.getItemType());
        holder.addOnClickListener(R.id.rl_group);
        holder.addOnLongClickListener(R.id.rl_group);

        CircleImageView iv_header = holder.getView(R.id.iv_header);
        ImageDisplayHelper.displayAvatar(iv_header, bean.getHeadImg());

        holder.setText(R.id.tv_name, StringHelper.notNull(bean.getUserName(), " "));

        TextView tv_flag = holder.getView(R.id.tv_author_flag);
        tv_flag.setVisibility(bean.getIs_author() != 0 ? View.VISIBLE : View.GONE);

        holder.setText(R.id.tv_time, StringHelper.notNull(DateUtils.getThisAppTimeFormatStr(bean.getCreateTime())));

        holder.setText(R.id.tv_content, StringHelper.notNull(bean.getContent()));
    }


    /**
     * The "view more" row exposes only its container as clickable, tagged with type 3.
     */
    private void bindCommonMore(BaseViewHolder holder, MultiItemEntity item) {
        holder.getView(R.id.ll_group).setTag(item.getItemType());
        holder.addOnClickListener(R.id.ll_group);
    }

    /**
     * Same wiring as the "view more" row, but the tag carries type 4, so the two row kinds can be
     * told apart.
     */
    private void bindCommonCollection(BaseViewHolder holder, MultiItemEntity item) {
        holder.getView(R.id.ll_group).setTag(item.getItemType());
        holder.addOnClickListener(R.id.ll_group);
    }


    /**
     * The empty-state layout is static and needs no data.
     */
    private void bindEmpty(BaseViewHolder holder, MultiItemEntity item) {


    }

}
