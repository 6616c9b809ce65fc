/*
 * Wraps a FileDownloader task in an RxJava Observable that reports download state as
 * DownloadStatus values. Each listener callback becomes onNext, onError or onCompleted on the
 * subscriber, with a status string naming the phase.
 */
package com.cynefen.up.data.source;

import android.net.Uri;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.cynefen.up.data.entity.DownloadStatus;

import rx.Observable;
import rx.Subscriber;

public final class FileDownloadService {
    public final Observable<DownloadStatus> download(final String resourceUrl, final Uri downloadTo) {
        // Observable.create makes this cold: nothing starts until subscription, and each
        // subscriber starts its own download task to the same path.
        Observable<DownloadStatus> observable = Observable.create(new Observable.OnSubscribe<DownloadStatus>() {
            @Override
            public void call(final Subscriber<? super DownloadStatus> subscriber) {
                // every download callback is forwarded to the subscriber as a status
                FileDownloader.getImpl().create(resourceUrl).setPath(downloadTo.getPath()).setListener(new FileDownloadListener() {
                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // Completion emits a final status with zero byte counts and then ends the
                        // stream.
                        subscriber.onNext(new DownloadStatus("STATUS_COMPLETED", task, 0, 0));
                        subscriber.onCompleted();
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        // An error ends the stream without emitting any status.
                        subscriber.onError(e);
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        subscriber.onNext(new DownloadStatus("STATUS_PAUSED", task, soFarBytes, totalBytes));
                    }

                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // Pending reports 0 and 0 rather than the byte counts passed in.
                        subscriber.onNext(new DownloadStatus("STATUS_PENDING", task, 0, 0));
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        subscriber.onNext(new DownloadStatus("STATUS_PROGRESS", task, soFarBytes, totalBytes));
                    }

                    // No status is emitted for warn, and it neither completes nor fails the
                    // stream.
                    @Override
                    protected void warn(BaseDownloadTask task) {
                    }
                }).start();
            }
        });
        return observable;
    }
}
