/*
 * Lists playlist audios page by page from "getPlaylists". onCreate reads the "initFirt" extra,
 * binds a header and a list into a holder, sets the exit listener and requests page 1; results
 * arrive in onOperationComplete and go to the handler. showPlaylists fills the header from the
 * first item of the first list it gets, can launch PlayerActivity for that item, then builds the
 * list adapter or appends to it.
 */
package br.talvoria.flamengo;

import app.adapter.DispatchingClickListener;
import app.adapter.MultiTypeAdapter;
import gb.ApiRequest;
import app.callbacks.ActivityClickListener;
import app.callbacks.CallbackAdapter;
import handlers.HandlerCallback;
import app.feed.AppUtils;
import app.photo.ImageLoader2;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.google.crypto.tink.g_2;
import com.google.gson.internal.bind.ListListenerDispatch;

import data.PlaylistItemData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import utils.AsyncOperation.IAsyncOpCallback;

public class PlaylistActivity extends MainActivity implements IAsyncOpCallback {
   public g_2 viewHolder;
   public MultiTypeAdapter playlistsAdapter;
   /**
    * Page requested from onCreate; starts at 1.
    */
   public int page = 1;
   /**
    * From the "initFirt" extra, spelled that way; when true the first item opens in the player
    * once the first list arrives.
    */
   public boolean openFirstOnLoad = false;
   /**
    * Keeps the header setup and the auto-open to the first list only.
    */
   public boolean firstItemShown = false;
   public final Handler handler = new Handler(new HandlerCallback(this, 18));

   @Override
   public final void onOperationComplete(int opId, JSONObject json, boolean success) {
      // Sends the operation id, response and success flag to the handler as one Bundle message.
      Message msg = new Message();
      Bundle b = AppUtils.createBundle(opId, "opId");
      com.yubico.yubikit.core.a_2.t(json, b, "response", "success", success);
      msg.setData(b);
      this.handler.sendMessage(msg);
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.playlist_layout);
      this.openFirstOnLoad = this.getIntent().getBooleanExtra("initFirt", false);
      g_2 holder = new g_2();
      holder.a = (ImageView)findViewById(2131362338);
      holder.b = (TextView)findViewById(2131362954);
      TextView exit = (TextView)this.findViewById(2131363166);
      holder.c = (LinearLayout)findViewById(2131361938);
      holder.d = (RecyclerView)findViewById(2131362656);
      this.viewHolder = holder;
      exit.setOnClickListener(new ActivityClickListener(this, 0));
      this.loadPage(this.page);
   }

   /**
    * Requests one page of playlists, with this activity as operation callback and operation code
    * 0.
    */
   public final void loadPage(int page) {
      MainActivity activity = this.activity;
      ApiRequest request = new ApiRequest(activity);
      request.appendNullableParam(page, "page");
      request.validateCallback = new CallbackAdapter(this, 6);
      request.operationCode = 0;
      request.operationCallback = this;
      request.sendGetRequest("getPlaylists");
   }

   public final void showPlaylists(ArrayList playlistItems) {
      if (!this.firstItemShown) {
         // The first call needs a non-empty list, since get(0) throws on an empty one.
         PlaylistItemData first = (PlaylistItemData)playlistItems.get(0);
         ImageLoader2.load(this.activity, first.getImg(), (ImageView)this.viewHolder.a);
         ((TextView)this.viewHolder.b).setText(first.getTitulo());
         ((LinearLayout)this.viewHolder.c).setOnClickListener(new DispatchingClickListener(29, this, first));
         // Launches the player with position 0 and the first item's duration text and id, the
         // extras PlayerActivity reads outside a push launch.
         if (this.openFirstOnLoad) {
            Intent intent = new Intent(this, PlayerActivity.class);
            intent.putExtra("position", 0);
            intent.putExtra("duracao", first.getDuracao());
            intent.putExtra("id", first.getId());
            this.startActivity(intent);
         }

         // Set after the header work, so the first item is shown and possibly opened once only.
         this.firstItemShown = true;
      }

      MultiTypeAdapter playlistsAdapter = this.playlistsAdapter;
      // The first call always builds the adapter, with the given list object assigned as its
      // items.
      if (playlistsAdapter == null) {
         MainActivity activity = this.activity;
         ListListenerDispatch clickHandler = new ListListenerDispatch((Object)this);
         MultiTypeAdapter adapter = new MultiTypeAdapter(10);
         adapter.secondary = activity;
         adapter.items = playlistItems;
         adapter.listener = clickHandler;
         this.playlistsAdapter = adapter;
         DividerItemDecoration divider = new DividerItemDecoration(this.activity, DividerItemDecoration.VERTICAL);
         Drawable dividerDrawable = this.activity.getResources().getDrawable(R.drawable.divider);
         // A null divider drawable throws before the adapter is attached, although the adapter is
         // already stored, so later calls append to an adapter that is not on screen.
         if (dividerDrawable == null) {
            throw new IllegalArgumentException("Drawable cannot be null.");
         } else {
            divider.setDrawable(dividerDrawable);
            ((RecyclerView)this.viewHolder.d).setAdapter(this.playlistsAdapter);
            ((RecyclerView)this.viewHolder.d).setLayoutManager(new LinearLayoutManager(this.activity));
            ((RecyclerView)this.viewHolder.d).addItemDecoration(divider);
            ((RecyclerView)this.viewHolder.d).setNestedScrollingEnabled(false);
         }
      } else if (!playlistItems.isEmpty()) {
         ((List)playlistsAdapter.items).addAll(playlistItems);
         // Later non-empty lists are appended and the whole adapter refreshed; empty ones change
         // nothing.
         playlistsAdapter.notifyDataSetChanged();
      }
   }
}
