/*
 * Collects shared constants: integer codes for audio update notifications and home content types,
 * request name strings, error message texts, a base address and timing values.
 */
package com.tool.audio.config

object Config {
    //首页内容类型：关注
    const val HOME_TYPE_GUANZHU = 0
    //音频更新通知 记录播放进度
    const val UPDATE_TIME = 0x00
    //音频更新通知 snap play按钮状态切换
    const val UPDATE_SNAP = 1
    const val CHECK_MUSIC_STATUS = 2
    const val NEXT_MUSIC = 3
    const val ERR = 4
    const val ADD_DATA = 5
    @JvmField
    var STOP_PLAY = 6
    const val CONTINUE_PLAY = 7
    @JvmField
    var ON_PAGE_CHANGE = 8
    const val RESET_ALL_DATA = 9
    const val UPDATE_VIEW_INDEX = 10

    //音频播放失败
    const val PLAY_ERR_CODE_CONTEXT = "音频播放失败"

    //录制时间不能低于5秒
    @JvmField
    var RECOR_ERR_CODE_CONTEXT = "录制时间不能低于5秒"
    //基础url
    @JvmField
    var BASE_URL_STATIC = "https://backend.example"

    const val PLAY_ERR_CHECK_TIME = 3
    /**
     * These two are Long values, unlike the Int check count above.
     */
    const val TICK_TIME = 1000L
    const val PLAY_MUSIC_READY_TIME = 500L
    //用户相关
    const val REQ_USER = "user"
    //推荐
    const val REQ_RECOMMEND = "recommend"
    //专题
    const val REQ_TOPIC = "topic"
    //系统消息
    const val REQ_SYS_MESSAGE = "sys_message"
    //音频
    const val REQ_SAUDIO ="audio"

    //列表
    const val FUN_LIST = "list"


    //首页内容类型：推荐
    const val HOME_TYPE_TUIJIAN = 1
}
