// Stand-in for com.onedream.update_app (not published): only the members this app calls.
package com.onedream.update_app.listener;

/**
 * 版本更新过程中的异常处理
 */
public interface ExceptionHandler {
    void onException(Exception e);
}
