package com.tool.audio.tools.retrofit

const val BASE_URL = "https://api.service.example"
const val JSON_LOG = "JSON_LOG"
const val CONNECT_TIMEOUT = 10L
const val READ_TIMEOUT =   10L
const val WRITE_TIMEOUT = 10L
