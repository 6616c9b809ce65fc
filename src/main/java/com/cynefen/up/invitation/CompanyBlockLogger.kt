/*
 * Writes a server response's string form to the debug log through Timber, used after company block
 * or unblock requests.
 */
package com.cynefen.up.invitation

import com.cynefen.up.data.response.BaseResponse
import timber.log.Timber

class CompanyBlockLogger {
    companion object {
        fun logResponse(response: BaseResponse) {
            Timber.d(response.toString())
        }
    }
}
