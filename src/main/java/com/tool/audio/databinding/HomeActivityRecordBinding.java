/*
 * Holds typed references to the eighteen views of the layout home_activity_record. These are text
 * buttons and labels, three LinearLayout groups plus a clickable LinearLayout, an ImageView, a
 * SeekBar and an AudioRecorderButton. Static factories inflate the layout or wrap a view already
 * inflated from it. The overloads without a component supply DataBindingUtil's default component
 * and forward to the deprecated overloads. Those overloads hand the layout id to ViewDataBinding.
 * Every view field is final and public and is set exactly once in the protected constructor. Code
 * using this binding reads the fields directly and never reassigns them.
 */
package com.tool.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tool.audio.R;
import com.tool.audio.audio.AudioRecorderButton;

public abstract class HomeActivityRecordBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnCloseTry;

    @NonNull
    public final TextView btnFinish;

    @NonNull
    public final ImageView btnPlauTryRecor;

    @NonNull
    public final TextView btnReRecor;

    /**
     * The one field of a type from this program's own audio package, not a platform widget.
     */
    @NonNull
    public final AudioRecorderButton btnRecorder;

    @NonNull
    public final LinearLayout btnTryListen;

    @NonNull
    public final TextView btnUpAudioFile;

    @NonNull
    public final TextView btnUpload;

    @NonNull
    public final TextView labMaxRecorTime;

    @NonNull
    public final TextView labRecorTime;

    @NonNull
    public final TextView labTryTime;

    @NonNull
    public final LinearLayout recorOver;

    @NonNull
    public final LinearLayout recorStart;

    @NonNull
    public final LinearLayout recorTry;

    @NonNull
    public final TextView tryCurTime;

    @NonNull
    public final TextView tryMaxTime;

    /**
     * The only SeekBar in the layout. Its pairing with tryCurTime and tryMaxTime is up to the code
     * that drives it.
     */
    @NonNull
    public final SeekBar trySb;

    /**
     * Parameters map to fields strictly by position. A subclass that passes two same-typed views
     * in the wrong order compiles but swaps the fields, so any change here must match the caller's
     * argument order. _localFieldCount goes straight to ViewDataBinding as the count of watched
     * observable fields.
     */
    protected HomeActivityRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView btnCancel, TextView btnCloseTry, TextView btnFinish, ImageView btnPlauTryRecor, TextView btnReRecor, AudioRecorderButton btnRecorder, LinearLayout btnTryListen, TextView btnUpAudioFile, TextView btnUpload, TextView labMaxRecorTime, TextView labRecorTime, TextView labTryTime, LinearLayout recorOver, LinearLayout recorStart, LinearLayout recorTry, TextView tryCurTime, TextView tryMaxTime, SeekBar trySb) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnCloseTry = btnCloseTry;
        this.btnFinish = btnFinish;
        this.btnPlauTryRecor = btnPlauTryRecor;
        this.btnReRecor = btnReRecor;
        this.btnRecorder = btnRecorder;
        this.btnTryListen = btnTryListen;
        this.btnUpAudioFile = btnUpAudioFile;
        this.btnUpload = btnUpload;
        this.labMaxRecorTime = labMaxRecorTime;
        this.labRecorTime = labRecorTime;
        this.labTryTime = labTryTime;
        this.recorOver = recorOver;
        this.recorStart = recorStart;
        this.recorTry = recorTry;
        this.tryCurTime = tryCurTime;
        this.tryMaxTime = tryMaxTime;
        this.trySb = trySb;
    }

    @NonNull
    public static HomeActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated view under root. False uses root only for layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates home_activity_record through the given component and returns
        // the binding tied to its root.
        return ViewDataBinding.<HomeActivityRecordBinding>inflateInternal(inflater, R.layout.home_activity_record, root, attachToRoot, component);
    }

    @NonNull
    public static HomeActivityRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root stays detached until the caller adds it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<HomeActivityRecordBinding>inflateInternal(inflater, R.layout.home_activity_record, null, false, component);
    }

    public static HomeActivityRecordBinding bind(@NonNull View view) {
        // Uses DataBindingUtil's default component for a view already inflated elsewhere.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeActivityRecordBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds when the view was inflated from home_activity_record, whose id selects
        // this binding class.
        return (HomeActivityRecordBinding)bind(component, view, R.layout.home_activity_record);
    }
}
