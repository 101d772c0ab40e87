/*
 * Shows a paged list of answered guesses fetched from the "getPalpitesRespondidos" endpoint.
 * onCreate binds the list and the exit text into a two-slot holder and requests page 1. The
 * response reaches onOperationComplete, which forwards it to the handler. showPalpites renders a
 * list of items: its first call builds and attaches the adapter around that list, and later calls
 * append to it, so pages pile up in the order they are shown.
 */
package br.talvoria.flamengo;

import app.adapter.MultiTypeAdapter;
import gb.ApiRequest;
import app.callbacks.CallbackAdapter;
import handlers.HandlerCallback;
import app.feed.AppUtils;
import app.ui4.DataHolder;
import app.cashback.ClickDispatcher;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import utils.AsyncOperation.IAsyncOpCallback;

public class PalpitesListActivity extends MainActivity implements IAsyncOpCallback {
   public DataHolder viewHolder;
   public MultiTypeAdapter adapter;
   /**
    * Page requested from onCreate; starts at 1.
    */
   public int page = 1;
   public final Handler handler = new Handler(new HandlerCallback(this, 15));

   @Override
   public final void onOperationComplete(int opId, JSONObject json, boolean success) {
      // Packs the operation id, the JSON response and the success flag into one Bundle and sends
      // it as a message, so the response is processed by the handler rather than inside this
      // callback.
      Message msg = new Message();
      Bundle b = AppUtils.createBundle(opId, "opId");
      com.yubico.yubikit.core.a_2.t(json, b, "response", "success", success);
      msg.setData(b);
      this.handler.sendMessage(msg);
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.palpiteslist_layout);
      DataHolder holder = new DataHolder(2);
      holder.first = (RecyclerView)findViewById(R.id.list);
      holder.second = (TextView)findViewById(R.id.sair);
      this.viewHolder = holder;
      this.loadPage(this.page);
      ((TextView)this.viewHolder.second).setOnClickListener(new ClickDispatcher(this, 28));
   }

   /**
    * Builds a GET request for one page, passed as the "page" parameter, and registers this
    * activity as the operation callback with operation code 0, so the result can come back through
    * onOperationComplete.
    */
   public final void loadPage(int page) {
      MainActivity activity = this.activity;
      ApiRequest request = new ApiRequest(activity, 143);
      request.appendNullableParam(page, "page");
      request.validateCallback = new CallbackAdapter(this, 4);
      request.operationCode = 0;
      request.operationCallback = this;
      request.sendGetRequest("getPalpitesRespondidos");
   }

   public final void showPalpites(ArrayList palpiteList) {
      MultiTypeAdapter adapter = this.adapter;
      // The first call sets up the adapter even for an empty list; the incoming list object itself
      // is assigned as the adapter's items.
      if (adapter == null) {
         MainActivity activity = this.activity;
         app.callbacks.PalpitesListListener itemClickHandler = new app.callbacks.PalpitesListListener(this, 23);
         MultiTypeAdapter newAdapter = new MultiTypeAdapter(4);
         newAdapter.secondary = activity;
         newAdapter.items = palpiteList;
         newAdapter.listener = itemClickHandler;
         this.adapter = newAdapter;
         ((RecyclerView)this.viewHolder.first).setAdapter(newAdapter);
         ((RecyclerView)this.viewHolder.first).setLayoutManager(new LinearLayoutManager(activity, 1, false));
      } else if (!palpiteList.isEmpty()) {
         ((List)adapter.items).addAll(palpiteList);
         // On later calls an empty list changes nothing; otherwise its items are appended and the
         // whole adapter is refreshed.
         adapter.notifyDataSetChanged();
      }
   }
}
