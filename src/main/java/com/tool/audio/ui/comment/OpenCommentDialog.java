/*
 * Shows a comment thread in a bottom sheet that has a pull-to-refresh list. Top-level comments and
 * their loaded replies are kept in one model list, which is flattened into the row list the
 * adapter draws. User actions (refresh, load more, open more replies, like, reply, post) become
 * requests on the listener. Results come back through the public add, set, change and delete
 * methods, and each one edits the model, rebuilds or reuses the rows, then notifies the adapter.
 * Typing happens in a separate input dialog that opens only after the login check passes, and the
 * list is scrolled by hand to keep the tapped row in view.
 */
package com.tool.audio.ui.comment;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tool.audio.R;
import com.tool.audio.common.bean.UserInfoData;
import com.tool.audio.common.bean.comment.AudioCommentBean;
import com.tool.audio.common.bean.comment.AudioCommentSecondBean;
import com.tool.audio.common.constant.TypeConstant;
import com.tool.audio.framework.utils.string_processing.StringHelper;
import com.tool.audio.framework.utils.system.DisplayUtils;
import com.tool.audio.framework.utils.system.LoginStateController;
import com.tool.audio.ui.comment.adapter.CommentDialogMultiAdapter;
import com.tool.audio.ui.comment.bean.CommentCollectionBean;
import com.tool.audio.ui.comment.bean.CommentEntity;
import com.tool.audio.ui.comment.bean.CommentMoreBean;
import com.tool.audio.ui.comment.bean.FirstLevelBean;
import com.tool.audio.ui.comment.bean.SecondLevelBean;
import com.tool.audio.ui.comment.util.BeanConverterHelper;
import com.tool.audio.ui.comment.util.RecyclerViewUtil;
import com.tool.audio.ui.comment.widget.InputTextMsgDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Build one instance per sheet, call show to display it, feed it data through the public methods,
 * and call onDestroy when the host goes away.
 */
public class OpenCommentDialog {
    //bottomSheetDialog
    private Dialog bottomSheetDialog;//仿bottomSheet
    /**
     * Activity used to inflate the sheet, build both dialogs and read string resources.
     */
    private Activity context;
    /**
     * Receives every data request and write action. Each call site checks it for null, so a null
     * listener only turns those actions off.
     */
    private OpenCommentDialogListener openCommentDialogListener;//评论监听
    private RecyclerView rv_dialog_lists;
    private SmartRefreshLayout refreshLayout;
    /**
     * Draws allCommentDataList directly, with no copy. onDestroy sets it to null.
     */
    private CommentDialogMultiAdapter bottomSheetAdapter;//评论列表Adapter
    /**
     * Built again for each compose action, so its hint and reply target match the row that was
     * tapped.
     */
    private InputTextMsgDialog inputTextMsgDialog;//仿聊天输入框
    /**
     * Flattened rows, shared with the adapter by reference. Each top-level bean comes first, then
     * its loaded replies, then one "more" or "collapse" row. When there are no comments it holds a
     * single empty placeholder row. Only dataSort and initRefresh change it.
     */
    private final List<MultiItemEntity> allCommentDataList = new ArrayList<>();//全部数据(一级评论+二级评论)
    /**
     * Model of loaded top-level comments in display order. Each bean holds its loaded reply list
     * and the server-side reply total.
     */
    private final List<FirstLevelBean> mFirstLevelBeanList = new ArrayList<>();
    /**
     * Sets up the list's scroll listener and is released in onDestroy.
     */
    private RecyclerViewUtil mRecyclerViewUtil;

    /**
     * The sheet is built before the listener is stored. This still works because the refresh and
     * load-more callbacks read the field only when they fire.
     */
    public OpenCommentDialog(Activity context, OpenCommentDialogListener openCommentDialogListener) {
        this.context=context;
        this.mRecyclerViewUtil=new RecyclerViewUtil();
        showSheetDialog();
        this.openCommentDialogListener = openCommentDialogListener;
    }

