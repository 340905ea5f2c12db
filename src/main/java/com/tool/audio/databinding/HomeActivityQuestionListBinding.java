/*
 * Exposes a title view, typed as plain View, and a RecyclerView from the layout
 * home_activity_question_list. Static factories inflate that layout or bind a view already
 * inflated from it. Overloads without a component argument fill in DataBindingUtil's default
 * component and forward to the deprecated overloads. Those overloads pass the layout id to
 * ViewDataBinding's inflateInternal or bind helper. Both fields are final and are assigned once in
 * the protected constructor, which a subclass calls with views it has already found.
 */
package com.tool.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tool.audio.R;

public abstract class HomeActivityQuestionListBinding extends ViewDataBinding {
    /**
     * Plain View type: callers needing a specific widget must cast it or search within it.
     */
    @NonNull
    public final View includeTitle;

    @NonNull
    public final RecyclerView rvQuestion;

    /**
     * _localFieldCount goes unchanged to ViewDataBinding and counts the observable fields the
     * binding tracks.
     */
    protected HomeActivityQuestionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View includeTitle, RecyclerView rvQuestion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeTitle = includeTitle;
        this.rvQuestion = rvQuestion;
    }

    @NonNull
    public static HomeActivityQuestionListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated view to root. False uses root only for layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeActivityQuestionListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HomeActivityQuestionListBinding>inflateInternal(inflater, R.layout.home_activity_question_list, root, attachToRoot, component);
    }

    @NonNull
    public static HomeActivityQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeActivityQuestionListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent the returned root is detached, so the caller must add it to a
        // container.
        return ViewDataBinding.<HomeActivityQuestionListBinding>inflateInternal(inflater, R.layout.home_activity_question_list, null, false, component);
    }

    public static HomeActivityQuestionListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeActivityQuestionListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects a view inflated from home_activity_question_list. That layout id
        // selects the binding class.
        return (HomeActivityQuestionListBinding)bind(component, view, R.layout.home_activity_question_list);
    }
}
