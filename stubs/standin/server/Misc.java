// Stands in for the rest of the app server (RegionApiImpl, MajorApiImpl, UniversityApiImpl, CertificateApiImpl,
// SkillApiImpl, AdApiImpl, ConfigApiImpl, UpdateApiImpl, FeedbackApiImpl, QiniuFileUploadApiImpl) and for the Qiniu
// upload host (the form upload the Qiniu SDK's UploadManager posts) and the files the server hands out.
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.*;

import static standin.server.StandinServer.*;

final class Misc {
    private static final Set<String> MODULES = Set.of("up_image");
    private static final long UPLOAD_TOKEN_LIFETIME = 3600 * 1000L;

    private Misc() {
    }

    /** Nodes of a tree whose name contains the keyword (any case), as {id, parents, name}. */
    private static JSONArray search(JSONArray tree, String keyword, boolean leafOnly) {
        List<JSONObject> nodes = new ArrayList<>();
        flatten(tree, null, nodes);
        JSONArray out = new JSONArray();
        for (JSONObject n : nodes)
            if (n.getString("name").toLowerCase().contains(keyword.toLowerCase()) && (!leafOnly || n.getBooleanValue("leaf"))) out.add(n.fluentRemove("leaf"));
        return out;
    }

    private static JSONArray tree(JSONArray nodes) {
        JSONArray out = new JSONArray();
        for (Object o : nodes) {
            JSONObject n = (JSONObject) o;
            out.add(new JSONObject().fluentPut("id", n.get("id")).fluentPut("name", n.get("name"))
                    .fluentPut("children", tree(n.getJSONArray("children") == null ? new JSONArray() : n.getJSONArray("children"))));
        }
        return out;
    }

