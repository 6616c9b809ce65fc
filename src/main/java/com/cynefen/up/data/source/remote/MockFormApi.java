/*
 * Serves fixed form data through the FormApi interface. Each method null-checks its arguments,
 * parses a constant JSON literal with fastjson into a response object, and wraps it in an RxJava
 * Observable that emits that one object. Only getForms looks at an argument, choosing between two
 * payloads by the sum of the integrities. No state is kept between calls, so methods can run in
 * any order, and a create, update or delete never changes what a later read returns. The public
 * string constants hold the same JSON text the methods parse, but each method parses its own copy
 * of the literal, so editing a constant alone changes no method's output.
 */
package com.cynefen.up.data.source.remote;

import android.content.Context;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.alibaba.fastjson.JSON;
import com.cynefen.up.data.entity.form.Field;
import com.cynefen.up.data.response.FormInstanceResponse;
import com.cynefen.up.data.response.FormsResponse;

import java.util.List;

import rx.Observable;

/**
 * Holds no instance fields, so results depend only on which method is called and, for getForms, on
 * the integrities sum; one object serves every caller identically.
 */
public final class MockFormApi implements FormApi {

    /**
     * Same text createFormInstance parses: form "1" at integrity 1, with instance "21" carrying a
     * title and hint but no fields list, and resultCode 200.
     */
    public static final String create_form_instance = "\n{\n  \"form\": {\n    \"id\": \"1\",\n    \"name\": \"个人信息\",\n    \"hint\": \"90%\",\n    \"integrity\" : 1\n  },\n  \"instance\": {\n    \"id\": \"21\",\n    \"title\": \"西藏大学 本科 计算机 2001~2005\",\n    \"hint\": \"完整\"\n  },\n  \"resultCode\": 200\n}\n\n        ";
    /**
     * Same text deleteFormInstance parses: form "2" at integrity 4 and resultCode 200, with no
     * instance object at all, so the parsed response gets nothing for its instance part from this
     * JSON.
     */
    public static final String delete_form_instance = "\n{\n  \"form\": {\n    \"id\": \"2\",\n    \"name\": \"教育背景\",\n    \"hint\": \"0%\",\n    \"integrity\": 4\n  },\n  \"resultCode\": 200\n}\n\n        ";
    /**
     * One forms entry, form "2" with multiple set to true and two instances, "21" and "22", each
     * with a title and hint but no fields.
     */
    public static final String form_1 = "\n                            {\n  \"forms\": [\n    {\n      \"id\": \"2\",\n      \"name\": \"教育背景\",\n      \"hint\": \"已填写2段\",\n      \"multiple\": true,\n      \"instances\": [\n        {\n          \"id\": \"21\",\n          \"title\": \"西藏大学 本科 计算机 2001~2005\",\n          \"hint\": \"完整\"\n        },\n        {\n          \"id\": \"22\",\n          \"title\": \"西藏大学 研究生 计算机 2005~至今\",\n          \"hint\": \"90%\"\n        }\n      ]\n    }\n  ],\n  \"resultCode\": 200\n}\n        ";
    /**
     * Text parsed by both getFormInstance and getEmptyFormInstance: form "1" and instance "21"
     * with ten fields of types text, number, university, boolean, region, select and date (four
     * date fields). Only the first two carry values, one and three entries. The number values 30,
     * 40 and 50 fall inside its number_min 1 to number_max 50. Each date field has a date_flags
     * array of six booleans.
     */
    public static final String form_instance = "\n            {\n  \"form\": {\n    \"id\": \"1\",\n    \"name\": \"个人信息\",\n    \"hint\": \"完整\",\n    \"multiple\": false\n  },\n  \"instance\": {\n    \"id\": \"21\",\n    \"fields\": [\n      {\n        \"id\": \"58732edd60b222fbc40bd711\",\n        \"label\": \"姓名\",\n        \"hint\": \"请填写您的姓名\",\n        \"type\": \"text\",\n        \"multiple\": false,\n        \"required\": true,\n        \"text_min\": 2,\n        \"lines\": 3,\n        \"values\": [\n          {\n            \"value\": \"12\"\n          }\n        ]\n      },\n      {\n        \"id\": \"58732edd60b222fbc40bd721\",\n        \"label\": \"工作年限\",\n        \"hint\": \"请填写您的工作年限\",\n        \"type\": \"number\",\n        \"multiple\": true,\n        \"number_min\": 1,\n        \"number_max\": 50,\n        \"values\": [\n          {\n            \"value\": \"30\"\n          },\n          {\n            \"value\": \"40\"\n          },\n          {\n            \"value\": \"50\"\n          }\n        ]\n      },\n      {\n        \"id\": \"58732edd60b222fbc40bd7c2\",\n        \"label\": \"大学\",\n        \"hint\": \"请选择大学\",\n        \"type\": \"university\"\n      },\n      {\n        \"id\": \"58732edd60b222fbc40bd722\",\n        \"label\": \"是否单身\",\n        \"hint\": \"请选择\",\n        \"type\": \"boolean\"\n      },\n      {\n        \"id\": \"58732edd60b222fbc40bd712\",\n        \"label\": \"居住城市\",\n        \"hint\": \"请选择您当前居住的城市\",\n        \"type\": \"region\",\n        \"mode\": \"all\",\n        \"multiple\": true\n      },\n      {\n        \"id\": \"58732edd60b222fbc40bd713\",\n        \"label\": \"性别\",\n        \"hint\": \"请选择性别\",\n        \"type\": \"select\",\n        \"multiple\": false,\n        \"select\": {\n          \"id\": \"586cc51660b27231ef0d8778\",\n          \"options\": [\n            {\n              \"label\": \"男\",\n              \"value\": \"0\"\n            },\n            {\n              \"label\": \"女\",\n              \"value\": \"1\"\n            }\n          ]\n        }\n      },\n      {\n        \"id\": \"58732edd60b222fbc40bd714\",\n        \"label\": \"生日\",\n        \"hint\": \"请选择生日\",\n        \"type\": \"date\",\n        \"multiple\": false,\n        \"date_flags\": [\n          true,\n          true,\n          true,\n          false,\n          false,\n          false\n        ]\n      },\n      {\n        \"id\": \"58732edd60b222fbc40bd715\",\n        \"label\": \"出生年份\",\n        \"hint\": \"请选择出生年份\",\n        \"type\": \"date\",\n        \"multiple\": false,\n        \"date_flags\": [\n          true,\n          false,\n          false,\n          false,\n          false,\n          false\n        ]\n      },\n      {\n        \"id\": \"58732edd60b222fbc40bd716\",\n        \"label\": \"出生年月\",\n        \"hint\": \"请选择出生年月\",\n        \"type\": \"date\",\n        \"multiple\": false,\n        \"date_flags\": [\n          true,\n          true,\n          false,\n          false,\n          false,\n          false\n        ]\n      },\n      {\n        \"id\": \"58732edd60b222fbc40bd717\",\n        \"label\": \"出生时间\",\n        \"hint\": \"请选择出生时间\",\n        \"type\": \"date\",\n        \"multiple\": false,\n        \"date_flags\": [\n          false,\n          false,\n          false,\n          true,\n          true,\n          true\n        ]\n      }\n    ]\n  },\n  \"resultCode\": 200\n}\n        ";
    /**
     * Payload getForms picks when the integrities sum to 3: a single form "1" with multiple false
     * and no instances.
     */
    public static final String result_1 = "{\n  \"forms\": [\n    {\n      \"id\": \"1\",\n      \"name\": \"个人信息\",\n      \"hint\": \"74%\",\n      \"multiple\": false\n    }\n  ],\n  \"resultCode\": 200\n}";
    /**
     * Payload getForms picks for every other sum: form "2" with two instances and form "3" with
     * six instance entries, both marked multiple.
     */
    public static final String result_2 = "{\n  \"forms\": [\n    {\n      \"id\": \"2\",\n      \"name\": \"教育背景\",\n      \"hint\": \"已填写2段\",\n      \"multiple\": true,\n      \"instances\": [\n        {\n          \"id\": \"21\",\n          \"title\": \"西藏大学 本科 计算机 2001~2005\",\n          \"hint\": \"100%\"\n        },\n        {\n          \"id\": \"22\",\n          \"title\": \"西藏大学 研究生 计算机 2005~至今\",\n          \"hint\": \"90%\"\n        }\n      ]\n    },\n{\n      \"id\": \"3\",\n      \"name\": \"技能证书\",\n      \"hint\": \"已填写2段\",\n      \"multiple\": true,\n      \"instances\": [\n        {\n          \"id\": \"31\",\n          \"title\": \"西藏大学 本科 计算机 2001~2005\",\n          \"hint\": \"100%\"\n        },\n        {\n          \"id\": \"32\",\n          \"title\": \"西藏大学 研究生 计算机 2005~至今\",\n          \"hint\": \"90%\"\n        },\n        {\n          \"id\": \"32\",\n          \"title\": \"西藏大学 研究生 计算机 2005~至今\",\n          \"hint\": \"90%\"\n        },\n        {\n          \"id\": \"33\",\n          \"title\": \"西藏大学 研究生 计算机 2005~至今\",\n          \"hint\": \"90%\"\n        },\n        {\n          \"id\": \"34\",\n          \"title\": \"西藏大学 研究生 计算机 2005~至今\",\n          \"hint\": \"90%\"\n        },\n        {\n          \"id\": \"35\",\n          \"title\": \"西藏大学 研究生 计算机 2005~至今\",\n          \"hint\": \"90%\"\n        }\n      ]\n    }\n  ],\n  \"resultCode\": 200\n}";
    /**
     * Same text updateFormInstance parses: form "2" at integrity 1 and instance "21", whose title
     * and hint differ from those in create_form_instance.
     */
    public static final String update_form_instance = "\n{\n  \"form\": {\n    \"id\": \"2\",\n    \"name\": \"个人信息\",\n    \"hint\": \"90%\",\n    \"integrity\" : 1\n  },\n  \"instance\": {\n    \"id\": \"21\",\n    \"title\": \"西藏大学 本科 计算机 2001~2005!!!!\",\n    \"hint\": \"完整!!\"\n  },\n  \"resultCode\": 200\n}\n\n        ";
    /**
     * The single Companion is built when the class loads, passing a null marker that the receiving
     * constructor never reads.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * The context is only null-checked and never stored, so no Android resource is held; passing
     * null throws here, before any method can be called.
     */
    public MockFormApi(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    @Override
    public Observable<FormInstanceResponse> createFormInstance(String formId, List<Field> fields) {
        // Both arguments are checked for null only; neither reaches the response, so creating
        // against any form id or field list yields form "1" and instance "21".
        Intrinsics.checkParameterIsNotNull(formId, "formId");
        Intrinsics.checkParameterIsNotNull(fields, "fields");
        // Observable.just takes an already-built value, so the JSON is parsed now, at call time,
        // not on subscription. A parse failure would throw from this method instead of arriving
        // through onError. Every subscriber to this Observable receives the same parsed object, so
        // a change one subscriber makes to it is seen by the others.
        Observable observable = Observable.just(JSON.parseObject("\n{\n  \"form\": {\n    \"id\": \"1\",\n    \"name\": \"个人信息\",\n    \"hint\": \"90%\",\n    \"integrity\" : 1\n  },\n  \"instance\": {\n    \"id\": \"21\",\n    \"title\": \"西藏大学 本科 计算机 2001~2005\",\n    \"hint\": \"完整\"\n  },\n  \"resultCode\": 200\n}\n\n        ", FormInstanceResponse.class));
        // Observable.just never returns null, so this check cannot fail; the string is only the
        // text that would be reported if it did.
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.just(JSON.par…nceResponse::class.java))");
        return observable;
    }

