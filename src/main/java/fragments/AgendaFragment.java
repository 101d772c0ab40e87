/*
 * Loads the match schedule and shows it as tabs. onCreateView inflates the layout and keeps its
 * tab strip and pager in tabHolder. It then sends a "getJogos" GET request, adding the sport and
 * game filters only when they are not -1. onOperationComplete does not touch views: it packs the
 * result into a Message and posts it to handler, whose HandlerCallback runs on the thread that
 * created the fragment. populateTabs groups matches by title prefix into one sorted tab per group
 * and selects the tab holding highlightId. It reads tabHolder, so it needs onCreateView to have
 * run first.
 */
package fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import gb.ApiRequest;

import br.talvoria.flamengo.R;

import app.cashback.ClickDispatcher;

import com.google.android.material.tabs.TabLayout;

import data.PartidaData;
import data.PartidasData;

import app.feed.AppUtils;
import app.feed.NextGamesPagerAdapter;

import handlers.HandlerCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

import org.json.JSONObject;

import utils.AsyncOperation;

public class AgendaFragment extends LazyLoadFragment implements AsyncOperation.IAsyncOpCallback {
    /**
     * Filled in onCreateView: field a holds the TabLayout and field b the ViewPager; populateTabs
     * casts both back.
     */
    public androidx.media3.extractor.j_2 tabHolder;
    /**
     * Both constructors fix this at -1, so populateTabs selects a tab only for a match whose
     * getId() is -1.
     */
    public final int highlightId;
    /**
     * -1 means "no sport filter", and onCreateView then omits the "idEsporte" parameter.
     */
    public int sportId;
    /**
     * -1 means "no game filter", and onCreateView then omits the "idJogo" parameter.
     */
    public int gameId;
    public final Handler handler;

    public AgendaFragment() {
        highlightId = -1;
        sportId = -1;
        gameId = -1;
        // Results from onOperationComplete arrive here and are handled by HandlerCallback with
        // mode 3.
        handler = new Handler(new HandlerCallback(this, 3));
    }

    /**
     * Sets both filters only in fields, not in fragment arguments, so a fragment the system
     * re-creates through the no-arg constructor starts with both at -1.
     */
    public AgendaFragment(int i, int i2) {
        highlightId = -1;
        sportId = -1;
        gameId = -1;
        handler = new Handler(new HandlerCallback(this, 3));
        sportId = i;
        gameId = i2;
    }

    @Override
    public final void onOperationComplete(int operationCode, JSONObject jSONObject, boolean success) {
        // The Bundle starts from AppUtils.createBundle with the operation code under "opId". a_2.t
        // then receives the JSON, the bundle, the keys "response" and "success", and the flag,
        // before the bundle is attached to the message.
        Message message = new Message();
        Bundle bundleCreateBundle = AppUtils.createBundle(operationCode, "opId");
        com.yubico.yubikit.core.a_2.t(jSONObject, bundleCreateBundle, "response", "success", success);
        message.setData(bundleCreateBundle);
        handler.sendMessage(message);
    }

    public final void populateTabs(ArrayList arrayList, Integer num) {
        // num must not be null, because comparing it with 1 unboxes it; the value 1 turns on the
        // adapter's useRawDate.
        boolean z = num == 1;
        Hashtable hashtable = new Hashtable();
        ArrayList arrayList2 = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            PartidaData partidaData = (PartidaData) it.next();
            // The group key is the title text before the first " - ", or the whole title if there
            // is none; e.g. "Copa - Final" and "Copa - Semi" both go to "Copa".
            String str = partidaData.getTitle().split(" - ")[0];
            if (hashtable.containsKey(str)) {
                ((PartidasData) hashtable.get(str)).addPartida(partidaData);
            } else {
                PartidasData partidasData = new PartidasData();
                partidasData.addPartida(partidaData);
                hashtable.put(str, partidasData);
            }
        }
        // Hashtable keeps no order, so the keys are copied and sorted to give stable tab
        // positions.
        Set set = hashtable.keySet();
        ArrayList arrayList3 = new ArrayList(set);
        // Uses natural String order, which is case-sensitive; e.g. keys "Copa", "Brasileiro",
        // "amistoso" become tabs 0 "Brasileiro", 1 "Copa", 2 "amistoso".
        Collections.sort(arrayList3);
        Iterator it2 = arrayList3.iterator();
        while (it2.hasNext()) {
            arrayList2.add((PartidasData) hashtable.get((String) it2.next()));
        }
        FragmentActivity activity = getActivity();
        com.google.gson.internal.bind.ListListenerDispatch h_2Var = new com.google.gson.internal.bind.ListListenerDispatch(this);
        NextGamesPagerAdapter nextGamesPagerAdapter = new NextGamesPagerAdapter();
        nextGamesPagerAdapter.context = activity;
        nextGamesPagerAdapter.rounds = arrayList2;
        nextGamesPagerAdapter.useRawDate = z;
        nextGamesPagerAdapter.listener = h_2Var;
        ((TabLayout) this.tabHolder.a).setupWithViewPager((ViewPager) this.tabHolder.b);
        ((ViewPager) this.tabHolder.b).setAdapter(nextGamesPagerAdapter);
        for (int i = 0; i < arrayList2.size(); i++) {
            // Each group holds at least one match, and all its matches share the key prefix, so
            // the first match's prefix equals the group key.
            String str2 = ((PartidaData) ((PartidasData) arrayList2.get(i)).getPartidas().get(0)).getTitle().split(" - ")[0];
            TabLayout.Tab tab = ((TabLayout) this.tabHolder.a).getTabAt(i);
            Objects.requireNonNull(tab);
            tab.setText(str2);
        }
        for (int i2 = 0; i2 < arrayList2.size(); i2++) {
            Iterator it3 = ((PartidasData) arrayList2.get(i2)).getPartidas().iterator();
            while (it3.hasNext()) {
                // There is no break, so if matching ids appear in several groups, the last
                // matching tab stays selected.
                if (highlightId == ((PartidaData) it3.next()).getId()) {
                    TabLayout.Tab tab2 = ((TabLayout) this.tabHolder.a).getTabAt(i2);
                    Objects.requireNonNull(tab2);
                    tab2.select();
                }
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The view is inflated with attachToRoot false; the fragment returns it and the container
        // attaches it.
        View viewInflate = layoutInflater.inflate(2131558570, viewGroup, false);
        androidx.media3.extractor.j_2 tabHolder = new androidx.media3.extractor.j_2();
        tabHolder.a = (TabLayout) viewInflate.findViewById(R.id.tabs);
        tabHolder.b = (ViewPager) viewInflate.findViewById(R.id.container);
        TextView textView = (TextView) viewInflate.findViewById(R.id.tv_back_button);
        this.tabHolder = tabHolder;
        // The back label gets a ClickDispatcher with mode 13.
        textView.setOnClickListener(new ClickDispatcher(this, 13));
        ApiRequest apiRequest = new ApiRequest(this.hostActivity);
        int i = this.sportId;
        if (i != -1) {
            apiRequest.appendNullableParam(i, "idEsporte");
        }
        int i2 = this.gameId;
        if (i2 != -1) {
            apiRequest.appendNullableParam(i2, "idJogo");
        }
        // The response is validated by a SharedCallbackDispatch with mode 15. Operation code 0
        // marks the result when it comes back through onOperationComplete on this fragment.
        apiRequest.validateCallback = new androidx.media3.extractor.text.SharedCallbackDispatch(this, 15);
        apiRequest.operationCode = 0;
        apiRequest.operationCallback = this;
        apiRequest.sendGetRequest("getJogos");
        return viewInflate;
    }
}
