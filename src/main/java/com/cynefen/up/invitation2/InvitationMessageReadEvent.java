/*
 * Immutable value that carries the id of an invitation message that was read; equality, hashing
 * and the text form come from that id alone.
 */
package com.cynefen.up.invitation2;

import kotlin.jvm.internal.Intrinsics;

public final class InvitationMessageReadEvent {

    private final String id;

    public final String getId() {
        return this.id;
    }

    public InvitationMessageReadEvent(String id) {
        // A null id throws at construction, so unlike InvitationEvent every instance of this class
        // holds a non-null id.
        Intrinsics.checkParameterIsNotNull(id, "id");
        this.id = id;
    }

    @Override
    public String toString() {
        return "InvitationMessageReadEvent(id=" + this.id + ")";
    }

    @Override
    public int hashCode() {
        String id = this.id;
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public boolean equals(Object o) {
        if(this != o) {
            if(o instanceof InvitationMessageReadEvent) {
                InvitationMessageReadEvent other = (InvitationMessageReadEvent)o;
                if(Intrinsics.areEqual(this.id, other.id)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
