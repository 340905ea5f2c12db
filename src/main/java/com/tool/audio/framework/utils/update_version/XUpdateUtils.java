/*
 * Runs an app-update check through UpdateAppManager and reports the outcome to an optional
 * UpdateAppListener. Each entry method sets up the builder with the activity, an
 * UpdateAppHttpUtil, an update URL, a printing exception handler, a top image and the theme color,
 * then calls checkNewApp with an UpdateCallback. In that callback, parseJson turns data into an
 * UpdateAppBean through toUpdateAppBeanByJsonStr, hasNewApp shows the update dialog and then tells
 * the listener, and noNewApp passes the error text on. The two entry points differ in where
 * parseJson takes its data from and in the flag given to UpdateAppHttpUtil.
 */
package com.tool.audio.framework.utils.update_version;

import android.app.Activity;

import com.onedream.update_app.UpdateAppBean;
import com.onedream.update_app.listener.ExceptionHandler;
import com.onedream.update_app.listener.IUpdateDialogFragmentListener;
import com.tool.audio.R;
import com.tool.audio.common.constant.TypeConstant;
import com.tool.audio.framework.utils.update_version.my.UpdateAppManager;
import com.tool.audio.framework.utils.update_version.my.UpdateCallback;

public class XUpdateUtils {
    /**
     * 版本更新信息
     */
    public static String versionUpdateJsonStr;