    /**
     * 重新刷新数据
     */
    private void initRefresh(){
        // Clears both lists and asks for the first page with the "-1" cursor. setNewData hands the
        // same list, now empty, back to the adapter, so rows reappear when the page arrives
        // through setFirstLevelBeanList.
        mFirstLevelBeanList.clear();
        allCommentDataList.clear();
        if (openCommentDialogListener!=null){openCommentDialogListener.getFirstComment("-1");}
        bottomSheetAdapter.setNewData(allCommentDataList);
    }

    /**
     * Pixels the list was scrolled when the input dialog opened, so the same amount can be
     * scrolled back when it closes.
     */
    private int offsetY;

    /*
    数据整理 RecyclerView
    */
    private void dataSort(int position) {
        // Rebuilds the row list from the model. Example: A has 2 of 5 replies loaded and B has
        // none with a total of 0. A goes to row 0 with position 1, its replies to rows 1 and 2,
        // and a "more" row to row 3 with positionCount 3 and the cursor set to the second reply's
        // id. B goes to row 4 with position 5.
        if (mFirstLevelBeanList.isEmpty()) {
            allCommentDataList.clear();
            // The placeholder stands alone; tapping it triggers a full reload (see
            // TYPE_COMMENT_EMPTY below).
            allCommentDataList.add(new MultiItemEntity() {
                @Override
                public int getItemType() {
                    return CommentEntity.TYPE_COMMENT_EMPTY;
                }
            });
        } else {
            // When position is 0 or less, the list is rebuilt from scratch. Otherwise beans before
            // that model index are skipped and numbering continues from the current row count.
            // Every caller in this class passes 0.
            if(position<=0){allCommentDataList.clear();}
            int positionCount = allCommentDataList.size();
            for (int firstLevelPosition = 0; firstLevelPosition < mFirstLevelBeanList.size(); firstLevelPosition++) {
                if(firstLevelPosition<position){continue;}

                FirstLevelBean firstLevelBean = mFirstLevelBeanList.get(firstLevelPosition);
                if (firstLevelBean != null) {
                    // Stores the bean's row index plus one, which collapse rows copy and the
                    // scroll helpers later offset.
                    firstLevelBean.setPosition(positionCount + 1);
                    allCommentDataList.add(firstLevelBean);
                    positionCount++;
                    List<SecondLevelBean> secondLevelBeanList = firstLevelBean.getSecondLevelBeans();
                    if (secondLevelBeanList != null && !secondLevelBeanList.isEmpty()) {
                        int secondLevelBeanSize=secondLevelBeanList.size();
                        for (int secondLevelPosition = 0; secondLevelPosition<secondLevelBeanSize; secondLevelPosition++) {
                            SecondLevelBean secondLevelBean = secondLevelBeanList.get(secondLevelPosition);
                            allCommentDataList.add(secondLevelBean);
                            positionCount++;
                        }
                        // Fewer loaded replies than the total means more can be fetched, so a
                        // "more" row is added. Otherwise a "collapse" row is added.
                        if (secondLevelBeanSize < firstLevelBean.getS_comment_count()) {
                            CommentMoreBean commentMoreBean = new CommentMoreBean();
                            commentMoreBean.setP_user_id(firstLevelBean.getUserId());
                            commentMoreBean.setP_id(firstLevelBean.getId());
                            commentMoreBean.setPosition(firstLevelPosition);
                            // positionCount here is the row index the "more" row itself is about
                            // to take.
                            commentMoreBean.setPositionCount(positionCount);
                            // The last loaded reply's id becomes the cursor for the next reply
                            // page.
                            commentMoreBean.setLast_comment_id(secondLevelBeanList.get(secondLevelBeanSize - 1).getId());
                            allCommentDataList.add(commentMoreBean);
                            positionCount++;
                        } else {
                            // Shown once every reply is loaded. It carries the parent's id, user
                            // id and stored position so the collapse tap can find and scroll to
                            // it.
                            CommentCollectionBean commentCollectionBean = new CommentCollectionBean();
                            commentCollectionBean.setPosition(firstLevelPosition);
                            commentCollectionBean.setFirst_level_comment_id(firstLevelBean.getId());
                            commentCollectionBean.setFirst_level_comment_user_id(firstLevelBean.getUserId());
                            commentCollectionBean.setFirst_level_comment_position(firstLevelBean.getPosition());
                            allCommentDataList.add(commentCollectionBean);
                            positionCount++;
                        }
                    } else if (firstLevelBean.getS_comment_count() > 0) {
                        CommentMoreBean commentMoreBean = new CommentMoreBean();
                        commentMoreBean.setP_user_id(firstLevelBean.getUserId());
                        commentMoreBean.setP_id(firstLevelBean.getId());
                        commentMoreBean.setPosition(firstLevelPosition);
                        commentMoreBean.setPositionCount(positionCount);
                        commentMoreBean.setLast_comment_id("-1");
                        allCommentDataList.add(commentMoreBean);
                        positionCount++;
                    }
                }
            }
        }
    }