    @Override
    public Observable<FormInstanceResponse> deleteFormInstance(String instanceId) {
        // instanceId is not used for any lookup; deleting any id yields form "2" at integrity 4
        // and a response that holds no instance.
        Intrinsics.checkParameterIsNotNull(instanceId, "instanceId");
        // Parsed eagerly like the other methods, so a new response object is built on each call
        // and the results of two deletes share nothing.
        Observable observable = Observable.just(JSON.parseObject("\n{\n  \"form\": {\n    \"id\": \"2\",\n    \"name\": \"教育背景\",\n    \"hint\": \"0%\",\n    \"integrity\": 4\n  },\n  \"resultCode\": 200\n}\n\n        ", FormInstanceResponse.class));
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.just(JSON.par…nceResponse::class.java))");
        return observable;
    }

    @Override
    public Observable<FormInstanceResponse> getEmptyFormInstance(String formId) {
        // formId is only null-checked. The literal below is character for character the one
        // getFormInstance parses, so both methods give equal content for any argument. Each call
        // parses a fresh object, so the results of the two methods never share field or value
        // objects.
        Intrinsics.checkParameterIsNotNull(formId, "formId");
        Observable observable = Observable.just(JSON.parseObject("\n            {\n  \"form\": {\n    \"id\": \"1\",\n    \"name\": \"个人信息\",\n    \"hint\": \"完整\",\n    \"multiple\": false\n  },\n  \"instance\": {\n    \"id\": \"21\",\n    \"fields\": [\n      {\n        \"id\": \"58732edd60b222fbc40bd711\",\n        \"label\": \"姓名\",\n        \"hint\": \"请填写您的姓名\",\n        \"type\": \"text\",\n        \"multiple\": false,\n        \"required\": true,\n        \"text_min\": 2,\n        \"lines\": 3,\n        \"values\": [\n          {\n            \"value\": \"12\"\n          }\n        ]\n      },\n      {\n        \"id\": \"58732edd60b222fbc40bd721\",\n        \"label\": \"工作年限\",\n        \"hint\": \"请填写您的工作年限\",\n        \"type\": \"number\",\n        \"multiple\": true,\n        \"number_min\": 1,\n        \"number_max\": 50,\n        \"values\": [\n          {\n            \"value\": \"30\"\n          },\n          {\n            \"value\": \"40\"\n          },\n          {\n            \"value\": \"50\"\n          }\n        ]\n      },\n      {\n        \"id\": \"58732edd60b222fbc40bd7c2\",\n        \"label\": \"大学\",\n        \"hint\": \"请选择大学\",\n        \"type\": \"university\"\n      },\n      {\n        \"id\": \"58732edd60b222fbc40bd722\",\n        \"label\": \"是否单身\",\n        \"hint\": \"请选择\",\n        \"type\": \"boolean\"\n      },\n      {\n        \"id\": \"58732edd60b222fbc40bd712\",\n        \"label\": \"居住城市\",\n        \"hint\": \"请选择您当前居住的城市\",\n        \"type\": \"region\",\n        \"mode\": \"all\",\n        \"multiple\": true\n      },\n      {\n        \"id\": \"58732edd60b222fbc40bd713\",\n        \"label\": \"性别\",\n        \"hint\": \"请选择性别\",\n        \"type\": \"select\",\n        \"multiple\": false,\n        \"select\": {\n          \"id\": \"586cc51660b27231ef0d8778\",\n          \"options\": [\n            {\n              \"label\": \"男\",\n              \"value\": \"0\"\n            },\n            {\n              \"label\": \"女\",\n              \"value\": \"1\"\n            }\n          ]\n        }\n      },\n      {\n        \"id\": \"58732edd60b222fbc40bd714\",\n        \"label\": \"生日\",\n        \"hint\": \"请选择生日\",\n        \"type\": \"date\",\n        \"multiple\": false,\n        \"date_flags\": [\n          true,\n          true,\n          true,\n          false,\n          false,\n          false\n        ]\n      },\n      {\n        \"id\": \"58732edd60b222fbc40bd715\",\n        \"label\": \"出生年份\",\n        \"hint\": \"请选择出生年份\",\n        \"type\": \"date\",\n        \"multiple\": false,\n        \"date_flags\": [\n          true,\n          false,\n          false,\n          false,\n          false,\n          false\n        ]\n      },\n      {\n        \"id\": \"58732edd60b222fbc40bd716\",\n        \"label\": \"出生年月\",\n        \"hint\": \"请选择出生年月\",\n        \"type\": \"date\",\n        \"multiple\": false,\n        \"date_flags\": [\n          true,\n          true,\n          false,\n          false,\n          false,\n          false\n        ]\n      },\n      {\n        \"id\": \"58732edd60b222fbc40bd717\",\n        \"label\": \"出生时间\",\n        \"hint\": \"请选择出生时间\",\n        \"type\": \"date\",\n        \"multiple\": false,\n        \"date_flags\": [\n          false,\n          false,\n          false,\n          true,\n          true,\n          true\n        ]\n      }\n    ]\n  },\n  \"resultCode\": 200\n}\n        ", FormInstanceResponse.class));
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.just(JSON.par…nceResponse::class.java))");
        return observable;
    }

    @Override
    public Observable<FormInstanceResponse> getFormInstance(String instanceId) {
        // instanceId is ignored beyond the null check; every id, including one never returned by
        // createFormInstance, yields instance "21" with the same ten fields.
        Intrinsics.checkParameterIsNotNull(instanceId, "instanceId");
        Observable observable = Observable.just(JSON.parseObject("\n            {\n  \"form\": {\n    \"id\": \"1\",\n    \"name\": \"个人信息\",\n    \"hint\": \"完整\",\n    \"multiple\": false\n  },\n  \"instance\": {\n    \"id\": \"21\",\n    \"fields\": [\n      {\n        \"id\": \"58732edd60b222fbc40bd711\",\n        \"label\": \"姓名\",\n        \"hint\": \"请填写您的姓名\",\n        \"type\": \"text\",\n        \"multiple\": false,\n        \"required\": true,\n        \"text_min\": 2,\n        \"lines\": 3,\n        \"values\": [\n          {\n            \"value\": \"12\"\n          }\n        ]\n      },\n      {\n        \"id\": \"58732edd60b222fbc40bd721\",\n        \"label\": \"工作年限\",\n        \"hint\": \"请填写您的工作年限\",\n        \"type\": \"number\",\n        \"multiple\": true,\n        \"number_min\": 1,\n        \"number_max\": 50,\n        \"values\": [\n          {\n            \"value\": \"30\"\n          },\n          {\n            \"value\": \"40\"\n          },\n          {\n            \"value\": \"50\"\n          }\n        ]\n      },\n      {\n        \"id\": \"58732edd60b222fbc40bd7c2\",\n        \"label\": \"大学\",\n        \"hint\": \"请选择大学\",\n        \"type\": \"university\"\n      },\n      {\n        \"id\": \"58732edd60b222fbc40bd722\",\n        \"label\": \"是否单身\",\n        \"hint\": \"请选择\",\n        \"type\": \"boolean\"\n      },\n      {\n        \"id\": \"58732edd60b222fbc40bd712\",\n        \"label\": \"居住城市\",\n        \"hint\": \"请选择您当前居住的城市\",\n        \"type\": \"region\",\n        \"mode\": \"all\",\n        \"multiple\": true\n      },\n      {\n        \"id\": \"58732edd60b222fbc40bd713\",\n        \"label\": \"性别\",\n        \"hint\": \"请选择性别\",\n        \"type\": \"select\",\n        \"multiple\": false,\n        \"select\": {\n          \"id\": \"586cc51660b27231ef0d8778\",\n          \"options\": [\n            {\n              \"label\": \"男\",\n              \"value\": \"0\"\n            },\n            {\n              \"label\": \"女\",\n              \"value\": \"1\"\n            }\n          ]\n        }\n      },\n      {\n        \"id\": \"58732edd60b222fbc40bd714\",\n        \"label\": \"生日\",\n        \"hint\": \"请选择生日\",\n        \"type\": \"date\",\n        \"multiple\": false,\n        \"date_flags\": [\n          true,\n          true,\n          true,\n          false,\n          false,\n          false\n        ]\n      },\n      {\n        \"id\": \"58732edd60b222fbc40bd715\",\n        \"label\": \"出生年份\",\n        \"hint\": \"请选择出生年份\",\n        \"type\": \"date\",\n        \"multiple\": false,\n        \"date_flags\": [\n          true,\n          false,\n          false,\n          false,\n          false,\n          false\n        ]\n      },\n      {\n        \"id\": \"58732edd60b222fbc40bd716\",\n        \"label\": \"出生年月\",\n        \"hint\": \"请选择出生年月\",\n        \"type\": \"date\",\n        \"multiple\": false,\n        \"date_flags\": [\n          true,\n          true,\n          false,\n          false,\n          false,\n          false\n        ]\n      },\n      {\n        \"id\": \"58732edd60b222fbc40bd717\",\n        \"label\": \"出生时间\",\n        \"hint\": \"请选择出生时间\",\n        \"type\": \"date\",\n        \"multiple\": false,\n        \"date_flags\": [\n          false,\n          false,\n          false,\n          true,\n          true,\n          true\n        ]\n      }\n    ]\n  },\n  \"resultCode\": 200\n}\n        ", FormInstanceResponse.class));
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.just(JSON.par…nceResponse::class.java))");
        return observable;
    }

    @Override
    public Observable<FormsResponse> getForms(String target, int... integrities) {
        // target is checked but unused. With varargs, calling getForms(target) with no ints passes
        // an empty array, not null, so the integrities check below passes and the sum is 0.
        Intrinsics.checkParameterIsNotNull(target, "target");
        Intrinsics.checkParameterIsNotNull(integrities, "integrities");
        Observable observable;
        // The payload choice rests only on the value ArraysKt.sum returns for integrities: exactly 3
        // selects the result_1 payload, and any other value selects the result_2 payload. target
        // never affects the result.
        if (ArraysKt.sum(integrities) == 3) {
            // A single form, "1", with no instances, parsed into a FormsResponse.
            observable = Observable.just(JSON.parseObject("{\n  \"forms\": [\n    {\n      \"id\": \"1\",\n      \"name\": \"个人信息\",\n      \"hint\": \"74%\",\n      \"multiple\": false\n    }\n  ],\n  \"resultCode\": 200\n}", FormsResponse.class));
            Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.just(JSON.par…rmsResponse::class.java))");
        } else {
            // Two forms, with two and six instance entries, parsed into a FormsResponse.
            observable = Observable.just(JSON.parseObject("{\n  \"forms\": [\n    {\n      \"id\": \"2\",\n      \"name\": \"教育背景\",\n      \"hint\": \"已填写2段\",\n      \"multiple\": true,\n      \"instances\": [\n        {\n          \"id\": \"21\",\n          \"title\": \"西藏大学 本科 计算机 2001~2005\",\n          \"hint\": \"100%\"\n        },\n        {\n          \"id\": \"22\",\n          \"title\": \"西藏大学 研究生 计算机 2005~至今\",\n          \"hint\": \"90%\"\n        }\n      ]\n    },\n{\n      \"id\": \"3\",\n      \"name\": \"技能证书\",\n      \"hint\": \"已填写2段\",\n      \"multiple\": true,\n      \"instances\": [\n        {\n          \"id\": \"31\",\n          \"title\": \"西藏大学 本科 计算机 2001~2005\",\n          \"hint\": \"100%\"\n        },\n        {\n          \"id\": \"32\",\n          \"title\": \"西藏大学 研究生 计算机 2005~至今\",\n          \"hint\": \"90%\"\n        },\n        {\n          \"id\": \"32\",\n          \"title\": \"西藏大学 研究生 计算机 2005~至今\",\n          \"hint\": \"90%\"\n        },\n        {\n          \"id\": \"33\",\n          \"title\": \"西藏大学 研究生 计算机 2005~至今\",\n          \"hint\": \"90%\"\n        },\n        {\n          \"id\": \"34\",\n          \"title\": \"西藏大学 研究生 计算机 2005~至今\",\n          \"hint\": \"90%\"\n        },\n        {\n          \"id\": \"35\",\n          \"title\": \"西藏大学 研究生 计算机 2005~至今\",\n          \"hint\": \"90%\"\n        }\n      ]\n    }\n  ],\n  \"resultCode\": 200\n}", FormsResponse.class));
            Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.just(JSON.par…rmsResponse::class.java))");
        }
        // Both branches assign observable before this point, so the method always returns one of
        // the two payloads and never an unset value.
        return observable;
    }

    @Override
    public Observable<FormInstanceResponse> updateFormInstance(String instanceId, List<Field> fields) {
        // Neither instanceId nor fields reaches the response; updating any instance with any
        // fields returns the same form "2" and instance "21".
        Intrinsics.checkParameterIsNotNull(instanceId, "instanceId");
        Intrinsics.checkParameterIsNotNull(fields, "fields");
        // The title and hint here differ from those createFormInstance returns for the same
        // instance "21", so a screen refreshed from this response shows different text than one
        // refreshed after a create.
        Observable observable = Observable.just(JSON.parseObject("\n{\n  \"form\": {\n    \"id\": \"2\",\n    \"name\": \"个人信息\",\n    \"hint\": \"90%\",\n    \"integrity\" : 1\n  },\n  \"instance\": {\n    \"id\": \"21\",\n    \"title\": \"西藏大学 本科 计算机 2001~2005!!!!\",\n    \"hint\": \"完整!!\"\n  },\n  \"resultCode\": 200\n}\n\n        ", FormInstanceResponse.class));
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.just(JSON.par…nceResponse::class.java))");
        return observable;
    }


    /**
     * Has no members beyond its two constructors; outside code reaches it only through the static
     * Companion field.
     */
    public static final class Companion {
        /**
         * Private, so the marker-taking constructor is the only way to create a Companion from
         * outside this nested class.
         */
        private Companion() {}

        /**
         * Delegates to the private constructor and ignores marker; the static field above passes
         * null here.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
