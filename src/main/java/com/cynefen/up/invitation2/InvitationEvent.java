/*
 * Immutable value that holds one invitation id. Equality, hashing and the text form all come from
 * that id alone, so two events with the same id compare equal.
 */
package com.cynefen.up.invitation2;

import kotlin.jvm.internal.Intrinsics;

public final class InvitationEvent {

    private final String id;

    public final String getId() {
        return this.id;
    }

    public InvitationEvent(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "InvitationEvent(id=" + this.id + ")";
    }

    @Override
    public int hashCode() {
        String id = this.id;
        // A null id hashes to 0, which matches equals, where two null ids compare equal.
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public boolean equals(Object o) {
        if(this != o) {
            if(o instanceof InvitationEvent) {
                InvitationEvent other = (InvitationEvent)o;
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
