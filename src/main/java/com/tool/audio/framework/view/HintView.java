/*
 * A placeholder panel that inflates one layout and either hides itself or shows a no-data or
 * no-network state. The abnormal overloads route to noNet or to a noData variant. Each noData
 * variant shows the no-data child, hides the network child, and may replace the tip text and
 * image. Child views are looked up once at construction, so the layout must contain all five ids.
 */
package com.tool.audio.framework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tool.audio.R;

public class HintView extends LinearLayout {

    private View noDataView;
    private View noNet;
    private TextView no_data_txt;
    private ImageView no_data_img;
    private TextView btnReload;


    public HintView(Context context) {
        // Delegates so that init runs for either constructor.
        this(context, null);
    }

    public HintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflating without attaching and then calling addView makes the layout root a single
        // child of this LinearLayout.
        View view = layoutInflater.inflate(R.layout.view_hint_view, this, false);
        addView(view);
        initUI();
    }

    private void initUI() {
        // These lookups must follow addView, because findViewById searches only this view and its
        // children.
        noDataView = findViewById(R.id.no_data);
        noNet = findViewById(R.id.no_net);
        no_data_txt = findViewById(R.id.no_data_txt);
        no_data_img = findViewById(R.id.no_data_img);
        btnReload = findViewById(R.id.btn_reload);
    }

    /**
     * Only the panel is hidden; child visibilities stay as they were, which is why noData and
     * noNet each set both children.
     */
    public void normal() {
        setVisibility(View.GONE);
    }

    /**
     * 异常数据
     *
     * @param showNoNet true:无网络的情况
     */
    public void abnormal(boolean showNoNet) {
        if (showNoNet)
            noNet();
        else
            noData();
    }

    /**
     * 异常数据
     *
     * @param showNoNet true:无网络的情况
     * @param noDataTip 无数据时显示的内容
     */
    public void abnormal(boolean showNoNet, String noDataTip) {
        if (showNoNet)
            noNet();
        else
            noData(noDataTip);
    }

    /**
     * 异常数据
     *
     * @param showNoNet true:无网络的情况
     * @param noDataTip 无数据时显示的内容
     * @param noDataImg 无数据显示的图片
     */
    public void abnormal(boolean showNoNet, String noDataTip, int noDataImg) {
        if (showNoNet)
            noNet();
        else
            noData(noDataTip, noDataImg);
    }

    /**
     * Text and image keep whatever the layout or an earlier call left.
     */
    public void noData() {
        setVisibility(VISIBLE);
        noDataView.setVisibility(View.VISIBLE);
        noNet.setVisibility(View.GONE);
    }

    public void noData(String noDataTip) {
        setVisibility(VISIBLE);
        noDataView.setVisibility(View.VISIBLE);
        noNet.setVisibility(View.GONE);
        no_data_txt.setText(noDataTip);
    }

    public void noData(String noDataTip, int noDataImg) {
        setVisibility(VISIBLE);
        noDataView.setVisibility(View.VISIBLE);
        noNet.setVisibility(View.GONE);
        no_data_txt.setText(noDataTip);
        no_data_img.setImageResource(noDataImg);
    }

    public void noNet() {
        setVisibility(VISIBLE);
        noDataView.setVisibility(View.GONE);
        noNet.setVisibility(View.VISIBLE);
    }


    /**
     * No state method touches this button, so once shown it stays visible across later noData and
     * noNet switches.
     */
    public void showReloadButton() {
        btnReload.setVisibility(View.VISIBLE);
    }

    /**
     * The listener is attached whether or not the button is currently visible.
     */
    public void setReloadOnClickListener(View.OnClickListener listener) {
        btnReload.setOnClickListener(listener);
    }
}