    /**
     * 自定义更新弹框，根据传入的更新信息（手动版），不请求更新地址
     *
     * @param activity
     */
    public static void customUpdateByUpdateJsonStr(final Activity activity, final String updateJsonStr, final UpdateAppListener updateAppListener) {
        // The update URL is set because the builder marks it as required, but parseJson here
        // ignores the json it receives and uses the caller's updateJsonStr instead.
        new UpdateAppManager
                .Builder()
                //必须设置，当前Activity
                .setActivity(activity)
                //必须设置，实现httpManager接口的对象
                .setHttpManager(new UpdateAppHttpUtil(true))
                //必须设置，更新地址
                .setUpdateUrl("http://www.baidu.com/")
                .handleException(new ExceptionHandler() {
                    @Override
                    public void onException(Exception e) {
                        // Exceptions are only printed; updateAppListener is not told about them.
                        e.printStackTrace();
                    }
                })
                .setTopPic(R.drawable.top_8)
                .setThemeColor(activity.getResources().getColor(R.color.themes_color))
                .setUpdateDialogFragmentListener(new IUpdateDialogFragmentListener() {
                    // Cancelling the dialog is only logged; the listener has no callback for it.
                    @Override
                    public void onUpdateNotifyDialogCancel(UpdateAppBean bean) {
                        //用户点击了取消
                        TypeConstant.printLog("用户点击了取消按钮");
                    }
                })

                .build()
                .checkNewApp(new UpdateCallback() {
                    /**
                     * 解析json,自定义协议
                     *
                     * @return UpdateAppBean
                     **/
                    @Override
                    protected UpdateAppBean parseJson(String json) {
                        TypeConstant.printLog("更新信息：" + updateJsonStr);
                        // This uses the captured updateJsonStr, not the json argument, so the
                        // caller's string is what gets logged and passed on.
                        return toUpdateAppBeanByJsonStr(updateJsonStr, activity);
                    }

                    @Override
                    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
                        // The dialog is shown before the listener is called, so the listener runs
                        // after showDialogFragment returns.
                        updateAppManager.showDialogFragment();
                        TypeConstant.printLog("有新版本了。");
                        // The listener is optional; passing null skips the notification.
                        if (updateAppListener != null)
                            updateAppListener.hasNewApp();
                    }

                    /**
                     * 网络请求之前
                     */
                    @Override
                    public void onBefore() {

                    }

                    /**
                     * 网路请求之后
                     */
                    @Override
                    public void onAfter() {
                    }

                    @Override
                    public void noNewApp(String error) {
                        TypeConstant.printLog("已是最新版本了。");
                        if (updateAppListener != null)
                            updateAppListener.noNewApp(error);
                    }
                });
    }

    /**
     * 自定义更新弹框，根据更新地址
     * 更新的数据需要通过地址从服务器获取，再由parseJson解析
     *
     * @param activity
     */
    public static void customUpdateByUpdateUrl(final Activity activity, final UpdateAppListener updateAppListener) {


        // Per its own comment, this variant gets the update data from the server at the URL, and
        // that response reaches parseJson as json.
        new UpdateAppManager
                .Builder()
                //必须设置，当前Activity
                .setActivity(activity)
                //必须设置，实现httpManager接口的对象
                .setHttpManager(new UpdateAppHttpUtil(false))
                //必须设置，更新地址
                .setUpdateUrl("http://203.0.113.10/app/sample_app/sample.apk")
                .handleException(e -> e.printStackTrace())
                .setTopPic(R.drawable.top_8)
                .setThemeColor(activity.getResources().getColor(R.color.themes_color))
                .build()

                .checkNewApp(new UpdateCallback() {
                    /**
                     * 解析json,自定义协议
                     *
                     * @return UpdateAppBean
                     **/
                    @Override
                    protected UpdateAppBean parseJson(String json) {
                        // The server response is handed to the shared converter, which logs it
                        // before building the bean.
                        return toUpdateAppBeanByJsonStr(json, activity);
                    }

                    @Override
                    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
                        updateAppManager.showDialogFragment();
                        TypeConstant.printLog("有新版本了。");
                        if (updateAppListener != null)
                            updateAppListener.hasNewApp();
                    }

                    /**
                     * 网络请求之前
                     */
                    @Override
                    public void onBefore() {

                    }

                    /**
                     * 网路请求之后
                     */
                    @Override
                    public void onAfter() {
                    }

                    @Override
                    public void noNewApp(String error) {
                        // Unlike the manual variant, the error text is added to the log line.
                        TypeConstant.printLog("已是最新版本了。" + error);
                        if (updateAppListener != null)
                            updateAppListener.noNewApp(error);
                    }
                });
    }

    /**
     * 转为UpdateAppBean模型对象（目前使用固定的版本数据）
     *
     * @param updateJsonStr
     * @return
     */
    private static UpdateAppBean toUpdateAppBeanByJsonStr(String updateJsonStr, Activity activity) {
        TypeConstant.printLog("即将解析--更新信息：" + updateJsonStr);

        // The bean is created before the try block so that a bean is still returned if one of the
        // setters throws, though it may then be only partly filled.
        UpdateAppBean updateAppBean = new UpdateAppBean();
        try {
            String releaseOtaVersion = "我是你爸爸版本";
            String downloadUrl = "http://203.0.113.10/app/sample_app/sample.apk";
            String updateLog = "<a>啊大家都是附加费</a>";
            String sizeInfo = "20M";
            // Every field is set from fixed local values whatever the input string holds, and
            // setUpdate is always "Yes", so every call returns a bean that reports an update.
            updateAppBean
                    //（必须）是否更新Yes,No
                    .setUpdate("Yes")
                    //（必须）最新版本号
                    .setNewVersion(releaseOtaVersion)
                    //（必须）下载地址
                    .setApkFileUrl(downloadUrl)
                    //（必须）更新日志
                    .setUpdateLog(updateLog)
                    //（必须）目标大小
                    .setTargetSize(sizeInfo)
                    //自定义的，是否自动更新
                    .setIsAutoUpdate(0)
                    //设置是否强制更新
                    .setConstraint(false)
                    //设置MD5
                    .setNewMd5("55bbe94584353df2fc13cf525387b0bf");
        } catch (Exception e) {
            e.printStackTrace();
            // A parse failure is logged, not rethrown, so callers never see the exception.
            TypeConstant.printLog("解析出错：" + e.toString());
        }
        // The bean is returned in every case, whether or not the try block completed.
        return updateAppBean;
    }


    /**
     * Callers implement this to learn the result of a check; a dialog cancel or an exception does
     * not reach it.
     */
    public interface UpdateAppListener {
        void hasNewApp();

        /**
         * error is passed through unchanged from the UpdateCallback's noNewApp.
         */
        void noNewApp(String error);
    }
}