    static void register(StandinServer s) {
        s.on("GET", "countries/search\\.json", Auth.OPEN, r -> search(s.db.getJSONArray("regions"), r.p("keyword"), r.flag("leaf_only")));
        s.on("GET", "majors/search\\.json", Auth.OPEN, r -> search(s.db.getJSONArray("majors"), r.p("keyword"), r.flag("leaf_only")));
        s.on("GET", "certificates\\.json", Auth.OPEN, r -> tree(s.db.getJSONArray("certificates")));
        s.on("GET", "skills\\.json", Auth.OPEN, r -> tree(s.db.getJSONArray("skills")));

        s.on("GET", "universities/search\\.json", Auth.OPEN, r -> {
            String keyword = r.p("keyword").toLowerCase();
            JSONArray out = new JSONArray();
            for (Object o : s.db.getJSONArray("universities")) {
                JSONObject u = (JSONObject) o;
                String full = u.getString("location") + " > " + u.getString("name");
                if (full.toLowerCase().contains(keyword) || u.getString("short_name").toLowerCase().contains(keyword))
                    out.add(new JSONObject().fluentPut("id", u.get("id")).fluentPut("name_for_search", full).fluentPut("name_for_form", u.get("short_name")));
            }
            return out;
        });

        // The ad running now (the latest started), with its image for the device's resolution when there is one.
        s.on("POST", "ad/splash_screen\\.json", Auth.OPEN, r -> {
            JSONObject current = null;
            for (Object o : s.db.getJSONArray("ads")) {
                JSONObject ad = (JSONObject) o;
                if (ad.getLongValue("start") <= now() && now() < ad.getLongValue("expireDate")
                        && (current == null || ad.getLongValue("start") > current.getLongValue("start"))) current = ad;
            }
            if (current == null) return ok();
            JSONObject images = current.getJSONObject("images");
            String image = images.containsKey(r.opt("resolution")) ? images.getString(r.opt("resolution")) : images.getString("default");
            return ok().fluentPut("result", new JSONObject().fluentPut("id", current.get("id")).fluentPut("url", current.get("url"))
                    .fluentPut("expireDate", current.get("expireDate")).fluentPut("image", r.image(new JSONObject().fluentPut("from", "cynefen").fluentPut("url", image))));
        });

        s.on("GET", "config\\.json", Auth.OPEN, r -> ok().fluentPut("result", s.db.getJSONObject("config")));

        // The newest release offered to the caller's channel (a release without channels is offered to all).
        s.on("GET", "updates\\.json", Auth.OPEN, r -> {
            JSONObject latest = null;
            for (Object o : s.db.getJSONArray("releases")) {
                JSONObject rel = (JSONObject) o;
                JSONArray channels = rel.getJSONArray("channels");
                if ((channels == null || channels.contains(r.opt("channel"))) && (latest == null || rel.getIntValue("versionCode") > latest.getIntValue("versionCode"))) latest = rel;
            }
            return latest == null ? ok() : ok().fluentPut("updates", new JSONObject().fluentPut("version", latest.get("version"))
                    .fluentPut("versionCode", latest.get("versionCode")).fluentPut("description", latest.get("description"))
                    .fluentPut("absoluteUrl", r.abs(latest.getString("file"))).fluentPut("allowAppUpdate", latest.getBooleanValue("allowAppUpdate")));
        });

        s.on("POST", "feedback\\.json", Auth.OPEN, r -> {
            JSONObject feedback = new JSONObject().fluentPut("uid", r.opt("uid")).fluentPut("email", r.opt("email"))
                    .fluentPut("content", r.p("content")).fluentPut("at", now());
            s.db.computeIfAbsent("feedback", k -> new JSONArray());
            s.db.getJSONArray("feedback").add(feedback);
            System.out.println("[FEEDBACK] " + feedback);
            return ok();
        });

        // Qiniu upload tokens are "access key:signature:url-safe base64 of the put policy {scope, deadline}".
        Map<String, Long> uploadTokens = new HashMap<>();
        s.on("GET", "upload/([^/]+)/token", Auth.USER, r -> {
            if (!MODULES.contains(r.id())) throw fail("unknown upload module " + r.id());
            long deadline = (now() + UPLOAD_TOKEN_LIFETIME) / 1000;
            String policy = Base64.getUrlEncoder().encodeToString(
                    new JSONObject().fluentPut("scope", r.id()).fluentPut("deadline", deadline).toJSONString().getBytes(StandardCharsets.UTF_8));
            String token = "standin:" + sign(policy + r.uid()) + ":" + policy;
            uploadTokens.put(token, deadline * 1000);
            return ok().fluentPut("module", r.id()).fluentPut("token", token);
        });

        s.on("GET", "([^/]+)/key", Auth.USER, r -> {
            if (!MODULES.contains(r.id())) throw fail("unknown upload module " + r.id());
            return ok().fluentPut("unique_id", r.id() + "/" + r.uid() + "/" + s.newId("k"));
        });

        // The form upload itself (multipart: token, key, file), as the upload host answers it.
        s.on("POST", "", Auth.NONE, r -> {
            Map<String, byte[]> parts = multipart(r.body, r.headers.getFirst("Content-Type"));
            String token = parts.containsKey("token") ? new String(parts.get("token"), StandardCharsets.UTF_8) : null;
            Long deadline = uploadTokens.get(token);
            // The token is only looked up among the tokens this stub issued, with its deadline.
            // Qiniu instead checks the token's signature against the access key and the policy's
            // scope against the bucket, and neither is checked here.
            if (deadline == null || deadline < now()) throw new Fail(401, 401, "expired token");
            // Unlike Qiniu's form upload, which lets the key be left out and then saves the file
            // under its hash, this stub answers 400 when there is no key.
            if (!parts.containsKey("key") || !parts.containsKey("file")) throw new Fail(400, 400, "key and file are required");
            String key = new String(parts.get("key"), StandardCharsets.UTF_8);
            s.files.put(key, parts.get("file"));
            return new JSONObject().fluentPut("key", key).fluentPut("hash", sign(new String(parts.get("file"), StandardCharsets.ISO_8859_1)));
        });

        s.on("GET", "files/(.+)", Auth.NONE, r -> {
            byte[] data = s.files.get(r.id());
            if (data == null) throw new Fail(404, 404, "no such file");
            String name = r.id().toLowerCase();
            return new Raw(data, name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg"
                    : name.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream");
        });
    }
}
