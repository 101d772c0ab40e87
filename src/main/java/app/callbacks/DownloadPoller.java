/*
 * Runs on its own single-thread executor and loops until the download with downloadId ends. It
 * queries DownloadManager about every 200 ms, or every 400 ms while the download is running. Each
 * pass turns the row's status into a progress percent, sent to activity.mainHandler as message
 * what 1, and on an end state it posts a DownloadOutcomeTask to the UI thread. activity.isLoading
 * is read as a stop request from outside, and activity.pendingIndex supplies the size when the row
 * reports none.
 */
package app.callbacks;

import android.app.DownloadManager;
import android.database.Cursor;
import android.os.Message;

import br.talvoria.flamengo.ItemLojaActivity;

import core.SharedState;

import java.util.concurrent.ExecutorService;

import logging.Logger2;

/**
 * Polls the state of a download, publishes its progress and reports the outcome on the UI thread.
 */
public final class DownloadPoller implements Runnable {
    public final long downloadId;
    public final DownloadManager downloadManager;
    /**
     * The executor running this poller; it is shut down here only on the isLoading stop path.
     */
    public final ExecutorService executor;
    public final ItemLojaActivity activity;

    public DownloadPoller(ItemLojaActivity activity, DownloadManager downloadManager, long downloadId, ExecutorService executor) {
        this.activity = activity;
        this.downloadManager = downloadManager;
        this.downloadId = downloadId;
        this.executor = executor;
    }

    @Override
    public final void run() {
        int i = ItemLojaActivity.PERMISSION_REQUEST_CODE;
        ItemLojaActivity activity = this.activity;
        DownloadManager downloadManager = this.downloadManager;
        long downloadId = this.downloadId;
        ExecutorService executor = this.executor;
        int retries = 0;
        // Highest percent seen so far; it is kept across passes so the bar never moves back.
        int progress = 0;
        boolean shouldStop = false;
        while (!shouldStop) {
            // try-with-resources closes the cursor after every pass, including when a branch
            // returns from inside it.
            try (Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId))) {
                if (cursor.moveToFirst()) {
                    int columnIndexOrThrow = cursor.getColumnIndexOrThrow("status");
                    // 2 = running, 16 = failed, 8 = successful
                    switch (cursor.getInt(columnIndexOrThrow)) {
                        case 2:
                            Thread.sleep(200);
                            // isLoading being true while running means a stop was asked for: the
                            // download is removed, the cancelled outcome (0) is posted and the
                            // executor is shut down.
                            if (!activity.isLoading) {
                                long totalSize = cursor.getLong(cursor.getColumnIndexOrThrow("total_size"));
                                // A total of zero or less means unknown, so the product file size
                                // stored in pendingIndex is used; if that is also not positive,
                                // the percent stays as it was.
                                if (totalSize <= 0) {
                                    totalSize = activity.pendingIndex;
                                }
                                if (totalSize > 0) {
                                    // Example: 512 bytes of 2048 gives 512*100/2048 = 25, and
                                    // Math.max keeps an earlier higher value.
                                    progress = Math.max(progress, (int) ((cursor.getLong(cursor.getColumnIndexOrThrow("bytes_so_far")) * 100) / totalSize));
                                }
                                break;
                            } else {
                                activity.isLoading = false;
                                downloadManager.remove(downloadId);
                                activity.runOnUiThread(new DownloadOutcomeTask(activity, 0));
                                activity.setActionEnabled(true);
                                executor.shutdown();
                                return;
                            }
                        case 16:
                            // A failed status is tolerated on three passes while the loop keeps
                            // querying the same id; the fourth failed pass posts the failure
                            // outcome (2) and stops.
                            if (retries < 3) {
                                retries++;
                                activity.setActionEnabled(true);
                                break;
                            } else {
                                activity.runOnUiThread(new DownloadOutcomeTask(activity, 2));
                                shouldStop = true;
                                activity.setActionEnabled(true);
                                break;
                            }
                        case 8:
                            // Success forces 100 so the message sent below shows a full bar before
                            // outcome 1 runs.
                            progress = 100;
                            activity.runOnUiThread(new DownloadOutcomeTask(activity, 1));
                            shouldStop = true;
                            break;
                    }
                    // Sent after every status, including ones with no case such as pending or
                    // paused, which repeat the last percent.
                    Message message = Message.obtain();
                    message.what = 1;
                    message.arg1 = progress;
                    activity.mainHandler.sendMessage(message);
                } else {
                    // No row for the id is reported with the cancel outcome (0) and ends the loop.
                    activity.runOnUiThread(new DownloadOutcomeTask(activity, 0));
                    shouldStop = true;
                    activity.setActionEnabled(true);
                }
            } catch (Exception e) {
                // Query and sleep errors are reported and the loop carries on with the next pass.
                SharedState.logger.getClass();
                Logger2.reportError();
            }
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                // An interrupt during the wait ends the thread with an unchecked exception.
                throw new RuntimeException(e);
            }
        }
    }
}
