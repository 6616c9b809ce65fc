// Stands in for the app server's account endpoints (LoginApiImpl, CVLoginApiImpl, RegistApiImpl, VerifyApiImpl,
// BindPhoneApiImpl, RetrievePasswordApiImpl, ChangePasswordApiImpl, AccountInfoApiImpl, PushApiImpl):
// SMS codes (printed on the console, as a gateway would deliver them), registration, log-in, tokens, phone, password.
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.*;

import static standin.server.StandinServer.*;

final class Accounts {
    private static final long CODE_LIFETIME = 10 * 60 * 1000L;
    private static final Set<String> CODE_TYPES = Set.of("register", "bind_phone", "retrieve_password");
    private static final Random RANDOM = new Random();

    private Accounts() {
    }

    /** The per-account state the requests change. */
    static void init(JSONObject acc) {
        acc.putIfAbsent("tokens", new JSONArray());
        for (String k : new String[]{"applied", "favorites", "blocked_jobs", "blocked_companies"}) acc.putIfAbsent(k, new JSONObject());
        for (String k : new String[]{"viewed", "job_categories"}) acc.putIfAbsent(k, new JSONArray());
    }

    static void register(StandinServer s) {
        Map<String, JSONObject> codes = new HashMap<>();

        s.on("POST", "account/pin\\.json", Auth.OPEN, r -> {
            String phone = phone(r.p("phone")), type = r.p("type");
            if (!CODE_TYPES.contains(type)) throw fail("unknown code type " + type);
            JSONObject owner = byLogin(s, phone);
            if (type.equals("register") && owner != null) throw fail("this phone number is already registered");
            if (type.equals("retrieve_password") && owner == null) throw fail("no account has this phone number");
            if (type.equals("bind_phone") && owner != null) throw fail("this phone number is already bound to an account");
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            codes.put(phone + "/" + type, new JSONObject().fluentPut("code", code).fluentPut("expires", now() + CODE_LIFETIME));
            String text = "Your verification code (" + type + ") is " + code + ", valid for 10 minutes.";
            s.smsOutbox.add(new String[]{phone, text});
            System.out.println("[SMS to " + phone + "] " + text);
            return ok();
        });

        s.on("POST", "account/register\\.json", Auth.OPEN, r -> {
            String phone = phone(r.p("phone"));
            if (byLogin(s, phone) != null) throw fail("this phone number is already registered");
            useCode(codes, phone, "register", r.p("pin"));
            JSONObject acc = new JSONObject().fluentPut("id", s.newId("u")).fluentPut("phone", phone)
                    .fluentPut("password", r.p("password")).fluentPut("channel", r.opt("channel"));
            init(acc);
            s.db.getJSONArray("accounts").add(acc);
            return login(acc, r);
        });

        StandinServer.Handler passwordLogin = r -> {
            JSONObject acc = byLogin(s, r.p("user"));
            if (acc == null || !r.p("password").equals(acc.getString("password"))) throw fail("wrong account or password");
            return login(acc, r);
        };
        s.on("POST", "account/login\\.json", Auth.OPEN, passwordLogin);
        s.on("POST", "login\\.json", Auth.OPEN, passwordLogin);

        // Third-party sign-in: the provider's ids (when sent) name the account; one without a phone must bind one.
        s.on("POST", "login/connect\\.json", Auth.OPEN, r -> {
            String key = String.join("|", Objects.toString(r.opt("provider"), ""), Objects.toString(r.opt("openid4qqt"), ""),
                    Objects.toString(r.opt("openid4wechat"), ""), Objects.toString(r.opt("access"), ""));
            JSONObject acc = find(s.db.getJSONArray("accounts"), "third_party", key);
            if (acc == null) {
                acc = new JSONObject().fluentPut("id", s.newId("u")).fluentPut("third_party", key);
                init(acc);
                s.db.getJSONArray("accounts").add(acc);
            }
            return login(acc, r);
        });

        s.on("POST", "account/logout\\.json", Auth.USER, r -> {
            r.user.remove("token");
            return ok();
        });

        s.on("POST", "account/phone\\.json", Auth.USER, r -> {
            String phone = phone(r.p("phone"));
            JSONObject owner = byLogin(s, phone);
            if (owner != null && owner != r.user) throw fail("this phone number is already bound to an account");
            useCode(codes, phone, "bind_phone", r.p("pin"));
            r.user.put("phone", phone);
            return ok();
        });

        s.on("POST", "account/password/reset\\.json", Auth.OPEN, r -> {
            String phone = phone(r.p("phone"));
            JSONObject acc = byLogin(s, phone);
            if (acc == null) throw fail("no account has this phone number");
            useCode(codes, phone, "retrieve_password", r.p("pin"));
            acc.put("password", r.p("password"));
            return ok();
        });

        s.on("GET", "password/forgot\\.json", Auth.OPEN, r -> {
            JSONObject acc = byLogin(s, r.p("user"));
            if (acc == null) throw fail("no such account");
            System.out.println("[MAIL to " + acc.getString("id") + "] password reset instructions for " + r.p("user"));
            return ok();
        });

        s.on("POST", "account/password/modify\\.json", Auth.USER, r -> {
            if (!r.p("password").equals(r.user.getString("password"))) throw fail("the current password is wrong");
            r.user.put("password", r.p("newPassword"));
            return ok();
        });

        s.on("GET", "account/info\\.json", Auth.USER, r -> {
            JSONObject out = ok();
            for (Object key : JSON.parseArray(r.p("keys"))) {
                switch ((String) key) {
                    case "avatar" -> out.put("avatar", r.image(r.user.getJSONObject("avatar")));
                    case "phone" -> out.put("phone", r.user.getString("phone"));
                    default -> throw fail("unknown key " + key);
                }
            }
            return out;
        });

        s.on("POST", "account/avatar\\.json", Auth.USER, r -> {
            String key = r.p("key");
            if (!s.files.containsKey(key)) throw fail("no uploaded file with key " + key);
            r.user.put("avatar", new JSONObject().fluentPut("from", "qiniu").fluentPut("url", "files/" + key));
            return ok();
        });

        s.on("POST", "account/push\\.json", Auth.USER, r -> {
            r.user.put("push_type", r.p("push_type"));
            r.user.put("push_token", r.p("push_token"));
            return ok();
        });
    }

