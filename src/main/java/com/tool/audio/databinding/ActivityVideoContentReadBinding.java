/*
 * Declares the typed view holder for activity_video_content_read. The layout holds a WebView
 * inside a ConsecutiveScrollerLayout, TextViews for current and maximum play time, a play button,
 * and share, like, comment and more controls. Its twenty-four public final fields are set once by
 * the subclass constructor. Instances come from the inflate overloads, which inflate the fixed
 * layout id, or from bind, which wraps an existing root. All of them delegate to ViewDataBinding,
 * and the non-deprecated ones first add DataBindingUtil's default component.
 */
package com.tool.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tool.audio.R;
import com.tool.audio.framework.view.consecutivescroller.ConsecutiveScrollerLayout;

public abstract class ActivityVideoContentReadBinding extends ViewDataBinding {

    @NonNull
    public final ImageView btnComment;

    @NonNull
    public final ImageView btnPlay;

    /**
     * This is the layout root itself: the subclass fills it from slot 0, so it is the same view
     * the binding wraps.
     */
    @NonNull
    public final ConstraintLayout clVideoContentRead;

    @NonNull
    public final TextView curPlayTime;

    /**
     * A plain View because the included title layout has no nested binding; its children are not
     * exposed here.
     */
    @NonNull
    public final View includeTitle;

    @NonNull
    public final ImageView ivLike;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final LinearLayout layoutAudioTime;

    @NonNull
    public final LinearLayout layoutBottom;

    @NonNull
    public final ConstraintLayout layoutComment;

    @NonNull
    public final ConstraintLayout layoutController;

    @NonNull
    public final ConstraintLayout layoutLike;

    @NonNull
    public final ConstraintLayout layoutMore;

    @NonNull
    public final ConstraintLayout layoutPlay;

    @NonNull
    public final ConstraintLayout layoutShare;

    @NonNull
    public final WebView mWebView;

    @NonNull
    public final TextView maxPlayTime;

    @NonNull
    public final SeekBar sb;

    @NonNull
    public final ConsecutiveScrollerLayout scrollerLayout;

    @NonNull
    public final TextView tvComment;

    @NonNull
    public final TextView tvFocus;

    @NonNull
    public final TextView tvLike;

    @NonNull
    public final TextView tvShare;

    /**
     * Parameters are alphabetical by field name, so mWebView sorts before maxPlayTime because
     * uppercase letters order first. They must keep matching the argument order in
     * ActivityVideoContentReadBindingImpl, where the seven ConstraintLayout parameters, for
     * example, could be swapped without a compile error.
     */
    protected ActivityVideoContentReadBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView btnComment, ImageView btnPlay,
        ConstraintLayout clVideoContentRead, TextView curPlayTime, View includeTitle,
        ImageView ivLike, ImageView ivMore, ImageView ivShare, LinearLayout layoutAudioTime,
        LinearLayout layoutBottom, ConstraintLayout layoutComment, ConstraintLayout layoutController,
        ConstraintLayout layoutLike, ConstraintLayout layoutMore, ConstraintLayout layoutPlay,
        ConstraintLayout layoutShare, WebView mWebView, TextView maxPlayTime, SeekBar sb,
        ConsecutiveScrollerLayout scrollerLayout, TextView tvComment, TextView tvFocus,
        TextView tvLike, TextView tvShare) {
        // The subclass passes 0 observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnComment = btnComment;
        this.btnPlay = btnPlay;
        this.clVideoContentRead = clVideoContentRead;
        this.curPlayTime = curPlayTime;
        this.includeTitle = includeTitle;
        this.ivLike = ivLike;
        this.ivMore = ivMore;
        this.ivShare = ivShare;
        this.layoutAudioTime = layoutAudioTime;
        this.layoutBottom = layoutBottom;
        this.layoutComment = layoutComment;
        this.layoutController = layoutController;
        this.layoutLike = layoutLike;
        this.layoutMore = layoutMore;
        this.layoutPlay = layoutPlay;
        this.layoutShare = layoutShare;
        this.mWebView = mWebView;
        this.maxPlayTime = maxPlayTime;
        this.sb = sb;
        this.scrollerLayout = scrollerLayout;
        this.tvComment = tvComment;
        this.tvFocus = tvFocus;
        this.tvLike = tvLike;
        this.tvShare = tvShare;
    }

    @NonNull
    public static ActivityVideoContentReadBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the view is not added
        // to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityVideoContentReadBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityVideoContentReadBinding>inflateInternal(inflater, R.layout.activity_video_content_read, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityVideoContentReadBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and not attached: the caller places getRoot() itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityVideoContentReadBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent, the root's XML size attributes are not turned into layout parameters
        // until the caller attaches it.
        return ViewDataBinding.<ActivityVideoContentReadBinding>inflateInternal(inflater, R.layout.activity_video_content_read, null, false, component);
    }

    /**
     * Wraps an existing root of activity_video_content_read; the base bind returns
     * ViewDataBinding, hence the cast below.
     */
    public static ActivityVideoContentReadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVideoContentReadBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ActivityVideoContentReadBinding)bind(component, view, R.layout.activity_video_content_read);
    }
}
