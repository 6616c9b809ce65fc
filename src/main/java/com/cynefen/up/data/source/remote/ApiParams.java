/*
 * Holds a fixed set of short string keys, such as "uid", "city_id" or "push_token", and hands them
 * out through getters on one shared holder object. The strings live in private static fields of
 * the nested Companion class, each paired with a final getter that returns it unchanged. The
 * interface exposes a ready-made Companion instance as its static field, so callers write
 * ApiParams.Companion.getUID(). No getter takes arguments, reads per-instance state or depends on
 * call order; the only shared state is the static fields, set once when Companion is initialized.
 */
package com.cynefen.up.data.source.remote;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Declares no abstract methods; its members are the nested Companion type and the Companion field
 * that holds an instance of it.
 */
public interface ApiParams {

    /**
     * A class nested in an interface is implicitly static, so Companion needs no ApiParams
     * instance; being final, it cannot be subclassed to override the getters.
     */
    final class Companion {

        /**
         * Every field from here down is private static and not final, so only code inside
         * Companion could reassign one; nothing shown does, so each getter returns the literal
         * assigned here. Spelling is mixed across the set: some values are camelCase
         * ("followUid"), some snake_case ("city_id"), and the field name does not tell which, so a
         * caller must use the getter rather than retype the string.
         */
        private static String SIG = "sig";
        private static String AT = "at";
        private static String UID = "uid";
        private static String RESOLUTION = "resolution";
        private static String GENDER = "gender";
        private static String VERSION = "version";
        /**
         * The value "v" is also assigned to V below, so getAPI_VERSION() and getV() return equal
         * strings; changing one field leaves the other as it was.
         */
        private static String API_VERSION = "v";
        /**
         * Unlike the fields around it, this holds the digits "13" rather than a word; since it is
         * a String, a caller that needs a number must parse it, and Integer.parseInt would give
         * 13.
         */
        private static String API_VERSION_VALUE = "13";
        private static String EXCEPTION = "exception";
        private static String STACK_TRACE = "stack_trace";
        private static String LOG = "log";
        private static String LOGCAT = "logcat";
        private static String SUBJECT = "subject";
        private static String CONTENT = "content";
        private static String ADDRESS_NAME = "addressName";
        private static String LATITUDE = "latitude";
        private static String LONGITUDE = "longitude";
        private static String CITY = "city";
        private static String LIMIT = "limit";
        private static String SORT = "sort";
        private static String PID = "pid";
        private static String BATCH = "batch";
        /**
         * Same literal as API_VERSION above; the two fields are independent, so keeping them equal
         * depends on editing both.
         */
        private static String V = "v";
        private static String USER = "user";
        private static String EMAIL = "email";
        private static String FAVOR = "favor";
        private static String FOLLOWUID = "followUid";
        private static String FOLLOW = "follow";
        private static String PROVIDER = "provider";
        private static String ACCESS = "access";
        private static String OPENID4QQT = "openid4qqt";
        private static String OPENID4WECHAT = "openid4wechat";
        private static String NAME = "name";
        private static String EDUCATION = "education";
        private static String MAJOR = "major";
        private static String UNIVERSITY = "university";
        private static String COLLEGE = "college";
        private static String LIKE = "like";
        private static String CID = "cid";
        private static String CURRENTCITY = "currentCity";
        /**
         * LOCALE and COUNTRY are separate keys with distinct values; neither is derived from the
         * other here.
         */
        private static String LOCALE = "locale";
        private static String COUNTRY = "country";
        private static String PASSWORD = "password";
        private static String NEWPASSWORD = "newPassword";
        private static String USERNAME = "username";
        private static String SKIP = "skip";
        private static String MEMBERCARD = "memberCard";
        private static String CHANNEL = "channel";
        /**
         * The field name and its value differ in spelling: the name is ADMISSINDATE while the
         * string is "admissionDate", so a search for the string will not find the field name.
         */
        private static String ADMISSINDATE = "admissionDate";
        private static String GRADUATIONDATE = "graduationDate";
        private static String PHONE = "phone";
        private static String ZIP = "zip";
        private static String ADDRESS = "address";
        private static String INTENTION = "intention";
        private static String KIND = "kind";
        private static String SEARCH = "search";
        private static String DATA = "data";
        private static String GID = "gid";
        private static String KEYWORD = "keyword";
        private static String CATEGORY = "category";
        private static String MAKERS = "makers";
        private static String INCLUDE_BOUNDARY = "includeBoundary";
        /**
         * The value is "deleteImages", not "deletedImages"; code that matches on the string must
         * use the value, not the field name.
         */
        private static String DELETED_IMAGES = "deleteImages";
        private static String CHECK_ONLY_NAME = "check_only_name";
        /**
         * Starts a run of ten *_SECTION fields. Most values are plural ("profiles", "works"), but
         * OBJECTIVE_SECTION is "objective". EDUCTION_SECTION holds "educations", which differs
         * from EDUCATION ("education") only by the trailing s, so the two are easy to swap by
         * mistake.
         */
        private static String PROFILES_SECTION = "profiles";
        private static String EXPERIENCES_SECTION = "experiences";
        private static String EDUCTION_SECTION = "educations";
        private static String OBJECTIVE_SECTION = "objective";
        private static String WORK_SECTION = "works";
        private static String SKILLS_SECTION = "skills";
        private static String HONORS_SECTION = "honors";
        private static String ISSUES_SECTION = "issues";
        private static String HOBBIES_SECTION = "hobbies";
        private static String OTHERS_SECTION = "others";
        /**
         * SECTIONS is a separate key, "sections", and is not built from the ten values above.
         */
        private static String SECTIONS = "sections";
        private static String REQUIRE_VISITORS = "require_visitors";
        private static String WORK_TIME = "work_time";
        private static String CITY_ID = "city_id";
        private static String DAY_PAY = "day_pay";
        private static String FAVORITE = "favorite";
        private static String CONFIRM = "confirm";
        private static String ONBOARD = "onboard";
        private static String REQUEST_ID = "request_id";
        /**
         * Two device keys with different spellings: this one is "device_id", the next is
         * "deviceId". Whichever one a caller picks is sent as that exact string, so switching
         * getters changes the key.
         */
        private static String DEVICE_ID_WITH_UNDERSCORE = "device_id";
        private static String DEVICE_ID = "deviceId";
        private static String DEVICE_TYPE = "deviceType";
        /**
         * DEVICE_NAME and ANDROID_VERSION use snake_case while DEVICE_TYPE just above uses
         * camelCase ("deviceType").
         */
        private static String DEVICE_NAME = "device_name";
        private static String ANDROID_VERSION = "android_version";
        private static String CREATED_AT = "createdAt";
        private static String REDIRECT = "redirect";
        /**
         * The field is named VERIFY_CODE but its value is the three letters "pin".
         */
        private static String VERIFY_CODE = "pin";
        private static String TYPE = "type";
        private static String MESSAGE = "message";
        private static String RELATION = "relation";
        private static String TARGET_ID = "targetId";
        private static String PLATFORM = "platform";
        private static String TAGS_ID = "tagsId";
        private static String TAGS = "tags";
        private static String INTENT_NAME = "intentName";
        private static String START_DATE = "start_date";
        private static String ASK = "ask";
        private static String COMMENT_ID = "commentId";
        private static String READ_INFO = "readInfo";
        private static String FILTER = "filter";
        private static String CONDITION = "condition";
        private static String RESUME_ID = "resumeId";
        private static String WORD = "word";
        private static String CAREER_ID = "careerId";
        private static String REPLY = "reply";
        private static String MODULE = "module";
        /**
         * The name is used as it stands; the value is the camelCase "qiniuUploadKey".
         */
        private static String QINIU_UPLOAD_KEY = "qiniuUploadKey";
        private static String DURATION = "duration";
        private static String SHARE_TYPE = "shareType";
        private static String SHARE_ID = "shareId";
        private static String FLAG = "flag";
        private static String MEDIA = "media";
        private static String PUSH_TYPE = "push_type";
        private static String PUSH_TOKEN = "push_token";
        /**
         * CATEGORY_IDS is "category_ids", distinct from CATEGORY ("category") and KEYS from KEY;
         * each is looked up by its own exact string.
         */
        private static String CATEGORY_IDS = "category_ids";
        private static String HAS_UNIVERSITY = "hasUniversity";
        private static String KEY = "key";
        private static String INTEGRITY = "integrity";
        private static String KEYS = "keys";
        private static String TARGET = "target";
        private static String FORM_ID = "form_id";
        private static String INSTANCE_ID = "instance_id";
        private static String FIELDS = "fields";
        private static String LEAF_ONLY = "leaf_only";
        private static String PAGE_ID = "page_id";
        private static String PREVIOUS = "previous";
        private static String INVITATION_ID = "invitation_id";
        private static String REFRESH_AT = "refresh_at";
        private static String MESSAGE_ID = "message_id";
        /**
         * The plain "id" is distinct from the other id keys (PID, CID, GID, TARGET_ID, MESSAGE_ID
         * and the rest), which each carry their own prefix or suffix.
         */
        private static String ID = "id";

