// Stand-in for com.onedream.update_app (not published): only the members this app calls.
package com.onedream.update_app.listener;

import com.onedream.update_app.UpdateAppBean;

/**
 * 更新弹框的用户操作
 */
public interface IUpdateDialogFragmentListener {
    /**
     * 用户点击了取消
     */
    void onUpdateNotifyDialogCancel(UpdateAppBean updateApp);
}
