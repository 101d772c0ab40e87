/*
 * Handles two store item actions, picked by mode: 0 opens a purchase dialog for the product, and
 * any other mode starts downloading the product's file. The purchase dialog shows one price and
 * stores it in activity.discountAmount, ready for PurchaseConfirmListener. The download path fills
 * activity fields that DownloadPoller and DownloadOutcomeTask read later: sourceTag, requestTag,
 * pendingIndex, the progress views and loadingDialog. It then queues the file with DownloadManager
 * and starts a poller on a single-thread executor.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import br.talvoria.flamengo.ItemLojaActivity;
import br.talvoria.flamengo.R;

import app.photo.ImageLoader2;

import data.ProdutoData;

import fragments.DismissClickListener;

import java.util.Calendar;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import imaging.ImageOptions;

import store.PurchaseConfirmListener;

public final class ProductClickListener implements View.OnClickListener {
    public final int mode;
    public final ItemLojaActivity activity;
    public final ProdutoData product;

    public ProductClickListener(ItemLojaActivity activity, ProdutoData produtoData, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.product = produtoData;
    }

    @Override
    public final void onClick(View view) {
        ProdutoData produtoData = this.product;
        switch (mode) {
            case 0:
                int requestCode = ItemLojaActivity.PERMISSION_REQUEST_CODE;
                ItemLojaActivity activity = this.activity;
                activity.getClass();
                // Tracks event 89 with the product id before the dialog is built.
                ImageLoader2.trackEvent(89, produtoData.getId(), activity);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                View inflate = activity.getLayoutInflater().inflate(R.layout.custom_dialog_card_store, null);
                ImageView imageView = (ImageView) inflate.findViewById(R.id.card_image);
                TextView textView = (TextView) inflate.findViewById(R.id.card_name);
                LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.price_normal_layout);
                TextView textView2 = (TextView) inflate.findViewById(R.id.price_normal_value);
                LinearLayout linearLayout2 = (LinearLayout) inflate.findViewById(R.id.layout_price_official_store);
                LinearLayout linearLayout3 = (LinearLayout) inflate.findViewById(R.id.layout_price_old);
                TextView textView3 = (TextView) inflate.findViewById(R.id.price_old_value);
                TextView textView4 = (TextView) inflate.findViewById(R.id.price_old_text);
                TextView textView5 = (TextView) inflate.findViewById(R.id.price_official_store_value);
                TextView textView6 = (TextView) inflate.findViewById(R.id.price_official_store_text);
                Button button = (Button) inflate.findViewById(R.id.dialog_button_negative);
                Button button2 = (Button) inflate.findViewById(R.id.dialog_button_positive);
                // The placeholder is used both while loading and on error.
                ImageLoader2.loadImage(activity, produtoData.getImg(), imageView, (ImageOptions) ((ImageOptions) new ImageOptions().placeholder(R.drawable.placeholder)).error(R.drawable.placeholder));
                textView.setText(produtoData.getNome());
                // Price priority: the STD price wins when the product has one and stdPriceApplied
                // is set, then the ST price when stPriceApplied is set, then the normal price.
                // E.g. a product with both STD and ST values and both flags set shows stdPrice
                // followed by an asterisk.
                if (produtoData.getValorSTD() == null || !activity.stdPriceApplied) {
                    linearLayout3.setVisibility(View.GONE);
                    textView6.setVisibility(View.GONE);
                    if (produtoData.getValorST() == null || !activity.stPriceApplied) {
                        textView4.setVisibility(View.GONE);
                        linearLayout3.setVisibility(View.GONE);
                        linearLayout2.setVisibility(View.GONE);
                        // Without a normal price the normal row is hidden as well, so no price is
                        // shown and discountAmount is left unchanged.
                        if (produtoData.getValor() != null) {
                            textView2.setText("" + activity.price);
                            // The shown price is also stored as discountAmount for the purchase
                            // step.
                            activity.discountAmount = activity.price;
                        } else {
                            linearLayout.setVisibility(View.GONE);
                        }
                    } else {
                        linearLayout.setVisibility(View.GONE);
                        textView3.setText(activity.stPrice + "*");
                        activity.discountAmount = activity.stPrice;
                    }
                } else {
                    linearLayout.setVisibility(View.GONE);
                    linearLayout2.setVisibility(View.GONE);
                    textView5.setText(activity.stdPrice + "*");
                    activity.discountAmount = activity.stdPrice;
                    textView4.setVisibility(View.GONE);
                }
                builder.setView(inflate);
                AlertDialog create = builder.create();
                button.setOnClickListener(new DismissClickListener(create, 1));
                // The confirm button gets the product and this dialog, with code 3.
                button2.setOnClickListener(new PurchaseConfirmListener(activity, produtoData, create, 3));
                Window window = create.getWindow();
                // Throws NullPointerException at once if the dialog has no window, before any
                // styling is applied.
                Objects.requireNonNull(window);
                window.setBackgroundDrawable(new ColorDrawable(0));
                create.show();
                break;
            default:
                int permissionCode = ItemLojaActivity.PERMISSION_REQUEST_CODE;
                ItemLojaActivity activity2 = this.activity;
                activity2.getClass();
                // The saved name keeps only the file kind: a file name containing .pdf becomes
                // e.g. 12345.pdf from the current milliseconds, and anything else becomes
                // 12345.png.
                if (produtoData.getFile_name().contains(".pdf")) {
                    activity2.sourceTag = Calendar.getInstance().getTimeInMillis() + ".pdf";
                } else {
                    activity2.sourceTag = Calendar.getInstance().getTimeInMillis() + ".png";
                }
                // requestTag keeps the remote URL for the download request and for the PDF viewer;
                // pendingIndex keeps the declared size for when DownloadManager reports none.
                activity2.requestTag = produtoData.getUrl();
                activity2.pendingIndex = produtoData.getFile_size();
                AlertDialog.Builder builder2 = new AlertDialog.Builder(activity2);
                View inflate2 = activity2.getLayoutInflater().inflate(R.layout.load_progress, null);
                // The progress views are stored on the activity so DownloadOutcomeTask can set
                // 100% and dismiss the dialog.
                activity2.statusText = (TextView) inflate2.findViewById(R.id.progress_text);
                activity2.progressBar = (ProgressBar) inflate2.findViewById(R.id.progress_bar);
                activity2.actionButton = (Button) inflate2.findViewById(R.id.dialog_button_negative);
                builder2.setView(inflate2);
                activity2.loadingDialog = builder2.create();
                // Back and outside touches do not close it; the outcome task dismisses it.
                activity2.loadingDialog.setCancelable(false);
                Window window2 = activity2.loadingDialog.getWindow();
                Objects.requireNonNull(window2);
                window2.setBackgroundDrawable(new ColorDrawable(0));
                // The download starts only while downloadButton is enabled; otherwise the dialog
                // is built but never shown.
                if (((Button) activity2.views.downloadButton).isEnabled()) {
                    activity2.setActionEnabled(true);
                    activity2.loadingDialog.show();
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(activity2.requestTag));
                    request.allowScanningByMediaScanner();
                    // Mode 1 is DownloadManager's notification shown while in progress and after
                    // completion.
                    request.setNotificationVisibility(1);
                    // Saves to public Downloads under sourceTag, the same path DownloadOutcomeTask
                    // rebuilds.
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, activity2.sourceTag);
                    request.addRequestHeader("X-SMApiKey", com.twitter.sdk.android.tweetcomposer.UiUtils.buildKey(-1, -1, activity2));
                    DownloadManager downloadManager = (DownloadManager) activity2.getSystemService(Context.DOWNLOAD_SERVICE);
                    long downloadId = downloadManager.enqueue(request);
                    // The poller receives its own executor so it can shut it down on a stop
                    // request.
                    ExecutorService executor = Executors.newFixedThreadPool(1);
                    executor.execute(new DownloadPoller(activity2, downloadManager, downloadId, executor));
                }
                // Attached even when no download was started.
                activity2.actionButton.setOnClickListener(new ItemClickListener(activity2, 0));
                break;
        }
    }
}
