/*
 * Mutable record of one audio item with its author, topic and counters; every property has a
 * default (0, empty string or null), and Serializable lets the whole object be written out with
 * Java serialization.
 */
package com.tool.audio.data

import java.io.Serializable

class AudioItemData : Serializable{
    //音频id
    var audio_id = 0

    var audio_path: String = ""

    var author_avatar: String?=null

    //作者关注状态
    var author_follow_status = 0

    var author_id: Long = 0

    var author_name: String?=null

    var cover: String?=null

    var id: Long = 0

    var introduction: String?=null

    //点赞数
    var give_num: Long = 0

    //点赞状态
    var give_status = 0

    //话题id
    var topic_id: Long = 0

    var topic_name: String?=null

    //话题热度
    var topic_heat: Long = 0


    var title: String?=null

    var subtitle: String?=null

    //音频分享地址
    var audio_share_url: String?=null

    //评论数
    var comment_num: Long = 0

    //转发数
    var share_num: Long = 0

    //音频创建时间
    var create_time: Long = 0L
}