        /**
         * Being private, this constructor is reachable only through the public one below or from
         * inside Companion.
         */
        private Companion() {
        }

        // Entry point used by the interface's singleton; the marker is ignored.
        public Companion(DefaultConstructorMarker marker) {
            // Constructing does no work: the strings are static, assigned once at class
            // initialization and not per instance, so every Companion instance returns the same
            // values.
            this();
        }

        /**
         * Each getter from here down is final, takes no arguments and returns its field with no
         * check or transformation; they are instance methods, so a caller reaches them through an
         * instance such as ApiParams.Companion.
         */
        public final String getSIG() {
            return SIG;
        }

        public final String getAT() {
            return AT;
        }

        public final String getUID() {
            return UID;
        }

        public final String getRESOLUTION() {
            return RESOLUTION;
        }

        public final String getGENDER() {
            return GENDER;
        }

        public final String getVERSION() {
            return VERSION;
        }

        /**
         * Returns "v", the same string getV() returns.
         */
        public final String getAPI_VERSION() {
            return API_VERSION;
        }

        /**
         * Returns the one value in the set that is digits rather than a key word, "13", as a
         * String.
         */
        public final String getAPI_VERSION_VALUE() {
            return API_VERSION_VALUE;
        }

        public final String getEXCEPTION() {
            return EXCEPTION;
        }

