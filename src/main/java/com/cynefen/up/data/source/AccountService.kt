/*
 * Wraps the account-related remote APIs and keeps the local session in AppPreference in step with
 * their results. Each call returns an Observable whose response first passes validateResponse.
 * Login, registration and third-party login then pass through AfterLogin, which stores uid, token,
 * needPhone and whether a push token went with the request. bindPhone and updatePushToken change
 * their preference flags only after a validated response, and logout clears those same fields.
 * loginAccount and uid read back the stored uid, so loginAccount reports a session only while that
 * value is non-blank.
 */
package com.cynefen.up.data.source

import com.cynefen.up.data.entity.Account
import com.cynefen.up.data.response.BaseResponse
import com.cynefen.up.data.response.LoginResponse
import com.cynefen.up.data.source.local.AppPreference
import com.cynefen.up.data.source.remote.AccountInfoApi
import com.cynefen.up.data.source.remote.BindPhoneApi
import com.cynefen.up.data.source.remote.ChangePasswordApi
import com.cynefen.up.data.source.remote.LoginApi
import com.cynefen.up.data.source.remote.PushApi
import com.cynefen.up.data.source.remote.RegistApi
import com.cynefen.up.data.source.remote.RetrievePasswordApi
import com.cynefen.up.rx.validateResponse
import rx.Observable
import rx.Subscriber

