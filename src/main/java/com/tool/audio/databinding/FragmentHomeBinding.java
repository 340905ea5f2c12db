/*
 * Abstract binding for the fragment_home layout: a ConstraintLayout root, four tab containers each
 * paired with a normal title, a selected title and a selected indicator view, a message-page image
 * and a ViewPager. The static inflate and bind methods resolve the concrete class for this layout
 * id through ViewDataBinding, filling in DataBindingUtil's default component when none is given.
 */
package com.tool.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.tool.audio.R;

public abstract class FragmentHomeBinding extends ViewDataBinding {
    /**
     * This is the layout root itself, as the subclass takes it from slot 0.
     */
    @NonNull
    public final ConstraintLayout clHome;

    @NonNull
    public final FrameLayout layoutTab1;

    @NonNull
    public final FrameLayout layoutTab2;

    @NonNull
    public final FrameLayout layoutTab3;

    @NonNull
    public final FrameLayout layoutTab4;

    @NonNull
    public final ImageView layoutToMessagePage;

    /**
     * Tab 1's title carries no numeric suffix, while its indicator is viewTitleSelected1; tabs 2
     * to 4 use suffixes 2 to 4 throughout.
     */
    @NonNull
    public final TextView tvTitleNormal;

    @NonNull
    public final TextView tvTitleNormal2;

    @NonNull
    public final TextView tvTitleNormal3;

    @NonNull
    public final TextView tvTitleNormal4;

    /**
     * Same naming rule: tvTitleSelected belongs to tab 1.
     */
    @NonNull
    public final TextView tvTitleSelected;

    @NonNull
    public final TextView tvTitleSelected2;

    @NonNull
    public final TextView tvTitleSelected3;

    @NonNull
    public final TextView tvTitleSelected4;

    /**
     * Nothing in this class links the four tab fields to the pager's pages.
     */
    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final View viewTitleSelected1;

    @NonNull
    public final View viewTitleSelected2;

    @NonNull
    public final View viewTitleSelected3;

    @NonNull
    public final View viewTitleSelected4;

    /**
     * Parameters follow alphabetical field order, so tab widgets are interleaved rather than
     * grouped; a subclass must pass all 19 views in exactly this order.
     */
    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clHome, FrameLayout layoutTab1, FrameLayout layoutTab2, FrameLayout layoutTab3, FrameLayout layoutTab4, ImageView layoutToMessagePage, TextView tvTitleNormal, TextView tvTitleNormal2, TextView tvTitleNormal3, TextView tvTitleNormal4, TextView tvTitleSelected, TextView tvTitleSelected2, TextView tvTitleSelected3, TextView tvTitleSelected4, ViewPager viewPager, View viewTitleSelected1, View viewTitleSelected2, View viewTitleSelected3, View viewTitleSelected4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clHome = clHome;
        this.layoutTab1 = layoutTab1;
        this.layoutTab2 = layoutTab2;
        this.layoutTab3 = layoutTab3;
        this.layoutTab4 = layoutTab4;
        this.layoutToMessagePage = layoutToMessagePage;
        this.tvTitleNormal = tvTitleNormal;
        this.tvTitleNormal2 = tvTitleNormal2;
        this.tvTitleNormal3 = tvTitleNormal3;
        this.tvTitleNormal4 = tvTitleNormal4;
        this.tvTitleSelected = tvTitleSelected;
        this.tvTitleSelected2 = tvTitleSelected2;
        this.tvTitleSelected3 = tvTitleSelected3;
        this.tvTitleSelected4 = tvTitleSelected4;
        this.viewPager = viewPager;
        this.viewTitleSelected1 = viewTitleSelected1;
        this.viewTitleSelected2 = viewTitleSelected2;
        this.viewTitleSelected3 = viewTitleSelected3;
        this.viewTitleSelected4 = viewTitleSelected4;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the concrete binding built by the mapper for fragment_home, attached to root
        // only when attachToRoot is true.
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the root gets no container layout params until it is added
        // somewhere.
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
    }

    public static FragmentHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing fragment_home view instead of inflating a new one.
        return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
    }
}
