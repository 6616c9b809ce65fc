package com.cynefen.up.job

import com.cynefen.up.data.response.BaseResponse
import timber.log.Timber
import rx.functions.Action1

/**
 * Writes each company block or unblock response's toString() to Timber.d.
 */
object CompanyBlockLogger: Action1<BaseResponse> {
    override fun call(response: BaseResponse) {
        Timber.d(response.toString())
    }
}
