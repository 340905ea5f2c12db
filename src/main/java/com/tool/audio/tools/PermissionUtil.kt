package com.tool.audio.tools

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * @Description: Permission Util
 */

object PermissionUtil {
  //写内存
  var PERMISSIONS_WRITE_EXTERNAL_STORAGE = 0

  //相机
  var PERMISSIONS_CAMERA = 1

  //手机信息
  var PERMISSIONS_READ_PHONE_STATE = 2

  //通讯录
  var PERMISSIONS_READ_CONTACTS = 3

  //录音
  var RECORD_AUDIO = 4

  /**
   * 是否允许
   *
   * @param context
   * @param permissionName
   * @return true = 动态申请、 false = 已允许
   */
  private fun permissionCheckSelf(context: Context, permissionName: String): Boolean {
    // True means the permission is not yet granted and must be requested.
    return (ContextCompat.checkSelfPermission(context, permissionName)
        != PackageManager.PERMISSION_GRANTED)
  }

  /**
   * 动态申请需要的权限
   *
   * @param context
   * @param permissionName  需要申请权限名称
   * @param permissionFlags 结果
   */
  private fun requestPermission(context: Context?, permissionName: String, permissionFlags: Int) {
    // context must be an Activity, or the cast throws ClassCastException.
    ActivityCompat.requestPermissions(context as Activity, arrayOf(permissionName), permissionFlags)
  }

  /**
   * 权限申请
   *
   * @param context
   * @param permissionName  权限名称
   * @param permissionFlags 申请结果
   * @return true ： 已允许、 false ： 申请
   */
  fun permissionCheck(context: Context, permissionName: String, permissionFlags: Int): Boolean {
    // Before Android 6.0 permissions are granted at install time, so no runtime request is made.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) { //Android 6.0 以下
      return true
    }
    if (permissionCheckSelf(context, permissionName)) { //需要动态申请
      requestPermission(context, permissionName, permissionFlags)
      return false
    }
    return true
  }

  /**
   * 权限申请 多项申请
   *
   * @param activity 权限
   * @param permissions 权限名称
   * @param permissionFlags 申请结果
   * @return true ： 已允许、 false ： 申请
   */
  fun permissionsCheck(activity: Activity, permissions: Array<String>, permissionsList: MutableList<String>?, permissionFlags: Int): Boolean {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
      return true
    }
    // A caller-supplied list is cleared and refilled with the permissions still missing, so the
    // caller can read them afterwards.
    val requestPermissionsList: MutableList<String> = permissionsList?.apply { clear() } ?: ArrayList()
    for (str in permissions) {
      if (ContextCompat.checkSelfPermission(activity, str) != PackageManager.PERMISSION_GRANTED) {
        requestPermissionsList.add(str)
      }
    }
    // Everything already granted, or an empty permissions array, means no request is made.
    if (requestPermissionsList.size <= 0) {
      return true
    }
    ActivityCompat.requestPermissions(activity, requestPermissionsList.toTypedArray(), permissionFlags)
    return false
  }

  /**
   * 是否申请
   *
   * @param grantResults
   * @return true : 已申请， false : 拒绝
   */
  fun verifyPermissions(grantResults: IntArray): Boolean {
    // An empty grantResults array yields true.
    for (result in grantResults) {
      if (result != PackageManager.PERMISSION_GRANTED) {
        return false
      }
    }
    return true
  }

  /**
   * 解决禁止之后无法弹起提示
   *
   * @param activity
   * @param permissions
   * @param grantResults
   * @return true : 禁止， false: 未禁止
   */
  fun noTips(activity: Activity, permissions: Array<String>, grantResults: IntArray): Boolean {
    // permissions and grantResults must be the same length and in the same order, as delivered to
    // onRequestPermissionsResult.
    var noTips = false
    var i = 0
    val len = grantResults.size
    while (i < len) {
      //添加是否禁止了提示（只看被拒绝的权限，已允许的权限本就没有提示）
      if (grantResults[i] != PackageManager.PERMISSION_GRANTED
          && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
        noTips = true
        break
      }
      i++
    }
    return noTips
  }

}
