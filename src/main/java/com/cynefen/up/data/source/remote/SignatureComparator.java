/*
 * Orders key/value pairs by key and then by value, giving the sorted order that ParamsBuilder
 * concatenates before signing.
 */
package com.cynefen.up.data.source.remote;

import java.util.Comparator;

import kotlin.Pair;

final class SignatureComparator<T> implements Comparator<Pair<String, String>> {
    public final static SignatureComparator INSTANCE = new SignatureComparator();

    @Override
    public int compare(Pair<String, String> pair1, Pair<String, String> pair2) {
        // In getSignature the keys come from a map and are distinct, so the value tie-break is
        // never reached there.
        return pair1.getFirst().compareTo(pair2.getFirst()) == 0 ?
                pair1.getSecond().compareTo(pair2.getSecond()) : pair1.getFirst().compareTo(pair2.getFirst());
    }
}
