/*
 * Checks, requests and sorts Android runtime permissions. The check methods ask ContextCompat or
 * PackageManager. The request methods call ActivityCompat.requestPermissions and use a
 * PerResultCode ordinal as the request code. processRequestPermissionResult takes the result
 * arrays of such a request, sorts each permission into granted, denied or force-denied, and
 * reports through WeDoXPermissionListener. Record-audio requests also keep a SharedPreferences
 * flag keyed by the permission name, which tells a never-asked permission apart from a permanently
 * refused one.
 */
package com.tool.audio.framework.utils.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.tool.audio.common.constant.TypeConstant;
import com.tool.audio.framework.utils.system.AppUtils;
import com.tool.audio.tools.SharedPreferencesTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限请求工具类
 */

public class PermissionUtils {
    /**
     * 处理权限允许结果
     * 用户允许权限和拒绝权限均会调用此方法
     *
     * @param activity
     * @param permissions
     * @param grantResults
     * @param listener
     */
    public static void processRequestPermissionResult(Activity activity, String[] permissions, int[] grantResults, WeDoXPermissionListener listener) {
        // Index i of grantResults pairs with index i of permissions, and each list keeps that
        // order.
        List<String> forceDenied = new ArrayList<>();
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();

        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                // A refusal counts as force-denied when the system would no longer show a
                // rationale. After a refusal, that means the user chose not to be asked again.
                if (checkPermissionIsForceDenied(activity, permissions[i])) {
                    forceDenied.add(permissions[i]);
                } else {
                    denied.add(permissions[i]);
                }
            }
        }

        // Success needs every result granted. A single refusal of either kind sends all three
        // lists to permissionRequestFail. With a null listener the sorting still runs, but nothing
        // is reported.
        if (forceDenied.size() == 0 && denied.size() == 0) {
            if (listener != null) {
                listener.permissionRequestSuccess();
            }
        } else {
            if (listener != null) {
                listener.permissionRequestFail(granted.toArray(new String[granted.size()])
                        , denied.toArray(new String[denied.size()])
                        , forceDenied.toArray(new String[forceDenied.size()]));
            }
        }
    }

    /**
     * 监测某个权限是否是强制拒绝
     * 说明:如果用户曾经选择过拒绝并勾选下次不再提示则此时的为true;
     *
     * @param activity
     * @param p        具体权限
     * @return
     */
    public static boolean checkPermissionIsForceDenied(Activity activity, String p) {
        return !ActivityCompat.shouldShowRequestPermissionRationale(activity, p);
    }

    /**
     * 监测是否可以读写存储卡
     *
     * @param ctx
     * @return
     */
    public static boolean checkStoragePermission(Context ctx) {
        String p1 = Manifest.permission.READ_EXTERNAL_STORAGE;
        String p2 = Manifest.permission.WRITE_EXTERNAL_STORAGE;

        String[] ps = {p1, p2};
        return checkPermissionAllGranted(ctx, ps);
    }

    public static void requestStoragePermission(Activity activity) {
        String p1 = Manifest.permission.READ_EXTERNAL_STORAGE;
        String p2 = Manifest.permission.WRITE_EXTERNAL_STORAGE;

        String[] ps = {p1, p2};
        // The request code is the enum ordinal: 0 for STORAGE and 4 for RECORD_AUDIO. Reordering
        // PerResultCode changes the codes that results are matched on.
        ActivityCompat.requestPermissions(activity, ps, PerResultCode.STORAGE.ordinal());
    }

    public static boolean checkRecordAudioPermission(Context context) {
        return checkPermissionAllGranted(context, new String[]{Manifest.permission.RECORD_AUDIO});
    }

    /**
     * If the permission was requested before and no rationale would be shown, the system will not
     * prompt again. In that case a hint dialog pointing to the app's settings is shown instead of
     * a request.
     */
    public static void requestRecordAudioPermission(Activity activity) {
        //从未申请过时shouldShowRequestPermissionRationale同样为false，所以申请过之后才算强制拒绝
        if (SharedPreferencesTool.Companion.getSharedPreferencesBoolean(Manifest.permission.RECORD_AUDIO, false)
                && checkPermissionIsForceDenied(activity, Manifest.permission.RECORD_AUDIO)) {
            TypeConstant.showHintDialog("请前往设置->应用->【" + AppUtils.getAppName(activity) + "】->权限中开启【录音】权限！");
        } else {
            // The flag is set before the request, so the next call already treats this permission
            // as asked.
            SharedPreferencesTool.Companion.putSharedPreferences(Manifest.permission.RECORD_AUDIO, true);
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, PerResultCode.RECORD_AUDIO.ordinal());
        }
    }

    /**
     * 监听需要检测的权限是否全部允许
     *
     * @param ctx
     * @param permissions
     * @return
     */
    public static boolean checkPermissionAllGranted(Context ctx, String[] permissions) {
        // Stops at the first permission that is not granted. An empty array returns true.
        for (String sp : permissions) {
            int result = ContextCompat.checkSelfPermission(ctx, sp);
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断是否拥有某个权限
     * return true-表示有该权限(6.0以下默认拥有)  false-表示没有该权限
     */
    public static boolean checkPermission(Context context, String permission) {
        boolean havePermission = true;
        // Below Android 6.0 (API 23), permissions are granted at install, so true is returned
        // without checking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //最新权限检查
            PackageManager pm = context.getPackageManager();
            havePermission = (pm.checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED);
        }
        return havePermission;
    }


    /**
     * Callbacks used by processRequestPermissionResult. Exactly one of the two is called per
     * result, and only when a listener is passed.
     */
    public interface WeDoXPermissionListener {
        /**
         * 权限请求成功 --全部都允许权限
         */
        void permissionRequestSuccess();

        /**
         * 权限请求失败分两种情况
         * ①-某一个权限被拒绝 --都允许和部分允许
         * ②-某一个权限被拒绝并且选择下次不再提示 --部分允许和都不允许
         *
         * @param granted     允许的权限
         * @param denied      拒绝,但允许下次提示权限
         * @param forceDenied 拒绝并且不可再次请求权限--强制拒绝
         */
        void permissionRequestFail(String[] granted, String[] denied, String[] forceDenied);
    }
}
