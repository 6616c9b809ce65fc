package com.cynefen.up.invitation

import com.cynefen.up.data.response.BaseResponse
import g.a.a_2

class JobBlockLogger {
    companion object {
        /**
         * Success handler for the job block and unblock requests. Logs the response text.
         */
        fun logResponse(response: BaseResponse) {
            a_2.a(response.toString())
        }
    }
}
