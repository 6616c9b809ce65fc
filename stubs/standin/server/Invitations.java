// Stands in for the app server's invitation endpoints (InvitationApiImpl): an account's interview invitations,
// their unread badges, accepting one, and the message thread with the company.
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.*;

import static standin.server.StandinServer.*;

final class Invitations {
    private Invitations() {
    }

    private static JSONObject invitation(StandinServer s, Req r) {
        JSONObject inv = find(s.db.getJSONArray("invitations"), "id", r.id() != null ? r.id() : r.p("invitation_id"));
        if (inv == null || !r.uid().equals(inv.getString("uid"))) throw new Fail(200, 404, "no such invitation");
        return inv;
    }

    private static List<JSONObject> messages(JSONObject inv) {
        List<JSONObject> out = new ArrayList<>();
        for (Object m : inv.getJSONArray("messages")) out.add((JSONObject) m);
        return out;
    }

    /** Messages from the company the account has not read. */
    private static int unread(JSONObject inv) {
        return (int) messages(inv).stream().filter(m -> "hr".equals(m.get("from")) && !m.getBooleanValue("read")).count();
    }

    /** A message as the app reads it: is_sender is true for the company's messages, false for the account's own. */
    private static JSONObject message(JSONObject m) {
        return new JSONObject().fluentPut("id", m.get("id")).fluentPut("is_sender", "hr".equals(m.get("from")))
                .fluentPut("type", "Text").fluentPut("text", m.get("text")).fluentPut("at", at(m.getLongValue("time")));
    }

    private static JSONObject addMessage(StandinServer s, JSONObject inv, String text) {
        JSONObject m = new JSONObject().fluentPut("id", s.newId("m")).fluentPut("from", "me").fluentPut("text", text)
                .fluentPut("time", now()).fluentPut("read", true);
        inv.getJSONArray("messages").add(m);
        inv.put("refresh_at", m.get("time"));
        return m;
    }

    static void register(StandinServer s) {
        s.on("GET", "invitations\\.json", Auth.USER, r -> {
            List<JSONObject> mine = new ArrayList<>();
            for (Object o : s.db.getJSONArray("invitations")) if (r.uid().equals(((JSONObject) o).getString("uid"))) mine.add((JSONObject) o);
            JSONArray result = new JSONArray();
            for (JSONObject inv : page(mine, i -> i.getLongValue("refresh_at"), r.cursor("refresh_at"), r.flag("previous"), r.num("limit", 20))) {
                JSONObject job = Jobs.job(s, inv.getString("job_id")), company = Jobs.company(s, inv.getString("company_id"));
                List<JSONObject> thread = messages(inv);
                result.add(new JSONObject().fluentPut("id", inv.get("id")).fluentPut("type", inv.get("type"))
                        .fluentPut("image", r.image(company.getJSONObject("logo"))).fluentPut("title", job.get("name"))
                        .fluentPut("subtitle", thread.isEmpty() ? company.getString("name") + " invited you" : thread.get(thread.size() - 1).get("text"))
                        .fluentPut("at", at(inv.getLongValue("refresh_at"))).fluentPut("badge", unread(inv))
                        .fluentPut("refresh_at", inv.get("refresh_at")));
            }
            return ok().fluentPut("result", result);
        });

        // With invitation_id: that invitation's unread messages; without: how many of the account's
        // invitations have unread messages (the app lowers it by one per invitation read).
        s.on("GET", "invitations/badge\\.json", Auth.USER, r -> {
            int count = 0;
            String id = r.opt("invitation_id");
            for (Object o : s.db.getJSONArray("invitations")) {
                JSONObject inv = (JSONObject) o;
                if (!r.uid().equals(inv.getString("uid"))) continue;
                if (id == null) count += unread(inv) > 0 ? 1 : 0;
                else if (id.equals(inv.get("id"))) count += unread(inv);
            }
            return ok().fluentPut("result", count);
        });

        s.on("POST", "invitations/badge/clear\\.json", Auth.USER, r -> {
            for (Object m : invitation(s, r).getJSONArray("messages")) ((JSONObject) m).put("read", true);
            return ok();
        });

        s.on("GET", "invitation/([^/]+)\\.json", Auth.USER, r -> {
            JSONObject inv = invitation(s, r);
            return ok().fluentPut("invitation", new JSONObject().fluentPut("id", inv.get("id")).fluentPut("type", inv.get("type"))
                    .fluentPut("job_id", inv.get("job_id")).fluentPut("company_id", inv.get("company_id"))
                    .fluentPut("time", inv.get("time")).fluentPut("location", inv.get("location"))
                    .fluentPut("accepted", inv.getBooleanValue("accepted")).fluentPut("content_url", r.abs(inv.getString("content_url"))));
        });

        s.on("POST", "invitation/([^/]+)/accept\\.json", Auth.USER, r -> {
            JSONObject inv = invitation(s, r);
            if (inv.getBooleanValue("accepted")) throw fail("this invitation is already accepted");
            inv.put("accepted", true);
            if (r.opt("content") != null) addMessage(s, inv, r.opt("content"));
            else inv.put("refresh_at", now());
            return ok();
        });

        // Oldest first. No message_id: the latest ones; previous=true: those before it; previous=false: those after it.
        s.on("GET", "invitation/([^/]+)/messages\\.json", Auth.USER, r -> {
            List<JSONObject> thread = messages(invitation(s, r));
            int limit = r.num("limit", 20), from = 0, to = thread.size();
            String anchor = r.opt("message_id");
            if (anchor != null) {
                int i = 0;
                while (i < thread.size() && !anchor.equals(thread.get(i).get("id"))) i++;
                if (i == thread.size()) throw fail("no such message");
                if (r.flag("previous")) to = i; else from = i + 1;
            }
            if (anchor == null || r.flag("previous")) from = Math.max(from, to - limit); else to = Math.min(to, from + limit);
            JSONArray result = new JSONArray();
            for (JSONObject m : thread.subList(from, to)) result.add(message(m));
            return ok().fluentPut("messages", result);
        });

        s.on("POST", "invitation/([^/]+)/message\\.json", Auth.USER,
                r -> ok().fluentPut("message", message(addMessage(s, invitation(s, r), r.p("content")))));
    }
}
