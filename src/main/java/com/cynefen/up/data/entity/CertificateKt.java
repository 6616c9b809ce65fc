/*
 * Searches a Certificate tree depth-first, checking each node before its children, for the first
 * node with the given id, else returns null.
 */
package com.cynefen.up.data.entity;

import java.util.Iterator;

public final class CertificateKt {
    public static final Certificate find(Certificate receiver, String id) {
        // A null id throws here.
        if (id.equals(receiver.getId())) return receiver;
        Iterator iterator = receiver.getChildren().iterator();
        while (iterator.hasNext()) {
            Certificate node = find((Certificate) iterator.next(), id);
            if (node == null) continue;
            return node;
        }
        return null;
    }
}
