/*
 * Request body for fetching test records; it holds only the integer p, which defaults to 0.
 */
package com.tool.audio.home.api.bean

import com.tool.audio.framework.mvvmbase.BaseRequest

class TestRecordRequest : BaseRequest() {
    var p = 0;
}
