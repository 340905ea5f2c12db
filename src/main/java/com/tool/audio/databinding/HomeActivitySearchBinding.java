/*
 * Holds typed references to the views of the home_activity_search layout, so callers reach each
 * view as a field instead of looking it up by id. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.home_activity_search, and the bind overloads wrap
 * a view that is already inflated. The overloads without a component argument fill it in from
 * DataBindingUtil.getDefaultComponent(). HomeActivitySearchBindingImpl builds the instance and
 * passes each view to the protected constructor, which assigns every final field once.
 */
package com.tool.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tool.audio.R;
import com.tool.audio.home.widget.MaxHeightRecyclerView;

public abstract class HomeActivitySearchBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final ConstraintLayout clSearchResult;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final Group groupSearch;

    /**
     * Typed as a plain View, so callers get no nested binding for this area and must look up its
     * children themselves.
     */
    @NonNull
    public final View includeData;

    @NonNull
    public final ImageView ivClearContent;

    @NonNull
    public final ImageView ivRemoveAll;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvHotRecommend;

    /**
     * Declared as the project's MaxHeightRecyclerView rather than RecyclerView, so code that reads
     * this field sees that subtype.
     */
    @NonNull
    public final MaxHeightRecyclerView rvSearch;

    @NonNull
    public final RecyclerView rvSearchResult;

    @NonNull
    public final NestedScrollView svSearchHistory;

    @NonNull
    public final CommonTabLayout tabSearch;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvHotRecommend;

    @NonNull
    public final TextView tvSearch;

    @NonNull
    public final TextView tvSearchRecord;

    /**
     * Parameters follow the field order. The subclass casts each argument from its bindings array,
     * so a type here must match the view type the layout declares, or the cast fails when the
     * binding is constructed.
     */
    protected HomeActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clContent, ConstraintLayout clSearchResult, EditText etContent,
            Group groupSearch, View includeData, ImageView ivClearContent, ImageView ivRemoveAll,
            ImageView ivSearch, SmartRefreshLayout refreshLayout, RecyclerView rvHotRecommend,
            MaxHeightRecyclerView rvSearch, RecyclerView rvSearchResult,
            NestedScrollView svSearchHistory, CommonTabLayout tabSearch, TextView tvCancel,
            TextView tvHotRecommend, TextView tvSearch, TextView tvSearchRecord) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clContent = clContent;
        this.clSearchResult = clSearchResult;
        this.etContent = etContent;
        this.groupSearch = groupSearch;
        this.includeData = includeData;
        this.ivClearContent = ivClearContent;
        this.ivRemoveAll = ivRemoveAll;
        this.ivSearch = ivSearch;
        this.refreshLayout = refreshLayout;
        this.rvHotRecommend = rvHotRecommend;
        this.rvSearch = rvSearch;
        this.rvSearchResult = rvSearchResult;
        this.svSearchHistory = svSearchHistory;
        this.tabSearch = tabSearch;
        this.tvCancel = tvCancel;
        this.tvHotRecommend = tvHotRecommend;
        this.tvSearch = tvSearch;
        this.tvSearchRecord = tvSearchRecord;
    }

    /**
     * Passing attachToRoot true adds the inflated layout to root; with false, root only supplies
     * layout params and the caller must add the view itself.
     */
    @NonNull
    public static HomeActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The explicit type argument makes inflateInternal return this binding type without a cast
        // at the call site.
        return ViewDataBinding.<HomeActivitySearchBinding>inflateInternal(inflater, R.layout.home_activity_search, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the layout's root view is inflated detached and without layout params
     * from a parent.
     */
    @NonNull
    public static HomeActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<HomeActivitySearchBinding>inflateInternal(inflater, R.layout.home_activity_search, null, false, component);
    }

    /**
     * The view must have been inflated from home_activity_search, because that layout id is what
     * bind passes along to find the matching binding.
     */
    public static HomeActivitySearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind returns the base type, so the result is cast; a view from another
        // layout would not produce this class.
        return (HomeActivitySearchBinding)bind(component, view, R.layout.home_activity_search);
    }
}