    private static String phone(String phone) {
        if (!phone.matches("1\\d{10}")) throw fail("invalid phone number");
        return phone;
    }

    /** The account whose phone or user name is this. */
    private static JSONObject byLogin(StandinServer s, String login) {
        JSONObject acc = find(s.db.getJSONArray("accounts"), "phone", login);
        return acc != null ? acc : find(s.db.getJSONArray("accounts"), "username", login);
    }

    private static void useCode(Map<String, JSONObject> codes, String phone, String type, String code) {
        JSONObject sent = codes.get(phone + "/" + type);
        if (sent == null || sent.getLongValue("expires") < now() || !sent.getString("code").equals(code)) throw fail("wrong or expired verification code");
        codes.remove(phone + "/" + type);
    }

    /** A new token replaces the account's current one (other devices are then "logged in elsewhere"). */
    private static JSONObject login(JSONObject acc, Req r) {
        String token = UUID.randomUUID().toString().replace("-", "");
        acc.put("token", token);
        acc.getJSONArray("tokens").add(token);
        if (r.opt("push_token") != null) {
            acc.put("push_type", r.opt("push_type"));
            acc.put("push_token", r.opt("push_token"));
        }
        return ok().fluentPut("user", new JSONObject().fluentPut("id", acc.getString("id")).fluentPut("access_token", token))
                .fluentPut("needPhone", acc.getString("phone") == null);
    }
}
