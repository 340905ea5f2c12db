/*
 * Builds versioned API URLs and sends requests carrying a shared header map with app details, a
 * device identifier and a time-based signature. init must run first: it fills the map and creates
 * the single OkHttpClient, and get dereferences that client with !!. Each request method first
 * refreshes Cur-Time and Sign in the map. The client's interceptor then copies the map onto every
 * call, and getAsync and post pass the same map to HttpUtil.
 */
package com.tool.audio.network.http

import android.annotation.SuppressLint
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import com.tool.audio.App
import com.tool.audio.config.Config
import com.tool.audio.data.RequestData
import java.io.IOException
import java.security.MessageDigest
import java.util.UUID
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request

object HttpUtilKt {
    private const val DEFAULT_CONN_TIMEOUT = 30
    private var OK_HTTP_CLIENT: OkHttpClient? = null
    /**
     * The interceptor reads this map when a request is sent, so it uses the values initSign wrote
     * just before.
     */
    var headerParams = HashMap<String, String>()
    fun get(type: String, funName: String, cb: HttpCallBack) {
        initSign()
        val request = Request.Builder().url(getUrl(type, funName)).build()
        OK_HTTP_CLIENT!!.newCall(request).enqueue(cb)
    }

    fun getAsync(type: String, funName: String, cb: HttpCallBack) {
        initSign()
        HttpUtil.getAsync(getUrl(type, funName), headerParams, null, cb)
    }

    fun post(type: String, funName: String, cb: HttpCallBack, postParams: RequestData) {
        initSign()
        HttpUtil.postForm(getUrl(type, funName), headerParams, postParams.toString(), null, cb)
    }

    fun getUrl(type: String, funName: String): String {
        // Example: type "user" and funName "login" give BASE_URL_STATIC + "/api/v1/user/login"; an
        // empty type gives "/api/v1/login".
        val typePath = if (!TextUtils.isEmpty(type)) "$type/" else ""
        return Config.BASE_URL_STATIC + "/api/v1/" + typePath + funName
    }

    fun initHeader() {
        headerParams["Accept"] = "application/vnd.yourapi.v1.full+json"
        headerParams["Sys-Platform"] = "Android"
        headerParams["User-Agent"] = "Android"
        headerParams["Version-Code"] = "1000"
        headerParams["Version-Name"] = ""
        headerParams["appid"] = ""
        headerParams["Channel"] = ""
        // Filling Cur-Time and Sign here makes the map complete before any request; each request
        // sets them again.
        initSign()
        headerParams["Token"] = "token"
        headerParams["imei"] = getDeviceId()
        headerParams.put("Mob-Model", Build.MODEL)
    }

    //请求时间和签名每次请求前重新生成，服务器会校验请求时间
    private fun initSign() {
        val systime = System.currentTimeMillis()
        headerParams["Cur-Time"] = systime.toString()
        headerParams["Sign"] = getKSKey(systime)
    }

    fun String.md5(): String = MessageDigest.getInstance("MD5")
        .digest(this.toByteArray())
        .hex()

    @Throws(IOException::class)
    fun ByteArray.hex(): String = joinToString(separator = "") {
        // %02X pads each byte to two uppercase digits, and a negative byte prints as its unsigned
        // value, e.g. -1 becomes FF, so an MD5 digest gives 32 characters.
        String.format("%02X", it)
    }

    @SuppressLint("HardwareIds")
    private fun getKSKey(systime: Long): String {
        // The device id, the constant and the millisecond time are joined in that order, so the
        // same three values always give the same Sign.
        return (getDeviceId() + "SIGN_SALT_PLACEHOLDER" + systime).md5()
    }

    @SuppressLint("HardwareIds")
    private fun getDeviceId(): String {
        // Every id starts with "a_", then a tag for the source that supplied it.
        val sb = StringBuilder()
        sb.append("a_")
        try {
            //获取IMEI号
            val telephonyManager = App.instance.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            var imei: String? = null
            try {
                // Any exception here leaves imei null, and the code moves on to the SIM serial.
                imei = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) telephonyManager.imei else telephonyManager.deviceId
            } catch (e: Exception) {
            }
            //部分手机获取不了IMEI,则获取SIM卡序列号
            if (!TextUtils.isEmpty(imei)) {
                sb.append("imei").append(imei)
                return sb.toString()
            }
            var sn: String? = null
            try {
                sn = telephonyManager.simSerialNumber
            } catch (e: Exception) {
            }
            if (!TextUtils.isEmpty(sn)) {
                sb.append("sn").append(sn)
                return sb.toString()
            }
            //如果上面都没有拿到，则拿AndroidId
            val androidId =
                Settings.Secure.getString(App.instance.getContentResolver(), Settings.Secure.ANDROID_ID)
            if (!TextUtils.isEmpty(androidId)) {
                sb.append("aId").append(androidId)
                return sb.toString()
            }

            //如果有连wifi，则拿mac地址
            val wifiMan = App.instance.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE) as WifiManager
            val wifiInfo = wifiMan.connectionInfo
            val m_szWLANMAC = wifiInfo.macAddress
            if (!TextUtils.isEmpty(m_szWLANMAC)) {
                sb.append("mac").append(m_szWLANMAC)
                return sb.toString()
            }

            //如果以上都没有，则自动生成一个
            val uuid = getUUID()
            if (!TextUtils.isEmpty(uuid)) {
                sb.append("_id").append(uuid)
                return sb.toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // sb holds only "a_" here, so the result is "a_" + "_id" + a UUID.
            sb.append("_id").append(getUUID())
        }
        // Only the catch path reaches here, so only that id has its hyphens and colons removed.
        return sb.toString().replace("-", "").replace(":", "")
    }

    private fun getUUID(): String {
        return UUID.randomUUID().toString()
    }

    fun init() {
        // Later calls do nothing, so the headers are filled and the client is built once.
        if (OK_HTTP_CLIENT == null) {
            initHeader()
            OK_HTTP_CLIENT = OkHttpClient()
            OK_HTTP_CLIENT = OK_HTTP_CLIENT!!.newBuilder()
                .connectTimeout(DEFAULT_CONN_TIMEOUT.toLong(), TimeUnit.SECONDS)
                .readTimeout(DEFAULT_CONN_TIMEOUT.toLong(), TimeUnit.SECONDS)
                .addInterceptor { chain ->
                    val builder = chain.request().newBuilder()
                    for ((key, value) in headerParams) {
                        // header replaces any header of the same name instead of adding a
                        // duplicate.
                        builder.header(key, value)
                    }
                    chain.proceed(builder.build())
                }
                .build()
        }
    }
}
