/*
 * Network constants, plus a URL rewrite driven by the audio.server.url system property.
 */
package com.tool.audio.tools.retrofit

const val BASE_URL = "https://api.service.example"

/**
 * 服务器地址设置(系统属性 audio.server.url)：设置后所有主机都指向它，未设置时用原来的地址
 */
fun serverUrl(url: String): String =
    System.getProperty("audio.server.url")?.let { url.replace(Regex("^https?://[^/]+"), it) } ?: url
const val JSON_LOG = "JSON_LOG"
const val CONNECT_TIMEOUT = 10L
const val READ_TIMEOUT =   10L
const val WRITE_TIMEOUT = 10L
