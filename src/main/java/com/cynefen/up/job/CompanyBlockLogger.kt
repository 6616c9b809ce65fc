package com.cynefen.up.job

import com.cynefen.up.data.response.BaseResponse
import g.a.a_2
import rx.functions.Action1

/**
 * Writes each company block or unblock response's toString() to a_2.a.
 */
object CompanyBlockLogger: Action1<BaseResponse> {
    override fun call(response: BaseResponse) {
        a_2.a(response.toString())
    }
}