class AccountService(
        internal val appPreference: AppPreference,
        private val loginApi: LoginApi,
        private val registApi: RegistApi,
        private val retrievePasswordApi: RetrievePasswordApi,
        private val changePasswordApi: ChangePasswordApi,
        private val bindPhoneApi: BindPhoneApi,
        private val pushApi: PushApi,
        private val accountInfoApi: AccountInfoApi) {

    /**
     * needPhone is cleared inside map, so it changes only once the response has passed
     * validateResponse; the response itself is passed on unchanged.
     */
    fun bindPhone(phone: String, verificationCode: String):Observable<BaseResponse> {
        return bindPhoneApi.bindPhone(phone, verificationCode).validateResponse().map {
            it.apply {
                appPreference.needPhone = false
            }
        }
    }

    fun changePassword(password: String, newPassword: String):Observable<BaseResponse> {
        return changePasswordApi.changePassword(password, newPassword).validateResponse()
    }

    /**
     * Builds a new Account from the stored uid on each read; a blank uid, as logout leaves it,
     * yields null.
     */
    val loginAccount: Account?
        get() {
            val uid = appPreference.uid
            if (!uid.isBlank()) {
                return Account(appPreference.uid)
            }
            return null;
        }

    fun getPhone():Observable<String> {
        return accountInfoApi.getPhone().validateResponse().map {
            it.phone
        }
    }

    val uid: String
        get() = appPreference.uid

    /**
     * The push token is sent whatever its value. withPushToken only records, through AfterLogin,
     * whether a non-blank token went with the request; a blank miRegId means boundMiPushToServer
     * is stored as false after login.
     */
    fun login(account: String, password: String):Observable<LoginResponse> {
        val pushToken = appPreference.miRegId
        val withPushToken = !pushToken.isBlank()
        return loginApi.login(account, password, "xiaomi", pushToken)
                .validateResponse()
                .lift(AfterLogin(withPushToken))
    }


    /**
     * 退出登录，withRemote 为 true 时同时通知服务器
     */
    fun logout(withRemote: Boolean = false): Observable<Unit> {
        // Nothing here runs until the returned Observable is subscribed; a preference write that
        // throws is reported through onError and does not escape call.
        val localClean = Observable.create(object : Observable.OnSubscribe<Unit> {
            override fun call(subscriber: Subscriber<in Unit>) {
                try {
                    appPreference.uid = ""
                    appPreference.token = ""
                    appPreference.needPhone = false
                    appPreference.boundMiPushToServer = false
                    subscriber.onNext(Unit)
                    subscriber.onCompleted()
                } catch (e: Exception) {
                    subscriber.onError(e)
                }
            }
        })
        // With withRemote set, the local fields are cleared only after the server logout emits; if
        // that call errors, flatMap never subscribes localClean and the stored session stays in
        // place.
        return if (withRemote) loginApi.logout().flatMap { localClean } else localClean
    }

    fun needToBindPhone() = appPreference.needPhone

    /**
     * Follows the same path as login: the push token is sent, and AfterLogin stores the new
     * session.
     */
    fun regist(phone: String, verificationCode: String, password: String):Observable<LoginResponse> {
        val pushToken = appPreference.miRegId
        val withPushToken = !pushToken.isBlank()
        return registApi.regist(phone, verificationCode, password, "xiaomi", pushToken)
                .validateResponse()
                .lift(AfterLogin(withPushToken))
    }

    fun retrievePassword(user: String):Observable<BaseResponse> {
        return retrievePasswordApi.retrievePassword(user).validateResponse()
    }

    fun retrievePassword(phone: String, code: String, password: String):Observable<BaseResponse> {
        return retrievePasswordApi.retrievePassword(phone, code, password).validateResponse()
    }

    /**
     * Same flow as login, with the third-party credentials passed straight through.
     */
    fun thirdPartyLogin(thirdPartyName: String,
                        accessToken: String,
                        openId4qqt: String,
                        openId4wechat: String):Observable<LoginResponse> {
        val pushToken = appPreference.miRegId
        val withPushToken = !pushToken.isBlank()
        return loginApi.thirdPartyLogin(thirdPartyName,
                accessToken,
                openId4qqt,
                openId4wechat, "xiaomi", pushToken)
                .validateResponse()
                .lift(AfterLogin(withPushToken))
    }

    /**
     * Sends the current miRegId and sets boundMiPushToServer to true only after the response
     * validates; a failed call writes nothing.
     */
    fun updatePushToken():Observable<BaseResponse> {
        return pushApi.updatePushToken("xiaomi", appPreference.miRegId)
                .validateResponse()
                .map {
                    it.apply {
                        appPreference.boundMiPushToServer = true
                    }
                }
    }


    /**
     * 登录成功后保存账户信息，再把响应传给下游
     */
    inner class AfterLogin(val isPushTokenValid: Boolean)
        : Observable.Operator<LoginResponse, LoginResponse> {
        /**
         * Passing the downstream subscriber to the Subscriber constructor links the two, so
         * unsubscribing downstream also unsubscribes this one from upstream.
         */
        override fun call(subscriber: Subscriber<in LoginResponse>?): Subscriber<in LoginResponse> {
            return object : Subscriber<LoginResponse>(subscriber) {
                override fun onCompleted() {
                    if (subscriber?.isUnsubscribed == true) {
                        return
                    }
                    subscriber?.onCompleted()
                }

                override fun onError(e: Throwable) {
                    if (subscriber?.isUnsubscribed == true) {
                        return
                    }
                    subscriber?.onError(e)
                }

                /**
                 * A response missing the account, uid or token becomes an IllegalArgumentException
                 * sent through this subscriber's onError, and nothing is stored. On success all
                 * four preferences are written before the unsubscribe check, so the session is
                 * saved even when downstream has stopped listening.
                 */
                override fun onNext(t: LoginResponse) {
                    val account = t.account
                    val uid = account?.id
                    val token = account?.token
                    if (account == null || uid.isNullOrBlank() || token.isNullOrBlank()) {
                        onError(IllegalArgumentException("illegal arguments in login response"))
                        return
                    }
                    appPreference.uid = uid!!
                    appPreference.token = token!!
                    appPreference.needPhone = t.needPhone
                    appPreference.boundMiPushToServer = isPushTokenValid
                    if (subscriber?.isUnsubscribed == true) {
                        return
                    }
                    subscriber?.onNext(t)
                }
            }
        }
    }

}
