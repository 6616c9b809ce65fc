package com.cynefen.up.jobs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cynefen.up.Application;
import com.cynefen.up.data.source.JobService;
import com.cynefen.up.data.source.remote.CompanyApiImpl;
import com.cynefen.up.data.source.remote.JobApiImpl;


import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


/** Test support for the home and jobs screens: a seed with more jobs, dialogs. */
public final class HomeJobsSupport {
    private HomeJobsSupport() {
    }

    /** Adds count jobs (copies of j1 under ids x0, x1, ...) in category cat-android, newest first after j8. */
    public static void addJobs(JSONObject seed, int count) {
        JSONArray jobs = seed.getJSONArray("jobs");
        JSONObject template = jobs.getJSONObject(0);
        for (int i = 0; i < count; i++) {
            JSONObject job = (JSONObject) template.clone();
            job.put("id", "x" + i);
            job.put("name", "Extra job " + i);
            job.put("created_at", 1700000000000L - i * 1000L);
            jobs.add(job);
        }
    }

    public static JSONObject demo(JSONObject seed) {
        return seed.getJSONArray("accounts").getJSONObject(0);
    }

    public static JobService jobService() {
        Application app = (Application) RuntimeEnvironment.getApplication();
        return new JobService(new JobApiImpl(app), new CompanyApiImpl(app));
    }

    /** Presses the positive button of the latest (support) alert dialog and returns its message view's text. */
    public static String confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        android.support.v7.app.AlertDialog alert = (android.support.v7.app.AlertDialog) dialog;
        TextView message = alert.findViewById(android.R.id.message);
        String text = message == null ? null : message.getText().toString();
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        return text;
    }
}
