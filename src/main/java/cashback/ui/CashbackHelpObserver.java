/*
 * Observes two streams for a CashbackHelpActivity, and the constructor's type code picks the
 * branch. Type 0 shows a non-cancelable alert for an error message, and its OK button finishes the
 * activity. Every other type renders a JSON help payload: it adds a FAQ item from the header and
 * tag, then parses "groups" with Gson into CashbackHelpGroup objects. It then installs a new
 * CashbackHelpAdapter and a vertical LinearLayoutManager on the RecyclerView in viewHolder.third.
 * Both paths end by hiding the ConstraintLayout in viewHolder.first: the error path at once, the
 * payload path about 200 ms later through CashbackHelpRunnable.
 */
package cashback.ui;

import app.cashback.ui.CashbackHelpAdapter;

import androidx.core.content.res.ResourcesCompat;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import features.cashback.activities.CashbackHelpActivity;
import features.cashback.data.CashbackHelpGroup;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class CashbackHelpObserver implements Observer
{
    public final int mType;
    public final CashbackHelpActivity mActivity;

    public CashbackHelpObserver(CashbackHelpActivity activity, int type)
    {
        mType = type;
        mActivity = activity;
    }

    @Override
    public final void onChanged(Object data)
    {
        final CashbackHelpActivity activity = mActivity;

        switch (mType) {
            case 0: {
                final String message = (String) data;
                if (message != null) {
                    // Type 1 makes the runnable finish the activity, so pressing OK closes the
                    // help screen as well as the dialog.
                    final Runnable runnable = new CashbackHelpRunnable(activity, 1);

                    final AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity);
                    alertBuilder.setCancelable(false);

                    final AlertDialog dialog = alertBuilder.create();
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    LayoutInflater inflater = LayoutInflater.from(activity);
                    View root = inflater.inflate(2131558550, null);

                    final TextView title = (TextView) root.findViewById(2131362854);
                    final TextView text = (TextView) root.findViewById(2131362091);
                    final Button ok_button = (Button) root.findViewById(2131361959);

                    title.setText("Cashback");
                    text.setText(message);

                    ok_button.setOnClickListener(new DialogButtonListener(runnable, dialog, 1));

                    dialog.setView(root);

                    try {
                        dialog.show();
                    } catch (Exception exception) {
                    }

                    activity.viewModel.errorMessage.l(null);
                    ((ConstraintLayout)activity.viewHolder.first).setVisibility(View.GONE);
                }
                break;
            }

            default: {
                JSONObject data_object = (JSONObject)data;

                try {
                    // A null payload or one without "object" skips rendering, but the delayed hide
                    // below is still posted.
                    if (data_object != null && data_object.has("object")) {
                        JSONObject object = data_object.getJSONObject("object");
                        // A missing "header" or "groups" throws JSONException, which skips the
                        // rest of rendering and also the delayed hide.
                        String header = object.getString("header");
                        String tag = object.optString("tag");

                        activity.addFaqItem(header, tag);

                        Gson gson = new Gson();
                        // Arrays.asList wraps the parsed array as a fixed-size list, so groups
                        // cannot be added or removed through it.
                        List<CashbackHelpGroup> groups = Arrays.asList(gson.fromJson(object.getString("groups"),
                                CashbackHelpGroup[].class));

                        RecyclerView rv = (RecyclerView) activity.viewHolder.third;
                        // With no item animator, RecyclerView shows item changes without its
                        // default animations.
                        rv.setItemAnimator(null);

                        rv = (RecyclerView) activity.viewHolder.third;
                        CashbackHelpAdapter adapter = new CashbackHelpAdapter();
                        adapter.activity = activity;
                        adapter.groups = groups;
                        adapter.inflater = LayoutInflater.from(activity);
                        adapter.expandIcon = ResourcesCompat.getDrawable(activity.getResources(), 2131231207, null);
                        adapter.collapseIcon = ResourcesCompat.getDrawable(activity.getResources(), 2131231208, null);

                        rv.setAdapter(adapter);

                        rv = (RecyclerView) activity.viewHolder.third;
                        LinearLayoutManager manager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);

                        rv.setLayoutManager(manager);
                    }

                    ((RecyclerView) activity.viewHolder.third).postDelayed(new CashbackHelpRunnable(activity, 0), 200);
                } catch (JSONException exception) {
                    exception.printStackTrace();
                }
                break;
            }
        }
    }
}
