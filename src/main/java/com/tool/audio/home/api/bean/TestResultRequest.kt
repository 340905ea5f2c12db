/*
 * Request body that submits a total_score for a bank_id, with both integers defaulting to 0.
 */
package com.tool.audio.home.api.bean

import com.tool.audio.framework.mvvmbase.BaseRequest

class TestResultRequest : BaseRequest() {
    var bank_id = 0
    var total_score = 0
}
