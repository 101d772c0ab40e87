/*
 * Runs on the UI thread to finish a download started from the item screen. It picks its step from
 * resultType: 0 means cancelled, 1 means it reached full, 2 means it failed, and any other value
 * means completed. DownloadPoller posts 0, 1 and 2, and step 1 schedules a new instance with 3
 * half a second later, so the completed branch runs after the bar has shown 100%. The completed
 * branch reads the saved file name from activity.sourceTag and the remote address from
 * activity.requestTag, both set before the download was queued.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.widget.Toast;

import br.talvoria.flamengo.ItemLojaActivity;
import br.talvoria.flamengo.R;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import core.SharedState;

import java.io.File;
import java.net.URLConnection;

import logging.Logger2;

import tasks.DelayedAction;

public final class DownloadOutcomeTask implements Runnable {
    /**
     * Selects the branch in run; every value other than 0, 1 and 2 takes the completed branch.
     */
    public final int resultType;
    public final ItemLojaActivity activity;

    public DownloadOutcomeTask(ItemLojaActivity activity, int resultType) {
        this.resultType = resultType;
        this.activity = activity;
    }

    @Override
    public final void run() {
        ItemLojaActivity activity = this.activity;
        switch (resultType) {
            case 0:
                activity.loadingDialog.dismiss();
                Toast.makeText(activity.activity, activity.getResources().getString(R.string.download_cancelled), Toast.LENGTH_SHORT).show();
                break;
            case 1:
                activity.statusText.setText("100%");
                activity.progressBar.setProgress(100);
                // A Handler made here binds to the current thread's looper, which is the UI thread
                // when this task was posted through runOnUiThread; 500 ms later the same task runs
                // again with 3 to finish.
                new Handler().postDelayed(new DownloadOutcomeTask(activity, 3), 500);
                activity.setActionEnabled(false);
                break;
            case 2:
                activity.loadingDialog.dismiss();
                Toast.makeText(activity.activity, activity.getResources().getString(R.string.fail_to_load), Toast.LENGTH_SHORT).show();
                break;
            default:
                int i = ItemLojaActivity.PERMISSION_REQUEST_CODE;
                Toast.makeText(activity.activity, activity.getResources().getString(R.string.download_completed), Toast.LENGTH_SHORT).show();
                activity.loadingDialog.dismiss();
                try {
                    // Rebuilds the path the download request used, the public Downloads directory
                    // plus sourceTag, e.g. Downloads/12345.pdf.
                    File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + activity.sourceTag);
                    // Cleared right after use; the File object already holds the name.
                    activity.sourceTag = "";
                    String contentType;
                    try {
                        // Reads the content type through a file URL connection; any exception
                        // leaves the type null, and that null then goes into the view intent
                        // below.
                        contentType = ((URLConnection) FirebasePerfUrlConnection.instrument(file.toURL().openConnection())).getContentType();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        contentType = null;
                    }
                    if ("application/pdf".equals(contentType)) {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        // PDFs are opened from the remote address in requestTag through an online
                        // viewer, not from the local file, and the method returns without the
                        // delayed step.
                        intent.setData(Uri.parse("https://docs.google.com/viewer?url=" + activity.requestTag));
                        activity.startActivity(intent);
                        return;
                    }
                    Intent viewIntent = new Intent("android.intent.action.VIEW");
                    viewIntent.setDataAndType(Uri.fromFile(file), contentType);
                    // Other types are shown from the local file with the detected type; the intent
                    // goes to DelayedAction with code 28 after 2000 ms.
                    new Handler().postDelayed(new DelayedAction(28, activity, viewIntent), 2000);
                } catch (Exception e) {
                    // Any failure while building the intents is logged by its message and ends the
                    // branch; the dialog was already dismissed above.
                    Object[] args = {"" + e.getMessage()};
                    SharedState.logger.getClass();
                    Logger2.log(args);
                    return;
                }
                break;
        }
    }
}
