/*
 * Observes two LiveData sources for a CashbackHistoryFragment, with observerType choosing the
 * branch. The response branch reads the JSON "object" and pushes header, tag and total_balance
 * into the view models and texts. It then groups the items by date into a new MultiViewAdapter
 * bound to the RecyclerView, and ends by setting cashbackViewModel.success to FALSE. The
 * visibility branch swaps the eye icon, copies the flag into the adapter's owner field and
 * rewrites the balance text. Both branches share statementViewModel.loading: the response stores
 * the total there and the toggle reads it back, so a toggle before any response leaves the balance
 * text as it was.
 */
package app.cashback;

import app.cashback.ui.MultiViewAdapter;
import app.sorting.DateComparator;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import features.cashback.data.CashbackHistoryItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class CashbackHistoryObserver implements Observer {
    // 0 reacts to the balance visibility flag, any other value to the history response
    public final int observerType;

    public CashbackHistoryObserver(CashbackHistoryFragment cashbackHistoryFragment, int observerType) {
        this.observerType = observerType;
        this.fragment = cashbackHistoryFragment;
    }

    public final CashbackHistoryFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        MultiViewAdapter multiViewAdapter;
        TextView textView;
        switch (this.observerType) {
            case 0:
                Boolean bool = (Boolean) obj;
                CashbackHistoryFragment cashbackHistoryFragment = this.fragment;
                // Both arms rebind all rows with notifyItemRangeChanged over items.size(), so
                // every row picks up the new owner flag; before the first response the adapter is
                // null and only the icon changes.
                if (bool.booleanValue()) {
                    ((ImageButton) cashbackHistoryFragment.views.quinaryTintIds).setImageDrawable(cashbackHistoryFragment.eyeOpenIcon);
                    multiViewAdapter = cashbackHistoryFragment.adapter;
                    if (multiViewAdapter != null) {
                        multiViewAdapter.owner=Boolean.TRUE;
                        multiViewAdapter.notifyItemRangeChanged(0, ((List) multiViewAdapter.items).size());
                    }
                } else {
                    ((ImageButton) cashbackHistoryFragment.views.quinaryTintIds).setImageDrawable(cashbackHistoryFragment.eyeClosedIcon);
                    multiViewAdapter = cashbackHistoryFragment.adapter;
                    if (multiViewAdapter != null) {
                        multiViewAdapter.owner=Boolean.FALSE;
                        multiViewAdapter.notifyItemRangeChanged(0, ((List) multiViewAdapter.items).size());
                    }
                }
                // The stored Double total is re-rendered through formatBalance after each toggle;
                // while no response has set it, the text keeps its old content.
                if (cashbackHistoryFragment.statementViewModel.loading.getValue() != null) {
                    textView = (TextView) cashbackHistoryFragment.views.secondaryTintIds;
                    textView.setText(cashbackHistoryFragment.formatBalance(((Double) cashbackHistoryFragment.statementViewModel.loading.getValue()).doubleValue()));
                    return;
                }
                return;
            default:
                JSONObject jSONObject = (JSONObject) obj;
                CashbackHistoryFragment cashbackHistoryFragment2 = this.fragment;
                // A null response skips all parsing but still reaches the success reset below.
                if (jSONObject != null) {
                    try {
                        // Any missing key throws JSONException partway through: steps already run,
                        // such as header and tag, stay applied while the adapter is not replaced.
                        JSONObject jSONObject2 = jSONObject.getJSONObject("object");
                        cashbackHistoryFragment2.cashbackViewModel.loading.setValue(jSONObject2.getString("header"));
                        cashbackHistoryFragment2.cashbackViewModel.navigation.setValue(jSONObject2.getString("tag"));
                        cashbackHistoryFragment2.statementViewModel.loading.setValue(Double.valueOf(jSONObject2.getDouble("total_balance")));
                        ((TextView) cashbackHistoryFragment2.views.secondaryTintIds).setText(cashbackHistoryFragment2.formatBalance(jSONObject2.getDouble("total_balance")));
                        // Title and subtitle come from the fragment arguments, not the response;
                        // without arguments those texts are left unchanged.
                        if (cashbackHistoryFragment2.getArguments() != null) {
                            ((TextView) cashbackHistoryFragment2.views.tertiaryTintIds).setText(cashbackHistoryFragment2.getArguments().getString("title"));
                            ((TextView) cashbackHistoryFragment2.views.quaternaryTintIds).setText(cashbackHistoryFragment2.getArguments().getString("subtitle"));
                        }
                        // group the items by date; each group is a list whose first element carries the date
                        List arrayList = new ArrayList();
                        for (CashbackHistoryItem cashbackHistory : (CashbackHistoryItem[]) new Gson().fromJson(jSONObject2.getString("items"), CashbackHistoryItem[].class)) {
                            int n = 0;
                            List list = null;
                            // Each item scans every existing group and joins the one whose first
                            // item has an equal date, or else opens a new group; dates A, B, A
                            // give [[A, A], [B]], with groups in first-seen order until the sort
                            // below.
                            while (n < arrayList.size()) {
                                if (cashbackHistory.getDate().equals(((CashbackHistoryItem) ((List) arrayList.get(n)).get(0)).getDate())) {
                                    list = (List) arrayList.get(n);
                                }
                                n++;
                            }
                            if (list == null) {
                                list = new ArrayList();
                                arrayList.add(list);
                            }
                            list.add(cashbackHistory);
                        }
                        Locale locale = Locale.getDefault();
                        Collections.sort(arrayList, new DateComparator(new SimpleDateFormat("yyyy-MM-dd", locale), 1));
                        // The adapter's initial state comes from statementViewModel.secret; a null
                        // value counts as FALSE.
                        boolean booleanValue = Boolean.TRUE.equals(cashbackHistoryFragment2.statementViewModel.secret.getValue());
                        FragmentActivity requireActivity = cashbackHistoryFragment2.requireActivity();
                        Boolean state = Boolean.valueOf(booleanValue);
                        // A fresh adapter replaces any previous one on each response, and the
                        // visibility branch acts on whichever adapter the fragment holds at that
                        // moment.
                        multiViewAdapter = new MultiViewAdapter(0);
                        multiViewAdapter.source = requireActivity;
                        multiViewAdapter.items = arrayList;
                        multiViewAdapter.extra = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                        multiViewAdapter.owner = state;
                        cashbackHistoryFragment2.adapter = multiViewAdapter;
                        ((RecyclerView) cashbackHistoryFragment2.views.senaryTintIds).setAdapter(multiViewAdapter);
                        RecyclerView recyclerView = (RecyclerView) cashbackHistoryFragment2.views.senaryTintIds;

                        recyclerView.setLayoutManager(new LinearLayoutManager(cashbackHistoryFragment2.requireActivity()));
                        ((RecyclerView) cashbackHistoryFragment2.views.senaryTintIds).setItemAnimator(null);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // The reset runs after every response, including a null one or one that threw
                // during parsing.
                cashbackHistoryFragment2.cashbackViewModel.success.setValue(Boolean.FALSE);
                return;
        }
    }
}
