/*
 * Abstract binding for the home_activity_answer_questions layout: a back button, title, question
 * number and text, four options each shown as an image plus text, an operation text view and a
 * ConstraintLayout Group. The static inflate and bind methods build the concrete binding for this
 * layout id through ViewDataBinding, adding DataBindingUtil's default component when none is
 * passed.
 */
package com.tool.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tool.audio.R;

public abstract class HomeActivityAnswerQuestionsBinding extends ViewDataBinding {
    /**
     * A ConstraintLayout Group applies visibility and elevation changes to all views it
     * references, so hiding it hides those views together.
     */
    @NonNull
    public final Group groupOptions;

    @NonNull
    public final ImageView ivBack;

    /**
     * Option images 1 to 4 pair by suffix with tvOptions1 to tvOptions4.
     */
    @NonNull
    public final ImageView ivOptions1;

    @NonNull
    public final ImageView ivOptions2;

    @NonNull
    public final ImageView ivOptions3;

    @NonNull
    public final ImageView ivOptions4;

    @NonNull
    public final TextView tvOperation;

    @NonNull
    public final TextView tvOptions1;

    @NonNull
    public final TextView tvOptions2;

    @NonNull
    public final TextView tvOptions3;

    @NonNull
    public final TextView tvOptions4;

    @NonNull
    public final TextView tvQuestionNum;

    @NonNull
    public final TextView tvQuestionTitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Arguments follow alphabetical field order, not screen order; a subclass must pass all 14
     * views in this sequence.
     */
    protected HomeActivityAnswerQuestionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Group groupOptions, ImageView ivBack, ImageView ivOptions1, ImageView ivOptions2, ImageView ivOptions3, ImageView ivOptions4, TextView tvOperation, TextView tvOptions1, TextView tvOptions2, TextView tvOptions3, TextView tvOptions4, TextView tvQuestionNum, TextView tvQuestionTitle, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupOptions = groupOptions;
        this.ivBack = ivBack;
        this.ivOptions1 = ivOptions1;
        this.ivOptions2 = ivOptions2;
        this.ivOptions3 = ivOptions3;
        this.ivOptions4 = ivOptions4;
        this.tvOperation = tvOperation;
        this.tvOptions1 = tvOptions1;
        this.tvOptions2 = tvOptions2;
        this.tvOptions3 = tvOptions3;
        this.tvOptions4 = tvOptions4;
        this.tvQuestionNum = tvQuestionNum;
        this.tvQuestionTitle = tvQuestionTitle;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static HomeActivityAnswerQuestionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component may be null if none was registered; the four-argument overload
        // accepts that.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeActivityAnswerQuestionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the concrete binding created for this layout id, added to root only when
        // attachToRoot is true.
        return ViewDataBinding.<HomeActivityAnswerQuestionsBinding>inflateInternal(inflater, R.layout.home_activity_answer_questions, root, attachToRoot, component);
    }

    @NonNull
    public static HomeActivityAnswerQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeActivityAnswerQuestionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the root takes no layout params from a container.
        return ViewDataBinding.<HomeActivityAnswerQuestionsBinding>inflateInternal(inflater, R.layout.home_activity_answer_questions, null, false, component);
    }

    public static HomeActivityAnswerQuestionsBinding bind(@NonNull View view) {
        // Same default-component lookup as the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeActivityAnswerQuestionsBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view from this layout instead of inflating a new one.
        return (HomeActivityAnswerQuestionsBinding)bind(component, view, R.layout.home_activity_answer_questions);
    }
}