    /**
     * 显示底部对话框
     */
    public void show() {
        // The dialog is always built in the constructor, so it is never null here.
        bottomSheetDialog.show();
    }


    /**
     * 初始化底部对话框
     */
    private void showSheetDialog() {
        // Guard that keeps the sheet from being built twice.
        if (bottomSheetDialog != null) return;
        View sheetView = View.inflate(context, R.layout.dialog_bottomsheet, null);
        rv_dialog_lists=sheetView.findViewById(R.id.rv_dialog_lists);
        RelativeLayout rl_send=sheetView.findViewById(R.id.rl_send);
        rl_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Null target and position -1 make the send bar post a new top-level comment.
                initInputTextMsgDialog(null,null,-1);
            }
        });

        refreshLayout =sheetView.findViewById(R.id.f_one_refresh);
        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Only the model is cleared here. The row list keeps showing old rows until the
                // new first page is handed to setFirstLevelBeanList, which rebuilds it.
                mFirstLevelBeanList.clear();//重新取第一页，旧的一级评论不再保留
                if (openCommentDialogListener!=null){openCommentDialogListener.getFirstComment("-1");}
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The last loaded top-level comment's id is the paging cursor. With nothing loaded
                // it falls back to "-1", the first page.
                if (openCommentDialogListener!=null){
                    if(mFirstLevelBeanList!=null&&mFirstLevelBeanList.size()>0){
                        FirstLevelBean firstLevelBean=mFirstLevelBeanList.get(mFirstLevelBeanList.size() - 1);
                        openCommentDialogListener.getFirstComment(firstLevelBean.getId());
                    }else {openCommentDialogListener.getFirstComment("-1");}
                }
            }
        });

        // The adapter is given the shared row list, so dataSort's changes reach it once a notify
        // is sent.
        bottomSheetAdapter = new CommentDialogMultiAdapter(allCommentDataList);
        rv_dialog_lists.setHasFixedSize(true);
        rv_dialog_lists.setLayoutManager(new LinearLayoutManager(context));
        // Turns off item animations so that frequent full notifies redraw the rows in place.
        closeDefaultAnimator(rv_dialog_lists);
        rv_dialog_lists.setAdapter(bottomSheetAdapter);
        initListener();

        bottomSheetDialog = new BottomSheetDialog(context, R.style.dialog);
        bottomSheetDialog.setContentView(sheetView);
        bottomSheetDialog.setCanceledOnTouchOutside(true);//点击外部区域关闭
        if (null != bottomSheetDialog.getWindow()) {
            // Keeps the keyboard from resizing the sheet. The separate input dialog is used
            // instead, and the list is scrolled by hand.
            bottomSheetDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
        // The sheet view's parent is the container that carries the bottom-sheet behaviour. It is
        // full-screen on first show and cannot be swiped away.
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((View) sheetView.getParent());
        behavior.setPeekHeight(DisplayUtils.screenHeight);//bottomSheet初始展开高度
        behavior.setHideable(false);//是否可以隐藏
    }


    /**
     * 一级评论、二级评论、加载更多、错误评论、评论回复更多
     */
    private void initListener() {
        bottomSheetAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int type;
                try {
                    // Each clickable child stores its row type as its tag, so the tag selects the
                    // branch.
                    type = Integer.parseInt(String.valueOf(view.getTag()));
                } catch (Exception e) {
                    e.printStackTrace();
                    // A missing or non-numeric tag becomes -10000, which matches no case and is
                    // ignored.
                    type = -10000;
                }
                switch (type) {
                    case CommentEntity.TYPE_COMMENT_PARENT: //一级评论
                        if (view.getId() == R.id.rl_group) {
                            // Passes the row's parent view so its top offset can drive the scroll,
                            // and the tapped bean so the reply has a target.
                            initInputTextMsgDialog((View) view.getParent(),bottomSheetAdapter.getData().get(position), position);
                        } else if (view.getId() == R.id.ll_like){
                            FirstLevelBean firstLevelBean = (FirstLevelBean) bottomSheetAdapter.getData().get(position);
                            // An isLike of 0 means not yet liked, so the tap sends a like. Any
                            // other value cancels it. The final argument 1 marks a top-level
                            // comment.
                            if(firstLevelBean.getIsLike()==0){
                                if (openCommentDialogListener!=null){openCommentDialogListener.sendCommentLike(firstLevelBean.getUserId(),firstLevelBean.getId(),1);}
                            }else{
                                if (openCommentDialogListener!=null){openCommentDialogListener.sendCancelCommentLike(firstLevelBean.getId(),1);}
                            }
                        }
                        break;
                    case CommentEntity.TYPE_COMMENT_CHILD: //二级评论
                        if(view.getId()==R.id.ll_like){
                            SecondLevelBean secondLevelBean = (SecondLevelBean) bottomSheetAdapter.getData().get(position);
                            if(secondLevelBean.getIsLike()==0){
                                // The same toggle as above for a reply, with level 2.
                                if (openCommentDialogListener!=null){openCommentDialogListener.sendCommentLike(secondLevelBean.getUserId(),secondLevelBean.getId(),2);}
                            }else{
                                if (openCommentDialogListener!=null){openCommentDialogListener.sendCancelCommentLike(secondLevelBean.getId(),2);}
                            }
                        }
                        break;
                    case CommentEntity.TYPE_COMMENT_MORE: //二级评论 加载更多
                        // Asks for the next page of replies under the parent, starting after this
                        // row's cursor.
                        CommentMoreBean commentMoreBean = (CommentMoreBean) bottomSheetAdapter.getData().get(position);
                        if(openCommentDialogListener!=null){
                            openCommentDialogListener.getSecondCommentByFirstLevelId(commentMoreBean.getP_user_id(),commentMoreBean.getP_id(),commentMoreBean.getLast_comment_id());}
                        break;
                    case CommentEntity.TYPE_COMMENT_COLLECTION: //二级评论 收起
                        CommentCollectionBean commentCollectionBean = (CommentCollectionBean) bottomSheetAdapter.getData().get(position);
                        //收起二级评论
                        collectSecondLevelComment(commentCollectionBean);
                        // Clears this parent's replies, then scrolls using the stored one-based
                        // position plus 2.
                        TypeConstant.printLog("ATU 一级评论的位置"+commentCollectionBean.getFirst_level_comment_position());
                        //跳转定位到一级评论的位置

                        positionToView(commentCollectionBean.getFirst_level_comment_position()+2);
                        break;
                    case CommentEntity.TYPE_COMMENT_EMPTY://已全部加载完毕
                        // Tapping the placeholder reloads from the first page. The case then falls
                        // into default, which does nothing.
                        initRefresh();
                    default:
                        //do nothing
                }
            }
        });


        bottomSheetAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {


                int type;
                try {
                    type = Integer.parseInt(String.valueOf(view.getTag()));
                } catch (Exception e) {
                    e.printStackTrace();
                    type = -10000;
                }
                switch (type) {
                    case CommentEntity.TYPE_COMMENT_PARENT: //一级评论

                        if (view.getId() == R.id.rl_group) {
                            FirstLevelBean firstLevelBean = (FirstLevelBean) bottomSheetAdapter.getData().get(position);
                        }
                        break;
                    case CommentEntity.TYPE_COMMENT_CHILD: //二级评论
                        if (view.getId() == R.id.rl_group) {
                            SecondLevelBean secondLevelBean = (SecondLevelBean) bottomSheetAdapter.getData().get(position);
                        }
                        break;
                }

                // Returning true reports every child long press as handled.
                return true;
            }
        });


        //监听滚动状态
        if (mRecyclerViewUtil != null) {
            // Runs only when the util is present, so it is skipped once onDestroy has cleared it.
            mRecyclerViewUtil.initScrollListener(rv_dialog_lists);
        }
    }
    /**
     * 初始化InputTextMsgDialog
     * 用于显示评论Dialog
     */
    private void initInputTextMsgDialog(View anchorView,MultiItemEntity lastAllCommentLastItem, int position) {
        // Closing any previous input dialog first makes the login branch build a new one with this
        // call's hint and target.
        dismissInputDialog();
        // The controller calls login with the user's data, or noLogin. Only the login branch opens
        // the input.
        LoginStateController.operation(new LoginStateController.LoginStateBaseListener() {
            @Override
            public void login(UserInfoData userInfoData) {
                // Scrolls the list by the anchor row's top so the tapped comment sits at the top
                // while typing.
                if(anchorView!=null){offsetY = anchorView.getTop();scrollLocation(offsetY);}
                if (inputTextMsgDialog == null) {
                    String hint = context.getResources().getString(R.string.comment_default_hint);
                    if(position>=0){
                        if(lastAllCommentLastItem instanceof FirstLevelBean){
                            // Replying to a top-level comment uses "回复@" plus its author's name as
                            // the hint. Otherwise the default resource hint is used.
                            hint="回复@"+((FirstLevelBean) lastAllCommentLastItem).getUserName();
                        }else if(lastAllCommentLastItem instanceof SecondLevelBean){
                        }
                    }
                    inputTextMsgDialog = new InputTextMsgDialog(context, R.style.dialog_center);
                    inputTextMsgDialog.setHint(hint);//评论默认文本
                    inputTextMsgDialog.setOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                        @Override
                        public void onTextSend(String msg) {
                            // The message goes out through addComment with the target and position
                            // that were captured when the dialog was opened.
                            addComment(lastAllCommentLastItem,position,msg);
                        }
                        @Override
                        public void dismiss() {
                            // Undoes the scroll done on open. When no anchor was given, this
                            // scrolls by the last stored offset.
                            scrollLocation(-offsetY);
                        }
                    });
                }
                inputTextMsgDialog.show();
            }

            @Override
            public void noLogin() {
                // Without a login, the sheet itself is closed.
                if(bottomSheetDialog!=null){bottomSheetDialog.dismiss();}
            }
        });
    }

    private void addComment(MultiItemEntity lastAllCommentLastItem,int position,String msg) {
        // A position of 0 or more means a reply to the tapped row. A negative position (the send
        // bar) means a new top-level comment.
        if(position>=0){
            //给一级评论添加
            if(lastAllCommentLastItem instanceof FirstLevelBean){
                FirstLevelBean firstLevelBean=(FirstLevelBean)lastAllCommentLastItem;
                // The reply is sent with the parent's user id and comment id. The new reply
                // arrives later through addSecondComment.
                if (openCommentDialogListener!=null){openCommentDialogListener.startCommentSecondLevel(msg,firstLevelBean.getUserId(),firstLevelBean.getId());}
            }else if(lastAllCommentLastItem instanceof SecondLevelBean){
            }
        }else {
            //创造一个一级评论
            if (openCommentDialogListener!=null){openCommentDialogListener.startCommentFirstLevel(msg);}
        }
    }

    /**
     * 销毁InputTextMsgDialog
     */
    private void dismissInputDialog() {
        // Dismisses if showing, cancels, and drops the reference, so the next compose action
        // starts with a new instance.
        if (inputTextMsgDialog != null) {
            if (inputTextMsgDialog.isShowing()) {
                inputTextMsgDialog.dismiss();
            }
            inputTextMsgDialog.cancel();
            inputTextMsgDialog = null;
        }
    }

    /**
     * 评论框上下滑动
     *
     * @param position 偏移量
     */
    public void scrollLocation(int position) {
        try {
            // Vertical pixel scroll; any exception is printed and otherwise ignored.
            rv_dialog_lists.smoothScrollBy(0, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭RecyclerView默认动画
     *
     * @param recycler
     */
    public void closeDefaultAnimator(RecyclerView recycler) {
        // Zeroes the add, change, move and remove durations, then turns off change animations on
        // the SimpleItemAnimator.
        if (recycler == null) {
            return;
        }
        //Recycler可取消动画
        recycler.getItemAnimator().setAddDuration(0);
        recycler.getItemAnimator().setChangeDuration(0);
        recycler.getItemAnimator().setMoveDuration(0);
        recycler.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) recycler.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * Afterwards, only the like and delete methods check the adapter for null. The add and set
     * methods use it directly, so they must be called before this.
     */
    public void onDestroy() {
        if (mRecyclerViewUtil != null) {
            mRecyclerViewUtil.destroy();
            mRecyclerViewUtil = null;
        }
        bottomSheetAdapter = null;
        dismissInputDialog();
        if (bottomSheetDialog != null) {bottomSheetDialog.dismiss();}
    }

    /*对外提供的方法——————————————————————————————————————————————————————————————————————————————————————————*/

    /*添加一级评论*/
    public void addFirstLevelComment(AudioCommentBean audioCommentBean){
        // Null input is ignored. The converted bean goes to the front of the model, the rows are
        // rebuilt, and the list jumps to the top where the new comment appears.
        if (audioCommentBean==null){return;}
        FirstLevelBean firstLevelBean= BeanConverterHelper.audioCommentBean2FirstLevelBean(audioCommentBean);
        mFirstLevelBeanList.add(0,firstLevelBean);
        dataSort(0);
        bottomSheetAdapter.notifyDataSetChanged();
        rv_dialog_lists.scrollToPosition(0);
    }


    /*一级评论添加集合*/
    public void setFirstLevelBeanList(List<AudioCommentBean> firstLevelBeanList){
        // Appends one page to the model. A null or empty page still rebuilds the rows, so an empty
        // model shows the placeholder.
        if(firstLevelBeanList!=null&&firstLevelBeanList.size()>0){
            for (AudioCommentBean firstLevelBean:firstLevelBeanList){
                FirstLevelBean oneLevelComment = BeanConverterHelper.audioCommentBean2FirstLevelBean(firstLevelBean);
                mFirstLevelBeanList.add(oneLevelComment);
            }
        }
        dataSort(0);
        bottomSheetAdapter.notifyDataSetChanged();
    }


    /*二级评论添加单个*/
    public void addSecondComment(AudioCommentSecondBean secondCommentBean){
        // Null input is ignored. The reply is placed at the front of its parent's reply list, and
        // the parent's reply total goes up by one.
        if (secondCommentBean==null){return;}
        SecondLevelBean secondLevelComment = BeanConverterHelper.audioCommentSecondBean2SecondLevelBean(secondCommentBean);
        //parent_comment_id
        String parentCommentId=secondCommentBean.getParent_comment_id() + "";
        // Stays 0 if no parent matches. The loop has no break, so with duplicate ids the last
        // match's position is used.
        int targetPosition=0;
        //firstList
        if(mFirstLevelBeanList!=null&&mFirstLevelBeanList.size()>0){
            for (FirstLevelBean oneLevelComment:mFirstLevelBeanList){
                if(oneLevelComment.getId().equals(parentCommentId)){
                    oneLevelComment.getSecondLevelBeans().add(0,secondLevelComment);
                    oneLevelComment.setS_comment_count(oneLevelComment.getS_comment_count()+1);
                    // Read before the rebuild. This is still right, because a parent's own row
                    // comes before its replies and does not move when a reply is added.
                    targetPosition=oneLevelComment.getPosition();
                }
            }
        }

        dataSort(0);
        bottomSheetAdapter.notifyDataSetChanged();
        //跳转定位到一级评论的位置
        positionToView(targetPosition+2);
    }

    private void positionToView(int tempPosition) {
        rv_dialog_lists.postDelayed(new Runnable() {
            @Override
            public void run() {
                LinearLayoutManager mLayoutManager = (LinearLayoutManager) rv_dialog_lists.getLayoutManager();
                if (mLayoutManager != null) {
                    // Runs 100 ms later on the list's queue. An index at or past the last row is
                    // clamped to the last row with Integer.MIN_VALUE as the offset (the layout
                    // manager's default alignment). Otherwise the row's top is requested one
                    // list-height below the top.
                    mLayoutManager.scrollToPositionWithOffset(
                            tempPosition >= allCommentDataList.size() - 1 ? allCommentDataList.size() - 1 : tempPosition,
                            tempPosition >= allCommentDataList.size() - 1 ? Integer.MIN_VALUE : rv_dialog_lists.getHeight());
                }
            }
        }, 100);
    }
    /*二级评论添加列表*/
    public void addSecondCommentList(List<AudioCommentSecondBean> secondCommentBeanList){
        // Null or empty input changes nothing and skips the rebuild. Every item is taken to share
        // the first item's parent, because only that parent id is looked up.
        if(secondCommentBeanList!=null&&secondCommentBeanList.size()>0){
            List<SecondLevelBean> secondLevelBeanList=new ArrayList<>();
            for (AudioCommentSecondBean audioCommentSecondBean:secondCommentBeanList){
                secondLevelBeanList.add(BeanConverterHelper.audioCommentSecondBean2SecondLevelBean(audioCommentSecondBean));
            }
            //parent_comment_id
            String parentCommentId=secondCommentBeanList.get(0).getParent_comment_id() + "";
            //firstList
            if(mFirstLevelBeanList!=null&&mFirstLevelBeanList.size()>0){
                for (FirstLevelBean oneLevelComment:mFirstLevelBeanList){
                    // Appends the page after the replies already loaded. The total is unchanged,
                    // so once loaded replies reach it, dataSort swaps the "more" row for a
                    // "collapse" row.
                    if(oneLevelComment.getId().equals(parentCommentId)){oneLevelComment.getSecondLevelBeans().addAll(secondLevelBeanList);}
                }
            }
            dataSort(0);
            bottomSheetAdapter.notifyDataSetChanged();
        }
    }

    /*关闭上拉加载下拉刷新*/
    public void onCloseFinishRefreshLayout(){
        // Stops both the refresh and the load-more spinners, whichever one is running.
        if (refreshLayout != null) {refreshLayout.finishRefresh();refreshLayout.finishLoadMore();}
    }

    /*点赞评论*/
    public void changeOneLevelCommentLikeState(String tar_id,int isLike){
        //firstList
        if(mFirstLevelBeanList!=null&&mFirstLevelBeanList.size()>0){
            // Rows hold these same bean objects, so updating a field and sending a notify is
            // enough, with no dataSort. An isLike of 1 adds one to the count, and any other value
            // subtracts one. The loop stops at the first match.
            for (int i=0;i<mFirstLevelBeanList.size();i++){
                FirstLevelBean firstLevelBean=mFirstLevelBeanList.get(i);
                if(firstLevelBean.getId().equals(tar_id)){
                    firstLevelBean.setIsLike(isLike);
                    firstLevelBean.setLikeCount(isLike==1?TypeConstant.addOne(firstLevelBean.getLikeCount()):TypeConstant.subOne(firstLevelBean.getLikeCount()));
                    if(bottomSheetAdapter!=null){bottomSheetAdapter.notifyDataSetChanged();}
                    break;
                }
            }
        }
    }

    /**
     * Same as the top-level case, with a boolean flag. The break leaves only the inner loop, so
     * the other parents are still scanned.
     */
    public void changeTwoLevelCommentLikeState(String tar_id,boolean isLike){
        //firstList
        if(mFirstLevelBeanList!=null&&mFirstLevelBeanList.size()>0){
            for (int i=0;i<mFirstLevelBeanList.size();i++){
                FirstLevelBean firstLevelBean=mFirstLevelBeanList.get(i);
                List<SecondLevelBean> secondLevelBeans=firstLevelBean.getSecondLevelBeans();
                if(secondLevelBeans!=null&&secondLevelBeans.size()>0){
                    for (SecondLevelBean secondLevelBean:secondLevelBeans){
                        if(secondLevelBean.getId().equals(tar_id)){
                            secondLevelBean.setIsLike(isLike?1:0);
                            long likeCount=secondLevelBean.getLikeCount();
                            secondLevelBean.setLikeCount(isLike?TypeConstant.addOne(likeCount):TypeConstant.subOne(likeCount));
                            if(bottomSheetAdapter!=null){bottomSheetAdapter.notifyDataSetChanged();}
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Breaking right after remove is required, because advancing a for-each after a removal throws
     * ConcurrentModificationException. Removing the last comment leaves the placeholder row.
     * tar_id must not be null.
     */
    public void delFirstLevelComment(String tar_id) {
        if(mFirstLevelBeanList!=null&&mFirstLevelBeanList.size()>0){
            for(FirstLevelBean firstLevelBean:mFirstLevelBeanList){
                if(tar_id.equals(firstLevelBean.getId())){
                    mFirstLevelBeanList.remove(firstLevelBean);
                    dataSort(0);
                    if(bottomSheetAdapter!=null){bottomSheetAdapter.notifyDataSetChanged();}
                    break;
                }
            }
        }
    }

    /**
     * Removes the first matching reply, lowers its parent's total by one, and rebuilds. The same
     * rule about breaking after remove applies to the inner loop.
     */
    public void delSecondLevelComment(String tar_id) {
        if(mFirstLevelBeanList!=null&&mFirstLevelBeanList.size()>0){
            for (FirstLevelBean firstLevelBean:mFirstLevelBeanList){
                List<SecondLevelBean> secondLevelBeans=firstLevelBean.getSecondLevelBeans();
                if(secondLevelBeans!=null&&secondLevelBeans.size()>0){
                    for (SecondLevelBean secondLevelBean:secondLevelBeans){
                        if(tar_id.equals(secondLevelBean.getId())){
                            secondLevelBeans.remove(secondLevelBean);
                            firstLevelBean.setS_comment_count(firstLevelBean.getS_comment_count()-1);
                            dataSort(0);
                            if(bottomSheetAdapter!=null){bottomSheetAdapter.notifyDataSetChanged();}
                            break;
                        }
                    }
                }
            }
        }
    }

    /*二级评论收起操作*/
    public void collectSecondLevelComment(CommentCollectionBean commentCollectionBean) {
        // A null bean is ignored. A match needs both the comment id and the user id to be equal.
        if (commentCollectionBean==null){return;}
        String tar_id=commentCollectionBean.getFirst_level_comment_id();
        String tar_user_id=commentCollectionBean.getFirst_level_comment_user_id();
        //firstList
        if(mFirstLevelBeanList!=null&&mFirstLevelBeanList.size()>0){
            for(FirstLevelBean firstLevelBean:mFirstLevelBeanList){
                if(firstLevelBean.getId().equals(StringHelper.notNull(tar_id))&&firstLevelBean.getUserId().equals(StringHelper.notNull(tar_user_id))){
                    // Only the loaded replies are dropped and the total stays the same. With a
                    // total above 0, the rebuild therefore shows a "more" row with the "-1"
                    // cursor.
                    firstLevelBean.getSecondLevelBeans().clear();
                    dataSort(0);
                    if(bottomSheetAdapter!=null){bottomSheetAdapter.notifyDataSetChanged();}
                    break;
                }
            }
        }
    }
}
