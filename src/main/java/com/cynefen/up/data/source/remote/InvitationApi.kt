/*
 * Declares the remote calls for invitations, their messages and their badge. Each returns an
 * RxJava Observable of a response envelope, and its optional arguments default to null so callers
 * can leave them out.
 */
package com.cynefen.up.data.source.remote

import com.cynefen.up.data.response.BaseResponse
import com.cynefen.up.data.response.InvitationMessageResponse
import com.cynefen.up.data.response.InvitationMessagesResponse
import com.cynefen.up.data.response.InvitationResponse
import com.cynefen.up.data.response.InvitationsBadgeResponse
import com.cynefen.up.data.response.InvitationsResponse
import rx.Observable

interface InvitationApi {

    fun acceptInvitation(invitationId: String, message: String? = null): Observable<BaseResponse>

    fun clearInvitationBadge(id: String): Observable<BaseResponse>

    fun getInvitation(id: String): Observable<InvitationResponse>

    /**
     * Message pages are keyed by lastMessageId rather than a numeric cursor, and reverse and limit
     * are both optional.
     */
    fun getInvitationMessages(invitationId: String, lastMessageId: String? = null, reverse: Boolean? = null, limit: Int? = null): Observable<InvitationMessagesResponse>

    fun getInvitations(cursor: Long? = null, reverse: Boolean? = null, limit: Int? = null): Observable<InvitationsResponse>

    /**
     * The id is optional here, unlike in clearInvitationBadge, where it is required.
     */
    fun getInvitationsBadge(id: String? = null): Observable<InvitationsBadgeResponse>

    fun sendTextMessage(invitationId: String, text: String): Observable<InvitationMessageResponse>
}
