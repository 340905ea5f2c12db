/*
 * Holds final, typed references to the views of the about-us screen layout and offers static ways
 * to get an instance, either by inflating a new view tree or by wrapping one that already exists.
 * The overloads without a component fetch DataBindingUtil's default component and forward to their
 * deprecated siblings. Those siblings pass R.layout.mine_activity_about_us to the ViewDataBinding
 * base, which creates the concrete binding that fills these fields through the protected
 * constructor. No variables are declared, so the class only exposes views.
 */
package com.tool.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.shehuan.niv.NiceImageView;
import com.tool.audio.R;

public abstract class MineActivityAboutUsBinding extends ViewDataBinding {

    @NonNull
    public final View includeTitle;

    @NonNull
    public final NiceImageView ivLogo;

    @NonNull
    public final TextView tvContent1;

    @NonNull
    public final TextView tvContent2;

    @NonNull
    public final TextView tvContent3;

    @NonNull
    public final TextView tvCopy1;

    @NonNull
    public final TextView tvCopy2;

    @NonNull
    public final TextView tvCopy3;

    @NonNull
    public final TextView tvTitle1;

    @NonNull
    public final TextView tvTitle2;

    @NonNull
    public final TextView tvTitle3;

    /**
     * Subclasses must pass the views in exactly this parameter order, which is alphabetical by id.
     * The base stores the component, the root view and the number of observed local fields.
     */
    protected MineActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View includeTitle, NiceImageView ivLogo, TextView tvContent1, TextView tvContent2,
        TextView tvContent3, TextView tvCopy1, TextView tvCopy2, TextView tvCopy3,
        TextView tvTitle1, TextView tvTitle2, TextView tvTitle3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeTitle = includeTitle;
        this.ivLogo = ivLogo;
        this.tvContent1 = tvContent1;
        this.tvContent2 = tvContent2;
        this.tvContent3 = tvContent3;
        this.tvCopy1 = tvCopy1;
        this.tvCopy2 = tvCopy2;
        this.tvCopy3 = tvCopy3;
        this.tvTitle1 = tvTitle1;
        this.tvTitle2 = tvTitle2;
        this.tvTitle3 = tvTitle3;
    }

    @NonNull
    public static MineActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
        boolean attachToRoot) {
        // When attachToRoot is true, the new tree is added to root. When it is false, root only
        // supplies layout parameters and the tree stays detached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MineActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MineActivityAboutUsBinding>inflateInternal(inflater, R.layout.mine_activity_about_us, root, attachToRoot, component);
    }

    @NonNull
    public static MineActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MineActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // There is no parent and no attach, so the caller must place getRoot() itself, for example
        // with setContentView.
        return ViewDataBinding.<MineActivityAboutUsBinding>inflateInternal(inflater, R.layout.mine_activity_about_us, null, false, component);
    }

    public static MineActivityAboutUsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MineActivityAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout instead of inflating a new one, and casts
        // the base result to this type.
        return (MineActivityAboutUsBinding)bind(component, view, R.layout.mine_activity_about_us);
    }
}