        public final String getSTACK_TRACE() {
            return STACK_TRACE;
        }

        public final String getLOG() {
            return LOG;
        }

        public final String getLOGCAT() {
            return LOGCAT;
        }

        public final String getSUBJECT() {
            return SUBJECT;
        }

        public final String getCONTENT() {
            return CONTENT;
        }

        public final String getADDRESS_NAME() {
            return ADDRESS_NAME;
        }

        public final String getLATITUDE() {
            return LATITUDE;
        }

        public final String getLONGITUDE() {
            return LONGITUDE;
        }

        public final String getCITY() {
            return CITY;
        }

        public final String getLIMIT() {
            return LIMIT;
        }

        public final String getSORT() {
            return SORT;
        }

        public final String getPID() {
            return PID;
        }

        public final String getBATCH() {
            return BATCH;
        }

        /**
         * Equal in value to getAPI_VERSION(); a caller using either gets "v".
         */
        public final String getV() {
            return V;
        }

        public final String getUSER() {
            return USER;
        }

        public final String getEMAIL() {
            return EMAIL;
        }

        public final String getFAVOR() {
            return FAVOR;
        }

        public final String getFOLLOWUID() {
            return FOLLOWUID;
        }

        public final String getFOLLOW() {
            return FOLLOW;
        }

        public final String getPROVIDER() {
            return PROVIDER;
        }

        public final String getACCESS() {
            return ACCESS;
        }

        public final String getOPENID4QQT() {
            return OPENID4QQT;
        }

        public final String getOPENID4WECHAT() {
            return OPENID4WECHAT;
        }

        public final String getNAME() {
            return NAME;
        }

        public final String getEDUCATION() {
            return EDUCATION;
        }

        public final String getMAJOR() {
            return MAJOR;
        }

