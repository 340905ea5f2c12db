/*
 * Shows one web page in its own activity: the caller passes the address and title as intent
 * extras, the WebView is configured, then the title bar is filled and the page loaded. The back
 * arrow closes the activity instead of stepping back through page history. Views are reached
 * through Kotlin synthetic properties generated from the layout, so they are usable only after
 * setContentView.
 */
package com.tool.audio.mine.ui

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.tool.audio.R
import kotlinx.android.synthetic.main.mine_activity_webview.*

class WebViewActivity : AppCompatActivity() {
    private var useThemeStatusBarColor = false  //是否使用特殊的标题栏背景颜色，android5.0以上可以设置状态栏背景色，如果不使用则使用透明色值
    private var useStatusBarColor = true    //是否使用状态栏文字和图标为暗色，如果状态栏采用了白色，则需要使用暗色图标和文字

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mine_activity_webview)
        // A missing URL extra becomes an empty string so loadUrl gets a non-null value; a missing
        // title goes to the TextView as null.
        val url = intent.getStringExtra("URL")?:""
        val title = intent.getStringExtra("URL_TITLE")
        // Settings and the chrome client are applied before loadUrl so that the first load already
        // uses them.
        initWebViewSettings()
        includeTitle.findViewById<TextView>(R.id.tvTitle).text = title
        mWebView.loadUrl(url)
        includeTitle.findViewById<ImageView>(R.id.ivBack).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }
        })
    }

    private fun initWebViewSettings() {
        val mWebSettings: WebSettings = mWebView.settings
        mWebSettings.allowFileAccess = true
        mWebSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        mWebSettings.setSupportZoom(true)
        mWebSettings.builtInZoomControls = true
        // Wide viewport plus overview mode starts pages built for wider screens zoomed out to fit
        // the width, and the zoom settings above let the user enlarge them.
        mWebSettings.useWideViewPort = true
        mWebSettings.loadWithOverviewMode = true
        mWebSettings.setSupportMultipleWindows(false)
        mWebSettings.setAppCacheEnabled(true)
        mWebSettings.domStorageEnabled = true
        // Pages that depend on script and DOM storage need both of these switched on to run.
        mWebSettings.javaScriptEnabled = true
        mWebSettings.setGeolocationEnabled(true)
        mWebSettings.setAppCacheMaxSize(Long.MAX_VALUE)
        mWebSettings.pluginState = WebSettings.PluginState.ON_DEMAND
        mWebSettings.javaScriptCanOpenWindowsAutomatically = true
        // Each load fetches from the network instead of reusing cached responses.
        mWebSettings.cacheMode = WebSettings.LOAD_NO_CACHE

        mWebView.webChromeClient = object : WebChromeClient() {
            // The JsResult is confirmed at once, so the script that called alert is released
            // immediately.
            override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
                result?.confirm()
                return false
            }
        }

    }

    private fun setStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE

            if (useThemeStatusBarColor) {//设置状态栏背景颜色
                window.statusBarColor =
                    resources.getColor(R.color.white)
            } else {//设置透明
                window.statusBarColor = 0
            }

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { //SDK>=19
            //设置沉浸式
            val attributes = window.attributes
            attributes.flags = attributes.flags or WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        } else {
            Toast.makeText(this, "低于4.4的android系统版本不存在沉浸式状态栏", Toast.LENGTH_SHORT).show()
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //SDK>=23
            if (useStatusBarColor) {
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

            }
        }
    }
}
