/*
 * Exposes the views of home_activity_upload_audio as final fields, covering a header row, image
 * and topic pickers, two EditTexts and a publish TextView. The inflate overloads inflate
 * R.layout.home_activity_upload_audio through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap a view already inflated from that layout. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). HomeActivityUploadAudioBindingImpl casts each view from
 * its bindings array and passes it to the protected constructor, which sets every field once.
 */
package com.tool.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tool.audio.R;
import com.tool.audio.framework.view.roundedimageview.RoundedImageView;

public abstract class HomeActivityUploadAudioBinding extends ViewDataBinding {
    /**
     * Declared as a TextView, so callers get TextView methods only, not Button ones.
     */
    @NonNull
    public final TextView btnPublish;

    @NonNull
    public final EditText editContent;

    @NonNull
    public final EditText editTitle;

    /**
     * Uses the project's RoundedImageView type rather than ImageView, so its own methods are
     * reachable through this field.
     */
    @NonNull
    public final RoundedImageView ivImg;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final ConstraintLayout layoutChooseImg;

    @NonNull
    public final ConstraintLayout layoutChooseTopicName;

    @NonNull
    public final LinearLayout layoutHint;

    @NonNull
    public final TextView tvNumber;

    @NonNull
    public final TextView tvTopicName;

    @NonNull
    public final RelativeLayout viewHeadLayout;

    @NonNull
    public final RelativeLayout viewStatusBar;

    @NonNull
    public final ImageView viewTitleBack;

    /**
     * Parameters follow the field order. HomeActivityUploadAudioBindingImpl passes slot 13 first
     * and slot 3 last, so reordering either side breaks the casts.
     */
    protected HomeActivityUploadAudioBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView btnPublish, EditText editContent, EditText editTitle,
            RoundedImageView ivImg, ImageView ivMore, ConstraintLayout layoutChooseImg,
            ConstraintLayout layoutChooseTopicName, LinearLayout layoutHint, TextView tvNumber,
            TextView tvTopicName, RelativeLayout viewHeadLayout, RelativeLayout viewStatusBar,
            ImageView viewTitleBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPublish = btnPublish;
        this.editContent = editContent;
        this.editTitle = editTitle;
        this.ivImg = ivImg;
        this.ivMore = ivMore;
        this.layoutChooseImg = layoutChooseImg;
        this.layoutChooseTopicName = layoutChooseTopicName;
        this.layoutHint = layoutHint;
        this.tvNumber = tvNumber;
        this.tvTopicName = tvTopicName;
        this.viewHeadLayout = viewHeadLayout;
        this.viewStatusBar = viewStatusBar;
        this.viewTitleBack = viewTitleBack;
    }

    /**
     * With attachToRoot false, root only supplies layout params; the caller adds the view.
     */
    @NonNull
    public static HomeActivityUploadAudioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeActivityUploadAudioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HomeActivityUploadAudioBinding>inflateInternal(inflater, R.layout.home_activity_upload_audio, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and the default component.
     */
    @NonNull
    public static HomeActivityUploadAudioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeActivityUploadAudioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<HomeActivityUploadAudioBinding>inflateInternal(inflater, R.layout.home_activity_upload_audio, null, false, component);
    }

    /**
     * The view must come from home_activity_upload_audio; that layout id is what bind passes on.
     */
    public static HomeActivityUploadAudioBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeActivityUploadAudioBinding bind(@NonNull View view, @Nullable Object component) {
        // Narrows the base-type result of ViewDataBinding.bind to this class.
        return (HomeActivityUploadAudioBinding)bind(component, view, R.layout.home_activity_upload_audio);
    }
}
