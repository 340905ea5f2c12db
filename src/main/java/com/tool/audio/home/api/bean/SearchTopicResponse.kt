/*
 * Search response whose content reuses TopicResponse.TopicDTO, so search results and topic lists
 * share one item shape.
 */
package com.tool.audio.home.api.bean

import com.tool.audio.framework.mvvmbase.BaseResponse

class SearchTopicResponse : BaseResponse() {
    var content: List<TopicResponse.TopicDTO>? = null
}