        public final String getUNIVERSITY() {
            return UNIVERSITY;
        }

        public final String getCOLLEGE() {
            return COLLEGE;
        }

        public final String getLIKE() {
            return LIKE;
        }

        public final String getCID() {
            return CID;
        }

        public final String getCURRENTCITY() {
            return CURRENTCITY;
        }

        public final String getLOCALE() {
            return LOCALE;
        }

        public final String getCOUNTRY() {
            return COUNTRY;
        }

        public final String getPASSWORD() {
            return PASSWORD;
        }

        public final String getNEWPASSWORD() {
            return NEWPASSWORD;
        }

        public final String getUSERNAME() {
            return USERNAME;
        }

        public final String getSKIP() {
            return SKIP;
        }

        public final String getMEMBERCARD() {
            return MEMBERCARD;
        }

        public final String getCHANNEL() {
            return CHANNEL;
        }

        /**
         * Returns "admissionDate" even though the getter name reads ADMISSINDATE.
         */
        public final String getADMISSINDATE() {
            return ADMISSINDATE;
        }

        public final String getGRADUATIONDATE() {
            return GRADUATIONDATE;
        }

        public final String getPHONE() {
            return PHONE;
        }

        public final String getZIP() {
            return ZIP;
        }

        public final String getADDRESS() {
            return ADDRESS;
        }

        public final String getINTENTION() {
            return INTENTION;
        }

        public final String getKIND() {
            return KIND;
        }

        public final String getSEARCH() {
            return SEARCH;
        }

        public final String getDATA() {
            return DATA;
        }

        public final String getGID() {
            return GID;
        }

        public final String getKEYWORD() {
            return KEYWORD;
        }

        public final String getCATEGORY() {
            return CATEGORY;
        }

        public final String getMAKERS() {
            return MAKERS;
        }

        public final String getINCLUDE_BOUNDARY() {
            return INCLUDE_BOUNDARY;
        }

        /**
         * Returns "deleteImages"; the getter name says DELETED.
         */
        public final String getDELETED_IMAGES() {
            return DELETED_IMAGES;
        }

        public final String getCHECK_ONLY_NAME() {
            return CHECK_ONLY_NAME;
        }

        public final String getPROFILES_SECTION() {
            return PROFILES_SECTION;
        }

        public final String getEXPERIENCES_SECTION() {
            return EXPERIENCES_SECTION;
        }

        /**
         * Returns "educations", while getEDUCATION() returns "education".
         */
        public final String getEDUCTION_SECTION() {
            return EDUCTION_SECTION;
        }

        public final String getOBJECTIVE_SECTION() {
            return OBJECTIVE_SECTION;
        }

        public final String getWORK_SECTION() {
            return WORK_SECTION;
        }

        public final String getSKILLS_SECTION() {
            return SKILLS_SECTION;
        }

        public final String getHONORS_SECTION() {
            return HONORS_SECTION;
        }

        public final String getISSUES_SECTION() {
            return ISSUES_SECTION;
        }

        public final String getHOBBIES_SECTION() {
            return HOBBIES_SECTION;
        }

        public final String getOTHERS_SECTION() {
            return OTHERS_SECTION;
        }

        public final String getSECTIONS() {
            return SECTIONS;
        }

        public final String getREQUIRE_VISITORS() {
            return REQUIRE_VISITORS;
        }

        public final String getWORK_TIME() {
            return WORK_TIME;
        }

        public final String getCITY_ID() {
            return CITY_ID;
        }

        public final String getDAY_PAY() {
            return DAY_PAY;
        }

        public final String getFAVORITE() {
            return FAVORITE;
        }

        public final String getCONFIRM() {
            return CONFIRM;
        }

        public final String getONBOARD() {
            return ONBOARD;
        }

        public final String getREQUEST_ID() {
            return REQUEST_ID;
        }

        /**
         * Returns "device_id"; getDEVICE_ID() below returns "deviceId".
         */
        public final String getDEVICE_ID_WITH_UNDERSCORE() {
            return DEVICE_ID_WITH_UNDERSCORE;
        }

        public final String getDEVICE_ID() {
            return DEVICE_ID;
        }

