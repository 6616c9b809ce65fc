/*
 * Collects request parameters as string key/value pairs, signs them, and hands them out either as
 * a map for Retrofit or as a query string on a URI. Callers add entries through add, unaryPlus or
 * the addX helpers, then call calcSignature or calcSignatureWithoutToken. Either one sorts the
 * current entries, signs them through SignatureUtil and stores the result as one more entry. The
 * uid and token given at construction feed the uid entry and the signature, and build also needs
 * buildUpon to have set a base URI.
 */
package com.cynefen.up.data.source.remote;

import android.content.Context;
import android.net.Uri;

import com.cynefen.up.util.DensitySuffix;
import com.cynefen.up.util2.ExpiryChecker;
import com.cynefen.up.util2.SignatureUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class ParamsBuilder {

    private final String uid;
    private final String token;
    /**
     * Keys are unique, so adding an existing key replaces its value.
     */
    private final Map<String, String> params = new HashMap<>();
    private Uri.Builder uriBuilder;
    /**
     * Set by either calc method and checked by build.
     */
    private boolean signatureCalculated;

    public ParamsBuilder(Context context,
                         String uid,
                         String token) {
        this.uid = uid;
        this.token = token;
        // A null or blank uid adds no uid entry at all.
        if (uid != null && !StringsKt.isBlank(uid)) {
            unaryPlus(uid());
        }
    }

    /**
     * 1.根据key的字典序排序
     * 2.连接全部key+value ＋ token
     */
    private String getSignature(Map<String, String> params, String token) {
        // Example: entries b=2 and a=1 with token t sort to a1b2t, and that string is what gets
        // signed; an empty map yields just the token.
        String signature = null;
        ArrayList<Pair<String, String>> pairs = new ArrayList<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            pairs.add(TuplesKt.to(entry.getKey(), entry.getValue()));
        }
        CollectionsKt.sortWith(pairs, SignatureComparator.INSTANCE);
        StringBuilder oriBuilder = new StringBuilder();
        for (Pair<String, String> pair : pairs) {
            oriBuilder.append(pair.getFirst()).append(pair.getSecond());
        }
        oriBuilder.append(token);
        signature = SignatureUtil.INSTANCE.sign(oriBuilder.toString());
        return signature;
    }

    /**
     * @return sig of params with token
     */
    private Pair<String, String> sig() {
        // A null token is treated as empty, so the signature then covers only the entries.
        Pair<String, String> pair = TuplesKt.to(ApiParams.Companion.getSIG(), getSignature(params, token != null ? token : ""));
        return pair;
    }

    /**
     * @return sig of params without token
     */
    private Pair<String, String> sigWithoutToken() {
        Pair<String, String> pair = TuplesKt.to(
                ApiParams.Companion.getSIG(),
                getSignature(params, ""));
        return pair;
    }

    private Pair<String, String> uid() {
        Pair<String, String> pair = TuplesKt.to(ApiParams.Companion.getUID(), this.uid);
        return pair;
    }

    public final Pair<String, String> resolution() {
        Pair<String, String> pair = TuplesKt.to(ApiParams.Companion.getRESOLUTION(), DensitySuffix.instance.getSuffix());
        return pair;
    }

    public final Pair<String, String> time() {
        Pair<String, String> pair = TuplesKt.to(ApiParams.Companion.getAT(), String.valueOf(ExpiryChecker.instance.now()));
        return pair;
    }

    public final ParamsBuilder add(Pair<String, String> pair) {
        // A null value is stored as an empty string, which is also what gets signed.
        params.put(pair.getFirst(), pair.getSecond() != null ? pair.getSecond() : "");
        return this;
    }

    public final ParamsBuilder unaryPlus(Pair<String, String> pair) {
        return add(pair);
    }

    public final ParamsBuilder addDeviceType() {
        Pair<String, String> pair = TuplesKt.to(ApiParams.Companion.getDEVICE_TYPE(), "android");
        return add(pair);
    }

    public final ParamsBuilder addUid() {
        Pair<String, String> pair = TuplesKt.to(ApiParams.Companion.getUID(), uid);
        return add(pair);
    }

    public final ParamsBuilder addResolution() {
        Pair<String, String> pair = TuplesKt.to(ApiParams.Companion.getRESOLUTION(), DensitySuffix.instance.getSuffix());
        return add(pair);
    }

    public final ParamsBuilder addTime() {
        Pair<String, String> pair = TuplesKt.to(ApiParams.Companion.getAT(), String.valueOf(ExpiryChecker.instance.now()));
        return add(pair);
    }
    
    /**
     * Unlike add(Pair), String.valueOf turns a null value into the text null.
     */
    public final <T> ParamsBuilder add(String key, T value) {
        params.put(key, String.valueOf(value));
        return this;
    }

    public final Params calcSignature() {
        signatureCalculated = true;
        // The signature is computed over the map as it is now and then stored in it, so entries
        // added afterwards are not covered, and a second call signs a map that already holds the
        // first signature.
        return new Params(add(sig()));
    }

    public final Params calcSignatureWithoutToken() {
        signatureCalculated = true;
        return new Params(add(sigWithoutToken()));
    }

    public final ParamsBuilder buildUpon(String uri) {
        uriBuilder = Uri.parse(uri).buildUpon();
        return this;
    }

    /**
     * Returns the live map, not a copy, so later adds change what the caller holds.
     */
    public final Map<String, String> get() {
        return params;
    }

    public final String build() {
        if (!signatureCalculated) {
            throw new RuntimeException("must calc signature before build");
        }
        if (uriBuilder == null) {
            throw new NullPointerException("Please call buildUpon() first");
        }
        // Entries are appended in HashMap iteration order, which is unrelated to the sorted order
        // used for signing.
        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            String key = entry.getKey();
            String value = entry.getValue();
            uriBuilder.appendQueryParameter(key, value);
        }
        return uriBuilder.toString();
    }

    public final ParamsBuilder initParam(Param param, Function1<? super Param, Pair<String, String>> call) {
        // call supplies the pair, and a null value in it becomes an empty string as with any other
        // add.
        return add(call.invoke(param));
    }

    public final ParamsBuilder param(Function1<? super Param, Pair<String, String>> call) {
        return initParam(new Param(), call);
    }
}
