// Stands in for the app server's job endpoints (JobApiImpl, CompanyApiImpl, JobCategoryApiImpl): the feed, job and
// company details, applying, favourites, blocks and the expected job categories of an account.
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.*;

import static standin.server.StandinServer.*;

final class Jobs {
    private Jobs() {
    }

    static JSONObject job(StandinServer s, String id) {
        JSONObject job = find(s.db.getJSONArray("jobs"), "id", id);
        if (job == null) throw new Fail(200, 404, "no such job");
        return job;
    }

    static JSONObject company(StandinServer s, String id) {
        JSONObject company = find(s.db.getJSONArray("companies"), "id", id);
        if (company == null) throw new Fail(200, 404, "no such company");
        return company;
    }

    /** A job as a list row (data/entity/job/ListDTO). */
    static JSONObject row(StandinServer s, Req r, JSONObject job, long createdAt) {
        JSONObject company = company(s, job.getString("company_id"));
        return new JSONObject().fluentPut("job_id", job.get("id")).fluentPut("company_id", company.get("id"))
                .fluentPut("image", r.image(company.getJSONObject("logo"))).fluentPut("title", job.get("name"))
                .fluentPut("subtitle", job.get("subtitle")).fluentPut("at", company.get("name"))
                .fluentPut("viewed", r.user.getJSONArray("viewed").contains(job.get("id")))
                .fluentPut("applied", r.user.getJSONObject("applied").containsKey(job.getString("id")))
                .fluentPut("created_at", createdAt);
    }

    /** A page of the account's applied/favourite/blocked ids (id -> time of the action), newest first. */
    static List<Map.Entry<String, Object>> marked(Req r, String set) {
        return page(new ArrayList<>(r.user.getJSONObject(set).entrySet()), e -> ((Number) e.getValue()).longValue(),
                r.cursor("createdAt"), r.flag("previous"), r.num("limit", 20));
    }

    /** Category id -> its ancestors' ids and its own. */
    static Map<String, List<String>> categoryPaths(JSONArray tree, List<String> above, Map<String, List<String>> out) {
        for (Object o : tree) {
            JSONObject c = (JSONObject) o;
            List<String> path = new ArrayList<>(above);
            path.add(c.getString("id"));
            out.put(c.getString("id"), path);
            if (c.getJSONArray("children") != null) categoryPaths(c.getJSONArray("children"), path, out);
        }
        return out;
    }

    static JSONArray categories(JSONArray tree, JSONArray expected) {
        JSONArray out = new JSONArray();
        for (Object o : tree) {
            JSONObject c = (JSONObject) o;
            out.add(new JSONObject().fluentPut("id", c.get("id")).fluentPut("name", c.get("name"))
                    .fluentPut("expect", expected != null && expected.contains(c.get("id")))
                    .fluentPut("children", categories(c.getJSONArray("children") == null ? new JSONArray() : c.getJSONArray("children"), expected)));
        }
        return out;
    }

