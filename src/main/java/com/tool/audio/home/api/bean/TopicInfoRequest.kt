/*
 * Request body asking for the details of a single topic by its integer topic_id.
 */
package com.tool.audio.home.api.bean

import com.tool.audio.framework.mvvmbase.BaseRequest

class TopicInfoRequest : BaseRequest() {
    var topic_id = 0
}
