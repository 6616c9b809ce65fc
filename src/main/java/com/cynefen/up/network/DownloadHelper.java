/*
 * Starts file downloads through FileDownloader and exposes each one as an Rx observable of the
 * saved path. download() builds a task with a DownloadListener, stores a PublishSubject under the
 * task id in the shared static map, then starts the task. Later, completed() or error() looks that
 * subject up by the same id, finishes it and removes the entry. While an id is still in the map, a
 * second download() call for it returns the existing subject instead of starting another task.
 */
package com.cynefen.up.network;

import android.net.Uri;
import android.util.SparseArray;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import rx.subjects.PublishSubject;

public final class DownloadHelper {
    public static DownloadHelper instance = null;
    // Subjects of running downloads, keyed by task id.
    private static SparseArray<PublishSubject<String>> pendingSubjects = null;
    static {
        // Runs the private constructor once, when the class is first used, which sets instance and
        // creates the shared map.
        new DownloadHelper();
    }

    private DownloadHelper() {
        instance = this;
        pendingSubjects = new SparseArray<>();
    }

    /**
     * Emits task.getPath() once and completes, or emits an error. A PublishSubject replays nothing, so
     * subscribe before the download can finish.
     */
    public final rx.Observable<String> download(String link, Uri fileUri) {
        // The task id is what FileDownloader assigns to this task, and it is the key shared with
        // the listener callbacks.
        BaseDownloadTask task = FileDownloader.getImpl().create(link).setPath(fileUri.getPath()).setListener(new DownloadHelper.DownloadListener());

        // An entry here means a download with this id has neither completed nor failed yet, so the
        // caller joins it; the task built above is never started.
        PublishSubject<String> running = DownloadHelper.pendingSubjects.get(task.getId());
        if (running != null) {
            return running;
        }

        PublishSubject<String> subject = PublishSubject.create();

        // Stored before task.start() is called, so a listener callback fired during or after that call
        // finds the subject.
        DownloadHelper.pendingSubjects.put(task.getId(), subject);

        task.start();

        return subject;
    }

    /**
     * Only completed and error act; warn, pending, progress and paused are empty, so subscribers
     * see no progress or pause events.
     */
    public static final class DownloadListener extends FileDownloadListener {
        DownloadListener() {}

        @Override
        protected void warn(BaseDownloadTask task) {
        }

        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            PublishSubject<String> subject = pendingSubjects.get(task.getId());
            subject.onNext(task.getPath());
            subject.onCompleted();

            // Removing the entry after the terminal events frees the id, so the next download()
            // call for it starts a fresh task.
            pendingSubjects.remove(task.getId());
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            PublishSubject<String> subject = pendingSubjects.get(task.getId());
            // onError ends the subject without emitting a path.
            subject.onError(e);
            pendingSubjects.remove(task.getId());

        }
    }
}
