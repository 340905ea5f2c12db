/*
 * Declares the shared top-level constants: integer request codes and string keys. The value of
 * every string key is the same text as its name, so a key's value is unique as long as its name
 * is. Any code that stores or compares these values depends on the literal text, so renaming a
 * constant must leave its value unchanged.
 */
package com.tool.audio.framework.mvvmbase

const val EDIT_RESULT_CODE = 3001//跳转的编辑资料的请求码

/**
 * REGISTER and RESET_PASSWORD each pair with a matching _SUCCEED code one higher: 1001 goes with
 * 1002, and 1003 goes with 1004.
 */
const val REGISTER = 1001

const val REGISTER_SUCCEED = 1002

const val RESET_PASSWORD = 1003

const val RESET_PASSWORD_SUCCEED = 1004

/**
 * 2000 lies apart from the 1001–1004 codes above and from EDIT_RESULT_CODE 3001, so none of these
 * integer codes collide.
 */
const val AD_PERMISSIONS_CODE = 2000

const val WALLET_COIN = "WALLET_COIN"//个人资料钱包金币

const val USER_ID = "USER_ID"

const val USER_PHONE = "USER_PHONE"

const val USER_TOKEN = "USER_TOKEN"//请求token

const val USER_LOGIN_TYPE = "USER_LOGIN_TYPE"

const val USER_NUMBER = "USER_NUMBER"

const val USER_NICKNAME = "USER_NICKNAME"

const val USER_GENDER = "USER_GENDER"

const val USER_WX = "USER_WX"

const val USER_WX_NAME = "USER_WX_NAME"

const val USER_COVER = "USER_COVER"

const val CONTINUOUS_SIGN_IN = "CONTINUOUS_SIGN_IN"//连续签到天数

const val TOMORROW_TODAY = "TOMORROW_TODAY"//明日今日

const val SHUFFLING_AD = "SHUFFLING_AD"//开屏广告

const val USER_AGREEMENT = "USER_AGREEMENT"//用户协议页面的html

const val USER_PROTOCOL_IS_AGREE = "USER_PROTOCOL_IS_AGREE"//用户是否同意该隐私政策

const val IS_VIDEO_COUNTDOWN_FINISH = "IS_VIDEO_COUNTDOWN_FINISH"//视频倒计时是否结束

/**
 * The four numbered variants, 1 to 4, keep a separate key for each video task slot. The suffix is
 * part of the value, so TIME1 and TIME2 never share stored data.
 */
const val USER_VIDEO_TASK_CURRENT_TIME1 = "USER_VIDEO_TASK_CURRENT_TIME1"

const val USER_VIDEO_TASK_CURRENT_TIME2 = "USER_VIDEO_TASK_CURRENT_TIME2"

const val USER_VIDEO_TASK_CURRENT_TIME3 = "USER_VIDEO_TASK_CURRENT_TIME3"

const val USER_VIDEO_TASK_CURRENT_TIME4 = "USER_VIDEO_TASK_CURRENT_TIME4"

const val USER_VIDEO_COIN_TIME = "USER_VIDEO_COIN_TIME"//存储在本地的视频获取金币次数限制信息

const val USER_FREE_COIN_TIME = "USER_FREE_COIN_TIME"//存储在本地的免费获取金币次数限制信息

const val USER_FREE_COIN_NUM = "USER_FREE_COIN_NUM"//已经免费获取金币次数信息

const val USER_VIDEO_COUNTDOWN_TIME = "USER_VIDEO_COUNTDOWN_TIME"//存储在本地的视频开始时间

/**
 * These four flags are numbered 1 to 4 in step with USER_VIDEO_COUNTDOWN_TASK_TIME1–4 below. Slot
 * n uses the flag and the time constant that share the suffix n.
 */
const val IS_VIDEO_TASK_COUNTDOWN_FINISH1 = "IS_VIDEO_TASK_COUNTDOWN_FINISH1"//广告倒计时是否结束

const val IS_VIDEO_TASK_COUNTDOWN_FINISH2 = "IS_VIDEO_TASK_COUNTDOWN_FINISH2"//广告倒计时是否结束

const val IS_VIDEO_TASK_COUNTDOWN_FINISH3 = "IS_VIDEO_TASK_COUNTDOWN_FINISH3"//广告倒计时是否结束

const val IS_VIDEO_TASK_COUNTDOWN_FINISH4 = "IS_VIDEO_TASK_COUNTDOWN_FINISH4"//广告倒计时是否结束

const val USER_VIDEO_COUNTDOWN_TASK_TIME1 = "USER_VIDEO_COUNTDOWN_TASK_TIME1"//广告总倒计时时间

const val USER_VIDEO_COUNTDOWN_TASK_TIME2 = "USER_VIDEO_COUNTDOWN_TASK_TIME2"//广告总倒计时时间

const val USER_VIDEO_COUNTDOWN_TASK_TIME3 = "USER_VIDEO_COUNTDOWN_TASK_TIME3"//广告总倒计时时间

const val USER_VIDEO_COUNTDOWN_TASK_TIME4 = "USER_VIDEO_COUNTDOWN_TASK_TIME4"//广告总倒计时时间

const val BOOK_ID = "BOOK_ID" //课本ID

const val HISTORICAL_RECORD = "HISTORICAL_RECORD"//历史记录

const val MANY_RECORD_BOOK_ID = "MANY_RECORD_BOOK_ID"//多部历史记录

const val LOOP_PLAY = "LOOP_PLAY"//是否变更循环顺序

const val LIKE_STATUS = "LIKE_STATUS"//点赞状态

const val FOCUS_STATUS = "FOCUS_STATUS"//关注状态

const val FAST_RECORDING_SWITCH = "FAST_RECORDING_SWITCH"//快速录制开关

const val CREATE_TIME = "CREATE_TIME"//历史记录创建时间

const val APP_CONFIGURATION = "APP_CONFIGURATION"//应用配置

/**
 * Unlike the key constants above, these three hold full document addresses rather than names, so
 * changing them changes which page gets loaded.
 */
const val LAWYER_COOPERATION_AGREEMENT_URL = "https://docs.listenhub.example/static/advLawyerProtocolA.html"//律师合作协议链接

const val PRIVACY_POLICY_AGREEMENT_URL="https://docs.listenhub.example/static/privacy.html"//隐私协议

const val USER_AGREEMENT_URL = "https://files.listenhub.example/ssdb/ssdb_userpro.html"
