/*
 * Reacts to view-model updates for a CashbackActivity, with one observer per stream and the
 * constructor's type code choosing which branch of onChanged runs. Type 0 switches between the
 * content layout and a progress bar, and type 1 shows a status toast and reloads home. Types 2 and
 * 3 write the header and tag into the views of the activity's current ButtonPresenter. Type 4
 * builds that presenter from a JSON response and opens a fragment, and any other type shows a
 * one-button alert. Types 2 and 3 do nothing until type 4 has set failureListener, so updates
 * arriving before it are lost.
 */
package cashback.ui;

import app.dynamicfeature.HeaderModel;

import features.cashback.presenters.ButtonPresenter;

import tasks.TaskRunner;

import android.app.AlertDialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.airbnb.lottie.network.c_2;
import com.airbnb.lottie.network.d_2;

import features.cashback.activities.CashbackActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class CashbackActivityObserver implements Observer
{
    /**
     * Each value expects a different runtime type of data: Boolean for 0, String for 1 to 3 and
     * the default branch, JSONObject for 4. A mismatch throws ClassCastException.
     */
    public final int mType;
    public final CashbackActivity mActivity;

    public CashbackActivityObserver(final CashbackActivity activity, int type)
    {
        mType = type;
        mActivity = activity;
    }

    @Override
    public final void onChanged(Object data)
    {
        final CashbackActivity activity = mActivity;

        switch (mType) {
            case 0: {
                // A null value throws NullPointerException on unboxing here.
                boolean isLoading = (boolean)data;
                // While loading, the content uses INVISIBLE and keeps its space in the layout;
                // afterwards the progress bar uses GONE and takes no space.
                if (isLoading) {
                    ((LinearLayout) activity.viewHolder.first).setVisibility(View.INVISIBLE);
                    ((ProgressBar) activity.viewHolder.third).setVisibility(View.VISIBLE);
                } else {
                    ((LinearLayout) activity.viewHolder.first).setVisibility(View.VISIBLE);
                    ((ProgressBar) activity.viewHolder.third).setVisibility(View.GONE);
                }
                break;
            }

            case 1: {
                String data_string = (String)data;
                // Null or empty messages are ignored, so they cause no toast and no reload.
                if (data_string != null && !data_string.isEmpty()) {
                    Toast.makeText(activity.activity, data_string, Toast.LENGTH_LONG).show();
                    activity.viewModel.loadHome(activity);
                    activity.viewModel.statusMessage.l(null);
                }
                break;
            }

            case 2: {
                String header = (String)data;
                // failureListener is assigned in the type 4 branch; while it is still null, the
                // header is dropped.
                if (activity.failureListener != null) {
                    TextView view = (TextView) ((d_2) activity.failureListener.views).getFirst();
                    view.setText(header);
                }
                break;
            }

            case 3: {
                String tag = (String)data;
                if (activity.failureListener != null) {
                    ButtonPresenter factory = activity.failureListener;
                    TextView view = (TextView) ((d_2) factory.views).getSecond();

                    view.setText(tag);

                    // The tag is a red label with white text (the club's colours, as on the cashback buttons).
                    String color = "#C3281E";
                    int colorId = Color.parseColor(color);
                    ColorStateList colors = ColorStateList.valueOf(colorId);
                    view.setBackgroundTintList(colors);

                    colorId = Color.parseColor("#FFFFFF");
                    view.setTextColor(colorId);

                    // A null or empty tag hides the label with INVISIBLE rather than GONE, so
                    // surrounding views keep their positions. The colours are applied either way.
                    boolean enable = tag != null && !tag.isEmpty();
                    view.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
                }
                break;
            }

            case 4: {
                JSONObject history_data = (JSONObject)data;
                if (history_data != null) {
                    try {
                        // The hash of the JSON text is a change check: a payload equal to the last
                        // one handled skips rebuilding the presenter and reopening a fragment.
                        int hash = history_data.toString().hashCode();
                        if (activity.lastTrackingId != hash) {
                            activity.lastTrackingId = hash;

                            // A missing "object" or "header" throws JSONException, which goes to
                            // the catch below; optString gives an empty string for a missing tag.
                            // Because lastTrackingId is already updated, a payload that fails here
                            // is not retried when it is delivered again.
                            JSONObject object = history_data.getJSONObject("object");
                            String header = object.getString("header");
                            String tag = object.optString("tag");

                            HeaderModel factory = new HeaderModel(19);

                            factory.enabled = Boolean.FALSE;
                            factory.header = header;
                            factory.tag = tag;

                            LinearLayout layout = (LinearLayout) activity.viewHolder.second;

                            c_2 click = new c_2(activity, 13);

                            // Replacing failureListener makes later type 2 and 3 updates write
                            // into this presenter's views.
                            activity.failureListener = new ButtonPresenter(activity, layout, factory, click);

                            // Both fragments receive the whole payload, not just the inner object;
                            // the presence of a "message" key picks which one opens.
                            if (object.has("message")) activity.showMessageFragment(history_data);
                            else activity.showResponseFragment(history_data);
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                break;
            }

            default: {
                // Any type code other than 0 to 4 lands here and expects a String; null is
                // ignored.
                final String message = (String)data;
                if (message != null) {
                    // DialogButtonListener runs this runnable when OK is pressed, then dismisses
                    // the dialog.
                    final Runnable runnable = new TaskRunner(activity, 2);

                    final AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity);
                    // Not cancelable, so the back button and outside touches do not close it; only
                    // the OK button does.
                    alertBuilder.setCancelable(false);

                    final AlertDialog dialog = alertBuilder.create();
                    // A transparent window background lets the inflated layout's own drawing
                    // replace the default dialog frame.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    LayoutInflater inflater = LayoutInflater.from(activity);
                    View root = inflater.inflate(2131558550, null);

                    final TextView title = (TextView) root.findViewById(2131362854);
                    final TextView text = (TextView) root.findViewById(2131362091);
                    final Button ok_button = (Button) root.findViewById(2131361959);

                    title.setText("Cashback");
                    text.setText(message);

                    ok_button.setOnClickListener(new DialogButtonListener(runnable, dialog, 0));

                    dialog.setView(root);

                    // Any exception from show is swallowed, so the message stream is still reset
                    // below.
                    try {
                        dialog.show();
                    } catch (Exception exception) {
                    }

                    activity.viewModel.errorMessage.l(null);
                }

                break;
            }
        }
    }
}
