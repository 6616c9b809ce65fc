// Stands in for the app server's form endpoints (FormApiImpl: the profile ("person") and job requirement ("job")
// forms and an account's instances of them) and the My page header (MyApiImpl), computed from those instances.
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.*;

import static standin.server.StandinServer.*;

final class Forms {
    /** Form integrity, as the integrity request parameter sums them: every instance complete, some field missing, none yet. */
    static final int COMPLETE = 1, PARTIAL = 2, BLANK = 4;

    private Forms() {
    }

    private static List<JSONObject> all(JSONArray list) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : list) out.add((JSONObject) o);
        return out;
    }

    private static List<JSONObject> instances(StandinServer s, String uid, JSONObject form) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject i : all(s.db.getJSONArray("instances"))) if (uid.equals(i.get("uid")) && form.get("id").equals(i.get("form_id"))) out.add(i);
        return out;
    }

    private static JSONArray values(JSONObject inst, JSONObject field) {
        JSONArray v = inst == null ? null : inst.getJSONObject("values").getJSONArray(field.getString("id"));
        return v == null ? new JSONArray() : v;
    }

    private static int percent(JSONObject form, JSONObject inst) {
        List<JSONObject> fields = all(form.getJSONArray("fields"));
        return fields.isEmpty() ? 100 : (int) (fields.stream().filter(f -> !values(inst, f).isEmpty()).count() * 100 / fields.size());
    }

    private static boolean complete(JSONObject form, JSONObject inst) {
        return all(form.getJSONArray("fields")).stream().noneMatch(f -> f.getBooleanValue("required") && values(inst, f).isEmpty());
    }

    /** An instance's row: the first filled values as its title, and how complete it is. */
    private static JSONObject instanceRow(JSONObject form, JSONObject inst) {
        List<String> shown = new ArrayList<>();
        for (JSONObject f : all(form.getJSONArray("fields"))) {
            List<String> texts = new ArrayList<>();
            for (Object v : values(inst, f)) {
                JSONObject value = (JSONObject) v;
                texts.add(value.getString("label") == null || value.getString("label").isEmpty() ? value.getString("value") : value.getString("label"));
            }
            if (!texts.isEmpty() && shown.size() < 3) shown.add(String.join(", ", texts));
        }
        return new JSONObject().fluentPut("id", inst.get("id")).fluentPut("title", String.join(" ", shown))
                .fluentPut("hint", complete(form, inst) ? "Complete" : percent(form, inst) + "%");
    }

    static int integrity(StandinServer s, String uid, JSONObject form) {
        List<JSONObject> mine = instances(s, uid, form);
        return mine.isEmpty() ? BLANK : mine.stream().allMatch(i -> complete(form, i)) ? COMPLETE : PARTIAL;
    }

    private static JSONObject summary(StandinServer s, String uid, JSONObject form) {
        List<JSONObject> mine = instances(s, uid, form);
        JSONArray rows = new JSONArray();
        for (JSONObject i : mine) rows.add(instanceRow(form, i));
        String hint = mine.isEmpty() ? "Not filled in" : !form.getBooleanValue("multiple") ? rows.getJSONObject(0).getString("hint")
                : mine.size() + (mine.size() == 1 ? " entry" : " entries");
        return new JSONObject().fluentPut("id", form.get("id")).fluentPut("name", form.get("name")).fluentPut("hint", hint)
                .fluentPut("multiple", form.getBooleanValue("multiple")).fluentPut("integrity", integrity(s, uid, form)).fluentPut("instances", rows);
    }

    /** The form's fields, each with the instance's values (none for a new instance). */
    private static JSONObject fullInstance(JSONObject form, JSONObject inst) {
        JSONArray fields = new JSONArray();
        for (JSONObject f : all(form.getJSONArray("fields"))) {
            JSONObject copy = (JSONObject) f.clone();
            copy.put("values", values(inst, f));
            fields.add(copy);
        }
        JSONObject out = inst == null ? new JSONObject() : instanceRow(form, inst);
        return out.fluentPut("fields", fields);
    }

    private static JSONObject form(StandinServer s, String id) {
        JSONObject form = find(s.db.getJSONArray("forms"), "id", id);
        if (form == null) throw new Fail(200, 404, "no such form");
        return form;
    }

    private static JSONObject instance(StandinServer s, Req r) {
        JSONObject inst = find(s.db.getJSONArray("instances"), "id", r.p("instance_id"));
        if (inst == null || !r.uid().equals(inst.get("uid"))) throw new Fail(200, 404, "no such form instance");
        return inst;
    }

    /** The sent fields (the app's Field list as JSON) as field id -> [{value, label}], checked against the form. */
    private static JSONObject readValues(JSONObject form, String fieldsJson) {
        JSONObject values = new JSONObject();
        for (Object o : JSON.parseArray(fieldsJson)) {
            JSONObject f = (JSONObject) o;
            JSONArray kept = new JSONArray();
            for (Object v : f.getJSONArray("values") == null ? new JSONArray() : f.getJSONArray("values")) {
                JSONObject value = (JSONObject) v;
                if (value.getString("value") != null && !value.getString("value").isBlank())
                    kept.add(new JSONObject().fluentPut("value", value.getString("value")).fluentPut("label", value.getString("label")));
            }
            if (find(form.getJSONArray("fields"), "id", f.getString("id")) != null && !kept.isEmpty()) values.put(f.getString("id"), kept);
        }
        for (JSONObject f : all(form.getJSONArray("fields")))
            if (f.getBooleanValue("required") && !values.containsKey(f.getString("id"))) throw fail(f.getString("label") + " is required");
        return values;
    }

    static void register(StandinServer s) {
        s.on("GET", "forms\\.json", Auth.USER, r -> {
            int mask = r.num("integrity", COMPLETE | PARTIAL | BLANK);
            JSONArray forms = new JSONArray();
            for (JSONObject form : all(s.db.getJSONArray("forms")))
                if (form.get("target").equals(r.p("target")) && (integrity(s, r.uid(), form) & mask) != 0) forms.add(summary(s, r.uid(), form));
            return ok().fluentPut("forms", forms);
        });

        s.on("GET", "form/instance\\.json", Auth.USER, r -> {
            JSONObject inst = r.opt("instance_id") == null ? null : instance(s, r);
            JSONObject form = form(s, inst == null ? r.p("form_id") : inst.getString("form_id"));
            return ok().fluentPut("form", summary(s, r.uid(), form)).fluentPut("instance", fullInstance(form, inst));
        });

        // form_id: a new instance; instance_id: new values for that one.
        s.on("POST", "form/instance\\.json", Auth.USER, r -> {
            JSONObject inst = r.opt("instance_id") == null ? null : instance(s, r);
            JSONObject form = form(s, inst == null ? r.p("form_id") : inst.getString("form_id"));
            JSONObject values = readValues(form, r.p("fields"));
            if (inst == null) {
                if (!form.getBooleanValue("multiple") && !instances(s, r.uid(), form).isEmpty()) throw fail(form.getString("name") + " takes one entry; edit it instead");
                inst = new JSONObject().fluentPut("id", s.newId("fi")).fluentPut("form_id", form.get("id")).fluentPut("uid", r.uid());
                s.db.getJSONArray("instances").add(inst);
            }
            inst.put("values", values);
            return ok().fluentPut("form", summary(s, r.uid(), form)).fluentPut("instance", instanceRow(form, inst));
        });

        s.on("DELETE", "form/instance\\.json", Auth.USER, r -> {
            JSONObject inst = instance(s, r);
            s.db.getJSONArray("instances").remove(inst);
            return ok().fluentPut("form", summary(s, r.uid(), form(s, inst.getString("form_id"))));
        });

        s.on("GET", "my\\.json", Auth.USER, r -> {
            List<JSONObject> person = new ArrayList<>(), job = new ArrayList<>();
            for (JSONObject form : all(s.db.getJSONArray("forms"))) {
                if ("person".equals(form.get("target"))) person.add(form);
                if ("job".equals(form.get("target"))) job.add(form);
            }
            String name = null;
            int total = 0;
            for (JSONObject form : person) {
                int best = 0;
                for (JSONObject inst : instances(s, r.uid(), form)) {
                    best = Math.max(best, percent(form, inst));
                    JSONArray named = inst.getJSONObject("values").getJSONArray("name");
                    if (name == null && named != null) name = named.getJSONObject(0).getString("value");
                }
                total += best;
            }
            int profile = person.isEmpty() ? 100 : total / person.size();
            long blankJobForms = job.stream().filter(f -> integrity(s, r.uid(), f) == BLANK).count();
            int categories = r.user.getJSONArray("job_categories").size();
            String fallback = r.user.getString("phone") != null ? r.user.getString("phone") : r.user.getString("username");
            return ok().fluentPut("image", r.image(r.user.getJSONObject("avatar")))
                    .fluentPut("primary", name != null ? name : fallback).fluentPut("secondary", "Profile " + profile + "% complete")
                    .fluentPut("hint_for_job_category", categories == 0 ? "Choose the job categories you want" : categories + " chosen")
                    .fluentPut("hint_for_job_expectation", blankJobForms == 0 ? "" : blankJobForms + " not filled in")
                    .fluentPut("highlight_header", r.user.get("avatar") == null || profile < 100);
        });
    }
}
