/*
 * Forwards invitation and message calls to InvitationApi, validates each response and maps it to
 * its payload. Fetching one invitation and sending a text message turn a missing payload into an
 * IllegalArgumentException, which reaches subscribers as onError. Paging comes in next and
 * previous pairs that call the same endpoint. The only difference between them is the reverse
 * flag: false for next, true for previous.
 */
package com.cynefen.up.data.source

import com.cynefen.up.data.entity.invitation.Invitation
import com.cynefen.up.data.entity.invitation.ListDTO
import com.cynefen.up.data.entity.invitation.Message
import com.cynefen.up.data.response.BaseResponse
import com.cynefen.up.data.source.remote.InvitationApi
import com.cynefen.up.rx.validateResponse
import rx.Observable

class InvitationService constructor(private val invitationApi: InvitationApi) {

    /**
     * extra is optional and is passed as null when the caller leaves it out.
     */
    fun acceptInvitation(id:String,extra:String? = null):Observable<BaseResponse>{
        return invitationApi.acceptInvitation(id,extra).validateResponse()
    }

    fun clearInvitationBadge(invitationId: String): Observable<BaseResponse> {
        return invitationApi.clearInvitationBadge(invitationId).validateResponse()
    }

    fun getInvitation(id: String): Observable<Invitation> {
        return invitationApi.getInvitation(id).validateResponse().map {
            // A validated response without an invitation fails the stream instead of emitting
            // null.
            it.invitation ?: throw IllegalArgumentException("cannot find invitation")
        }
    }

    fun getInvitationMessages(invitationId: String): Observable<List<Message>> {
        return invitationApi.getInvitationMessages(invitationId).validateResponse().map { it.messages }
    }

    fun getInvitations(): Observable<List<ListDTO>> {
        return invitationApi.getInvitations().validateResponse().map { it.result }
    }

    /**
     * Emits the response's result value as the badge count.
     */
    fun getInvitationsBadge(extra:String? = null):Observable<Int>{
        return invitationApi.getInvitationsBadge(extra).validateResponse().map { it.result }
    }

    /**
     * Continues after lastMessageId in the forward direction. A null limit is passed on unchanged.
     */
    fun getNextInvitationMessages(invitationId: String, lastMessageId: String, limit: Int? = null): Observable<List<Message>> {
        return invitationApi.getInvitationMessages(invitationId, reverse = false, lastMessageId = lastMessageId, limit = limit).validateResponse().map { it.messages }
    }

    /**
     * cursor is a Long position. The same cursor with reverse=true gives the page before it (see
     * getPreviousInvitations).
     */
    fun getNextInvitations(cursor: Long, limit: Int? = null): Observable<List<ListDTO>> {
        return invitationApi.getInvitations(cursor, reverse = false, limit = limit).validateResponse().map { it.result }
    }

    /**
     * firstMessageId goes into the API's lastMessageId parameter, and reverse=true pages backwards
     * from that message.
     */
    fun getPreviousInvitationMessages(invitationId: String, firstMessageId: String, limit: Int? = null): Observable<List<Message>> {
        return invitationApi.getInvitationMessages(invitationId, reverse = true, lastMessageId = firstMessageId, limit = limit).validateResponse().map { it.messages }
    }

    fun getPreviousInvitations(cursor: Long, limit: Int? = null): Observable<List<ListDTO>> {
        return invitationApi.getInvitations(cursor, reverse = true, limit = limit).validateResponse().map { it.result }
    }

    fun sendTextMessage(invitationId: String, message: String): Observable<Message> {
        return invitationApi.sendTextMessage(invitationId, message).validateResponse().map {
            // A response with a null message fails the stream with IllegalArgumentException.
            it.message ?: throw IllegalArgumentException("cannot find message")
        }
    }

}
