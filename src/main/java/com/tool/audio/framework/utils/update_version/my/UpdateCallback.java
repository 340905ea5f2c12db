package com.tool.audio.framework.utils.update_version.my;

import com.onedream.update_app.UpdateAppBean;

/**
 * 检查新版本的回调
 */
public abstract class UpdateCallback {

    /**
     * 解析更新地址返回的json
     */
    protected abstract UpdateAppBean parseJson(String json);

    /**
     * 有新版本
     */
    protected abstract void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager);

    /**
     * 网络请求之前
     */
    protected abstract void onBefore();

    /**
     * 网络请求之后
     */
    protected abstract void onAfter();

    /**
     * 没有新版本（或检查失败）
     */
    protected abstract void noNewApp(String error);
}