    static void register(StandinServer s) {
        // The feed: jobs not blocked (nor their company), in the account's expected categories when it chose any.
        s.on("GET", "job/list\\.json", Auth.USER, r -> {
            Map<String, List<String>> paths = categoryPaths(s.db.getJSONArray("categories"), List.of(), new HashMap<>());
            JSONArray expected = r.user.getJSONArray("job_categories");
            List<JSONObject> jobs = new ArrayList<>();
            for (Object o : s.db.getJSONArray("jobs")) {
                JSONObject job = (JSONObject) o;
                List<String> path = paths.getOrDefault(job.getString("category_id"), List.of());
                if (r.user.getJSONObject("blocked_jobs").containsKey(job.getString("id"))
                        || r.user.getJSONObject("blocked_companies").containsKey(job.getString("company_id"))
                        || (!expected.isEmpty() && path.stream().noneMatch(expected::contains))) continue;
                jobs.add(job);
            }
            jobs.sort(Comparator.comparing((JSONObject j) -> j.getLongValue("created_at")).reversed());
            int skip = Math.min(r.num("skip", 0), jobs.size());
            JSONArray result = new JSONArray();
            for (JSONObject job : jobs.subList(skip, Math.min(jobs.size(), skip + r.num("limit", 20)))) result.add(row(s, r, job, job.getLongValue("created_at")));
            return ok().fluentPut("result", result);
        });

        s.on("GET", "job/([^/]+)\\.json", Auth.USER, r -> {
            JSONObject job = job(s, r.id());
            job.put("views", job.getIntValue("views") + 1);
            if (!r.user.getJSONArray("viewed").contains(job.get("id"))) r.user.getJSONArray("viewed").add(job.get("id"));
            long invited = s.db.getJSONArray("invitations").stream().filter(i -> job.get("id").equals(((JSONObject) i).get("job_id"))).count();
            return ok().fluentPut("job", new JSONObject().fluentPut("id", job.get("id")).fluentPut("name", job.get("name"))
                    .fluentPut("description", job.getIntValue("views") + " views, " + invited + " invited")
                    .fluentPut("status", job.get("status")).fluentPut("content_url", r.abs(job.getString("content_url")))
                    .fluentPut("applied", r.user.getJSONObject("applied").containsKey(r.id()))
                    .fluentPut("favorite", r.user.getJSONObject("favorites").containsKey(r.id()))
                    .fluentPut("blocked", r.user.getJSONObject("blocked_jobs").containsKey(r.id()))
                    .fluentPut("forms", job.getJSONArray("forms")));
        });

        s.on("GET", "company/([^/]+)\\.json", Auth.USER, r -> {
            JSONObject c = company(s, r.id());
            c.put("views", c.getIntValue("views") + 1);
            long invited = s.db.getJSONArray("invitations").stream().filter(i -> c.get("id").equals(((JSONObject) i).get("company_id"))).count();
            return ok().fluentPut("company", new JSONObject().fluentPut("id", c.get("id")).fluentPut("name", c.get("name"))
                    .fluentPut("logo", r.image(c.getJSONObject("logo"))).fluentPut("views", c.get("views"))
                    .fluentPut("invited_count", invited).fluentPut("forms", c.getJSONArray("forms"))
                    .fluentPut("blocked", r.user.getJSONObject("blocked_companies").containsKey(r.id())));
        });

        s.on("POST", "apply/job/([^/]+)\\.json", Auth.USER, r -> {
            job(s, r.id());
            if (r.user.getJSONObject("applied").containsKey(r.id())) throw fail("you have already applied for this job");
            if (r.user.getJSONObject("blocked_jobs").containsKey(r.id())) throw fail("this job is blocked");
            r.user.getJSONObject("applied").put(r.id(), now());
            return ok();
        });

        s.on("GET", "apply/list\\.json", Auth.USER, r -> rows(s, r, "applied"));
        s.on("GET", "favorite/jobs\\.json", Auth.USER, r -> rows(s, r, "favorites"));
        mark(s, "favorite/job", "favorites", true);
        mark(s, "block/job", "blocked_jobs", true);
        mark(s, "block/company", "blocked_companies", false);

        s.on("GET", "block/jobs\\.json", Auth.USER, r -> {
            JSONArray result = new JSONArray();
            for (Map.Entry<String, Object> e : marked(r, "blocked_jobs")) {
                JSONObject job = job(s, e.getKey());
                result.add(new JSONObject().fluentPut("id", job.get("id")).fluentPut("title", job.get("name"))
                        .fluentPut("subtitle", company(s, job.getString("company_id")).get("name")).fluentPut("created_at", e.getValue()));
            }
            return ok().fluentPut("result", result);
        });

        s.on("GET", "block/companies\\.json", Auth.USER, r -> {
            JSONArray result = new JSONArray();
            for (Map.Entry<String, Object> e : marked(r, "blocked_companies")) {
                JSONObject c = company(s, e.getKey());
                long jobs = s.db.getJSONArray("jobs").stream().filter(j -> c.get("id").equals(((JSONObject) j).get("company_id"))).count();
                result.add(new JSONObject().fluentPut("id", c.get("id")).fluentPut("title", c.get("name"))
                        .fluentPut("subtitle", jobs + " jobs").fluentPut("created_at", e.getValue()));
            }
            return ok().fluentPut("result", result);
        });

        s.on("GET", "job_categories\\.json", Auth.OPEN,
                r -> categories(s.db.getJSONArray("categories"), r.user == null ? null : r.user.getJSONArray("job_categories")));

        s.on("GET", "account/job_categories\\.json", Auth.USER, r -> ok().fluentPut("result", r.user.getJSONArray("job_categories")));

        s.on("POST", "account/job_category\\.json", Auth.USER, r -> {
            if (!categoryPaths(s.db.getJSONArray("categories"), List.of(), new HashMap<>()).containsKey(r.p("id"))) throw fail("no such job category");
            if (!r.user.getJSONArray("job_categories").contains(r.p("id"))) r.user.getJSONArray("job_categories").add(r.p("id"));
            return ok();
        });

        s.on("DELETE", "account/job_category\\.json", Auth.USER, r -> {
            if (!r.user.getJSONArray("job_categories").remove(r.p("id"))) throw fail("this job category is not chosen");
            return ok();
        });
    }

    private static JSONObject rows(StandinServer s, Req r, String set) {
        JSONArray result = new JSONArray();
        for (Map.Entry<String, Object> e : marked(r, set)) result.add(row(s, r, job(s, e.getKey()), ((Number) e.getValue()).longValue()));
        return ok().fluentPut("result", result);
    }

    /** POST marks a job/company (favourite, blocked), DELETE unmarks it. */
    private static void mark(StandinServer s, String path, String set, boolean isJob) {
        s.on("POST", path + "/([^/]+)\\.json", Auth.USER, r -> {
            if (isJob) job(s, r.id()); else company(s, r.id());
            r.user.getJSONObject(set).putIfAbsent(r.id(), now());
            return ok();
        });
        s.on("DELETE", path + "/([^/]+)\\.json", Auth.USER, r -> {
            if (r.user.getJSONObject(set).remove(r.id()) == null) throw fail("not marked: " + r.id());
            return ok();
        });
    }
}
