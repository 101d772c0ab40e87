/*
 * ViewPager adapter that builds one page per PartidaData in games, using a compact or a full
 * layout depending on compactLayout. Both layouts are filled the same way: club logos and names,
 * the date, getEstadio text, an optional title and header, a buy button shown only with a purchase
 * link, a check-in button shown only when isPermiteCheckIn is true, and one icon per channel. Only
 * the compact layout hides tvGames when isGames is false. Click handlers get action 1 in the
 * compact layout and 0 in the full one, and both actions run the same code. Each page is added to
 * the container when created and removed when destroyed.
 */
package app.pager;

import app.util.AppHelper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import data.PartidaData;

import app.photo.ImageLoader2;
import androidx.viewpager.widget.PagerAdapter;

import br.talvoria.flamengo.R;

import java.util.List;

import pager.NextGamePageAdapter$Listener;

public final class NextGamePagerAdapter extends PagerAdapter {
     public Context context;
     public List games;
     public boolean compactLayout;

     public boolean hideDate;
     public NextGamePageAdapter$Listener listener;

     @Override
     public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
          viewGroup.removeView((View) obj);
     }

     @Override
     public final int getCount() {
          return this.games.size();
     }

     @Override
     public final Object instantiateItem(ViewGroup viewGroup, int i) {
          View inflate;
          // compactLayout is read each time a page is built, so changing it affects only pages
          // created afterwards.
          if (this.compactLayout) {
               inflate = LayoutInflater.from(this.context)
                       .inflate(R.layout.pager_item_partida_small, (ViewGroup) viewGroup, false);
               // layPartida is only ever made visible, never hidden, and only when the game has a
               // non-empty header.
               View linearLayout = inflate.findViewById(R.id.layPartida);
               TextView textView = (TextView)
                       inflate.findViewById(R.id.tvHeader);
               ImageView imageView = (ImageView)
                       inflate.findViewById(2131362335);
               TextView textView2 = (TextView) inflate.findViewById(R.id.tvTitle);
               TextView tvPartidas2 = (TextView) inflate.findViewById(R.id.tvGames);
               ImageView imageView2 = (ImageView)
                       inflate.findViewById(R.id.ivLogo1);
               ImageView imageView3 = (ImageView)
                       inflate.findViewById(R.id.ivLogo2);
               TextView textView3 = (TextView)
                       inflate.findViewById(R.id.tvClube1);
               TextView textView4 = (TextView)
                       inflate.findViewById(R.id.tvClube2);
               TextView tvDate = (TextView)
                       inflate.findViewById(2131363006);
               TextView tvPlace = (TextView)
                       inflate.findViewById(R.id.tvPlace);
               LinearLayout layPlay = (LinearLayout)
                       inflate.findViewById(R.id.layPlay);
               // btCheckIn holds the R.id.btBuy button and btCompra2 holds the R.id.btCheckIn
               // button. The purchase listener goes on the first and the check-in listener on the
               // second.
               Button btCheckIn = (Button)
                       inflate.findViewById(R.id.btBuy);
               Button btCompra2 = (Button)
                       inflate.findViewById(R.id.btCheckIn);
               PartidaData partidaData = (PartidaData) this.games.get(i);
               // Only games whose isGames is false hide the tvGames line, and only in this compact
               // layout.
               if (!((PartidaData) this.games.get(i)).isGames()) {
                    tvPartidas2.setVisibility(View.GONE);
               }
               ImageLoader2.loadImage(this.context, partidaData.getClubeImg1(), imageView2);
               ImageLoader2.loadImage(this.context, partidaData.getClubeImg2(), imageView3);
               textView3.setText(partidaData.getClubeNome1());
               textView4.setText(partidaData.getClubeNome2());
               // With hideDate set, the date view keeps whatever text the layout defines.
               if (!this.hideDate) {
                    tvDate.setText(ImageLoader2.formatDateTime(partidaData.getDataHora()));
               }
               tvPlace.setText(partidaData.getEstadio());
               // A null title leaves the layout's text in place; an empty string is still set and
               // shown.
               if (partidaData.getTitle() != null) {
                    textView2.setText(partidaData.getTitle());
               }
               // The header must be non-null and non-empty; null or "" leaves both layPartida and
               // tvHeader as inflated.
               if (partidaData.getHeader() != null && !partidaData.getHeader().isEmpty()) {
                    linearLayout.setVisibility(View.VISIBLE);
                    textView.setText(partidaData.getHeader());
               }
               // Without a link the buy button uses INVISIBLE, so it keeps its space and the row
               // does not shift between games. The check-in button below uses GONE and collapses
               // instead.
               if (partidaData.getLinkCompra() != null) {
                    btCheckIn.setVisibility(View.VISIBLE);
                    btCheckIn.setOnClickListener(new PurchaseClickListener(this, partidaData, 1));
               } else {
                    btCheckIn.setVisibility(View.INVISIBLE);
               }
               if (partidaData.isPermiteCheckIn()) {
                    btCompra2.setVisibility(View.VISIBLE);
                    btCompra2.setOnClickListener(new CheckInClickListener(this, 1));
               } else {
                    btCompra2.setVisibility(View.GONE);
               }
               // Channel icons are added only when AppHelper.lastErrorCode is 0 or less and the
               // game has at least one channel; for example, lastErrorCode 2 shows no icons even
               // with three channels.
               if (AppHelper.lastErrorCode <= 0 && partidaData.getChannels() != null && partidaData.getChannels().size() > 0) {
                    for (String str : partidaData.getChannels()) {
                         // Each icon gets 10 pixels of left padding and keeps its aspect ratio
                         // through setAdjustViewBounds; three channels append three ImageViews to
                         // layPlay in list order.
                         ImageView imageView4 = new ImageView(this.context);
                         imageView4.setPadding(10, 0, 0, 0);
                         imageView4.setAdjustViewBounds(true);
                         ImageLoader2.loadIcon(this.context, str, imageView4);
                         layPlay.addView(imageView4);
                    }
               }
          } else {
               // The full layout repeats the compact binding, except that tvGames is never hidden
               // and the click handlers get action 0.
               inflate = LayoutInflater.from(this.context)
                       .inflate(R.layout.pager_item_game, (ViewGroup) viewGroup, false);
               View linearLayout = inflate.findViewById(R.id.layPartida);
               TextView textView = (TextView)
                       inflate.findViewById(R.id.tvHeader);
               ImageView imageView = (ImageView)
                       inflate.findViewById(2131362335);
               TextView textView2 = (TextView) inflate.findViewById(R.id.tvTitle);
               TextView tvPartidas2 = (TextView) inflate.findViewById(R.id.tvGames);
               ImageView imageView2 = (ImageView)
                       inflate.findViewById(R.id.ivLogo1);
               ImageView imageView3 = (ImageView)
                       inflate.findViewById(R.id.ivLogo2);
               TextView textView3 = (TextView)
                       inflate.findViewById(R.id.tvClube1);
               TextView textView4 = (TextView)
                       inflate.findViewById(R.id.tvClube2);
               TextView tvDate = (TextView)
                       inflate.findViewById(2131363006);
               TextView tvPlace = (TextView)
                       inflate.findViewById(R.id.tvPlace);
               LinearLayout layPlay = (LinearLayout)
                       inflate.findViewById(R.id.layPlay);
               Button btCheckIn = (Button)
                       inflate.findViewById(R.id.btBuy);
               Button btCompra2 = (Button)
                       inflate.findViewById(R.id.btCheckIn);
               PartidaData partidaData = (PartidaData) this.games.get(i);
               ImageLoader2.loadImage(this.context, partidaData.getClubeImg1(), imageView2);
               ImageLoader2.loadImage(this.context, partidaData.getClubeImg2(), imageView3);
               textView3.setText(partidaData.getClubeNome1());
               textView4.setText(partidaData.getClubeNome2());
               if (!this.hideDate) {
                    tvDate.setText(ImageLoader2.formatDateTime(partidaData.getDataHora()));
               }
               tvPlace.setText(partidaData.getEstadio());
               if (partidaData.getTitle() != null) {
                    textView2.setText(partidaData.getTitle());
               }
               if (partidaData.getHeader() != null && !partidaData.getHeader().isEmpty()) {
                    linearLayout.setVisibility(View.VISIBLE);
                    textView.setText(partidaData.getHeader());
               }
               if (partidaData.getLinkCompra() != null) {
                    btCheckIn.setVisibility(View.VISIBLE);
                    btCheckIn.setOnClickListener(new PurchaseClickListener(this, partidaData, 0));
               } else {
                    btCheckIn.setVisibility(View.INVISIBLE);
               }
               if (partidaData.isPermiteCheckIn()) {
                    btCompra2.setVisibility(View.VISIBLE);
                    btCompra2.setOnClickListener(new CheckInClickListener(this, 0));
               } else {
                    btCompra2.setVisibility(View.GONE);
               }
               if (AppHelper.lastErrorCode <= 0 && partidaData.getChannels() != null && partidaData.getChannels().size() > 0) {
                    for (String str : partidaData.getChannels()) {
                         ImageView imageView4 = new ImageView(this.context);
                         imageView4.setPadding(10, 0, 0, 0);
                         imageView4.setAdjustViewBounds(true);
                         ImageLoader2.loadIcon(this.context, str, imageView4);
                         layPlay.addView(imageView4);
                    }
               }
          }
          // Both branches meet here. The page is added to the container and returned as its own
          // key, which is what destroyItem and isViewFromObject rely on.
          viewGroup.addView(inflate);
          return inflate;
     }

     @Override
     public final boolean isViewFromObject(View view, Object obj) {
          // A page matches its key only by identity, because instantiateItem returns the view
          // itself.
          return view == obj;
     }
}