        public final String getDEVICE_TYPE() {
            return DEVICE_TYPE;
        }

        public final String getDEVICE_NAME() {
            return DEVICE_NAME;
        }

        public final String getANDROID_VERSION() {
            return ANDROID_VERSION;
        }

        public final String getCREATED_AT() {
            return CREATED_AT;
        }

        public final String getREDIRECT() {
            return REDIRECT;
        }

        /**
         * Returns "pin", not a string built from the getter name.
         */
        public final String getVERIFY_CODE() {
            return VERIFY_CODE;
        }

        public final String getTYPE() {
            return TYPE;
        }

        public final String getMESSAGE() {
            return MESSAGE;
        }

        public final String getRELATION() {
            return RELATION;
        }

        public final String getTARGET_ID() {
            return TARGET_ID;
        }

        public final String getPLATFORM() {
            return PLATFORM;
        }

        public final String getTAGS_ID() {
            return TAGS_ID;
        }

        public final String getTAGS() {
            return TAGS;
        }

        public final String getINTENT_NAME() {
            return INTENT_NAME;
        }

        public final String getSTART_DATE() {
            return START_DATE;
        }

        public final String getASK() {
            return ASK;
        }

        public final String getCOMMENT_ID() {
            return COMMENT_ID;
        }

        public final String getREAD_INFO() {
            return READ_INFO;
        }

        public final String getFILTER() {
            return FILTER;
        }

        public final String getCONDITION() {
            return CONDITION;
        }

        public final String getRESUME_ID() {
            return RESUME_ID;
        }

        public final String getWORD() {
            return WORD;
        }

        public final String getCAREER_ID() {
            return CAREER_ID;
        }

        public final String getREPLY() {
            return REPLY;
        }

        public final String getMODULE() {
            return MODULE;
        }

        public final String getQINIU_UPLOAD_KEY() {
            return QINIU_UPLOAD_KEY;
        }

        public final String getDURATION() {
            return DURATION;
        }

        public final String getSHARE_TYPE() {
            return SHARE_TYPE;
        }

        public final String getSHARE_ID() {
            return SHARE_ID;
        }

        public final String getFLAG() {
            return FLAG;
        }

        public final String getMEDIA() {
            return MEDIA;
        }

        public final String getPUSH_TYPE() {
            return PUSH_TYPE;
        }

        public final String getPUSH_TOKEN() {
            return PUSH_TOKEN;
        }

        /**
         * Returns "category_ids", distinct from getCATEGORY()'s "category".
         */
        public final String getCATEGORY_IDS() {
            return CATEGORY_IDS;
        }

        public final String getHAS_UNIVERSITY() {
            return HAS_UNIVERSITY;
        }

        public final String getKEY() {
            return KEY;
        }

        public final String getINTEGRITY() {
            return INTEGRITY;
        }

        public final String getKEYS() {
            return KEYS;
        }

        public final String getTARGET() {
            return TARGET;
        }

        public final String getFORM_ID() {
            return FORM_ID;
        }

        public final String getINSTANCE_ID() {
            return INSTANCE_ID;
        }

        public final String getFIELDS() {
            return FIELDS;
        }

        public final String getLEAF_ONLY() {
            return LEAF_ONLY;
        }

        public final String getPAGE_ID() {
            return PAGE_ID;
        }

        public final String getPREVIOUS() {
            return PREVIOUS;
        }

        public final String getINVITATION_ID() {
            return INVITATION_ID;
        }

        public final String getREFRESH_AT() {
            return REFRESH_AT;
        }

        public final String getMESSAGE_ID() {
            return MESSAGE_ID;
        }

        /**
         * Returns "id", the plain key with no prefix.
         */
        public final String getID() {
            return ID;
        }
    }

    /**
     * Interface fields are implicitly public, static and final, so this instance is created once
     * when ApiParams is initialized and cannot be replaced. The null argument is accepted by the
     * marker constructor above and does not change the result. The field shares its name with the
     * nested class: as an expression, ApiParams.Companion means this field; as a type, it means
     * the class.
     */
    static final Companion Companion = new Companion(null);
}
