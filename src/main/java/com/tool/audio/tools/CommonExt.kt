/*
 * Top-level helpers for the app's screens: view and text extensions, keyboard and clipboard
 * actions, package info lookups, number and time formatting, EventBus registration guards, a login
 * gate and a click throttle. Only isNotFastClick keeps state, in the file-level lastClickTime, so
 * every caller shares one throttle window.
 */
package com.tool.audio.tools

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.tool.audio.mine.ui.LoginActivity
import java.math.BigDecimal
import java.text.SimpleDateFormat
import org.greenrobot.eventbus.EventBus

/**
 * @Description: common kotlin
 */

private var MIN_CLICK_DELAY_TIME = 1000L
/**
 * Starts at 0, so the first isNotFastClick call always passes.
 */
private var lastClickTime: Long = 0

fun TextView.setContentColor(color: Int) {
    setTextColor(ContextCompat.getColor(context, color))
}

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun enterActivity(context: Context, clazz: Class<*>) {
    context.startActivity(Intent(context, clazz))
}


fun getResourcesColor(context: Context, color: Int): Int {
    return ContextCompat.getColor(context, color)
}

fun EditText.getString(): String {
    return this.text.toString()
}

/**
 * Does nothing unless the context is an Activity with a focused view.
 */
fun hideKeyboard(context: Context) {
    val inputMethodManager: InputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    //只隐藏不切换：键盘已隐藏时toggle会把它弹出来
    (context as? Activity)?.currentFocus?.let {
        inputMethodManager.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}


fun copyContent(context: Context, content: String) {
    val cmb = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    cmb.setPrimaryClip(ClipData.newPlainText("Label", content))
    ToastUtils.showToast("复制成功")
}

fun getAppVersionName(context: Context): String? {
    var versionName: String? = null
    try {
        // ---get the package info---
        val manager = context.packageManager
        val info = manager.getPackageInfo(context.packageName, 0)
        versionName = info.versionName
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return versionName
}

fun getAppVersionCode(context: Context): Int {
    var versionCode = 0
    try {
        // ---get the package info---
        val pm = context.packageManager
        val pi = pm.getPackageInfo(context.packageName, 0)
        versionCode = pi.versionCode
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return versionCode
}

fun getPackageName(context: Context): String? {
    var packageName: String? = null
    try {
        // ---get the package info---
        val pm = context.packageManager
        val pi = pm.getPackageInfo(context.packageName, 0)
        packageName = pi.packageName
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return packageName
}

/**
 * Rounds half up to two places: "2.345" gives "2.35" and "3" gives "3.00"; non-numeric input makes
 * the BigDecimal constructor throw NumberFormatException.
 */
fun keepTwoDecimals(num: String): String {
    return BigDecimal(num).setScale(2, BigDecimal.ROUND_HALF_UP).toString()
}

/**
 * For "12.0", index 2 plus 2 equals length 4, so it becomes "12.00"; "12.05" has length 5 and is
 * returned unchanged.
 */
fun zeroStr(str: String): String {
    val index = str.indexOf(".0")
    return if (str.length == index + 2) {
        str.replace(".0", ".00")
    } else {
        str
    }
}

/**
 * The isRegistered check lets repeated calls pass, since EventBus throws when the same subscriber
 * is registered twice.
 */
fun eventBusRegister(any: Any) {
    //注册事件
    if (!EventBus.getDefault().isRegistered(any)) {
        EventBus.getDefault().register(any)
    }
}

fun eventBusUnRegister(any: Any) {
    //取消注册事件
    if (EventBus.getDefault().isRegistered(any)) {
        EventBus.getDefault().unregister(any)
    }
}

/**
 * Elapsed whole minutes pick the label: under 5 is just now, under 60 shows minutes, under 1440
 * hours, under 2880 yesterday, under 43200 days, and anything older a yyyy-MM-dd date; for example
 * 3000 minutes gives 3000 / 60 / 24 = 2 days.
 */
@SuppressLint("SimpleDateFormat")
fun getTimeUnit(createTime: Int): String {
    val timeNow = System.currentTimeMillis()
    // createTime is in epoch seconds; widening to Long before multiplying by 1000 keeps the
    // milliseconds from overflowing Int.
    val time = createTime.toLong() * 1000
    val interval = (timeNow - time) / 60000
    if (interval < 5) {
        return "刚刚"
    }
    if (interval < 60) {
        return "$interval" + "分钟"
    }
    if (interval < 1440) {
        return "${interval / 60}小时前"
    }
    if (interval < 2880) {
        return "昨天"
    }
    if (interval < 43200) {
        return "${interval / 60 / 24}天前"
    }

    return SimpleDateFormat("yyyy-MM-dd").format(time)
}


/**
 * Returns true when no token is stored and LoginActivity was started, so callers stop on true.
 */
fun checkLogin(mContext: Context): Boolean {
    val token = SharedPreferencesTool.getSharedPreferencesString("USER_TOKEN")
    return if (token.isNullOrEmpty()) {
        mContext.startActivity(Intent(mContext, LoginActivity::class.java))
        true
    } else {
        false
    }
}

/**
 * The timestamp updates even on rejected calls, so taps 600 ms apart keep failing after the first,
 * since each gap is measured from the last tap.
 */
fun isNotFastClick(): Boolean {
    val currentClickTime = System.currentTimeMillis()
    val flag = currentClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME
    lastClickTime = currentClickTime
    return flag
}

fun hideKeyboard(view: View) {
    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    //显示软键盘
    imm.showSoftInput(view, InputMethodManager.SHOW_FORCED)
    // 隐藏软键盘
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}
