/*
 * Shows an athlete profile. onCreate reads the athlete id and sport id from the launching intent,
 * binds the profile views into an AthleteViewHolder and requests "getPlayer" with that id; the
 * response goes through onOperationComplete to the handler. showAthlete fills the views from an
 * AtletaData, adds the age computed from the birth date, and then requests
 * "getPlayerChartDataAtual" with the same id, handing the athlete to both its success and failure
 * callbacks.
 */
package br.talvoria.flamengo;

import profile.AthleteViewHolder;

import gb.ApiRequest;
import app.callbacks.AthleteProfileCallback;
import app.callbacks.AthleteProfileValidateCallback;
import handlers.HandlerCallback;
import app.feed.AppUtils;
import imaging.ImageOptions;
import app.photo.ImageLoader2;
import app.cashback.ClickDispatcher;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import data.AtletaData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

import utils.AsyncOperation.IAsyncOpCallback;

public class PerfilAtletaActivity extends MainActivity implements IAsyncOpCallback {
   /**
    * Read from the intent's "id" extra, 0 when absent; sent as "id" with both requests.
    */
   public int athleteId;
   /**
    * Read from the "idEsporte" extra, -1 when absent; the value 5 keeps the shirt number from
    * being shown.
    */
   public int sportId;
   public AthleteViewHolder viewHolder;
   public final ArrayList items = new ArrayList<>();
   public final Handler handler = new Handler(new HandlerCallback(this, 16));

   @Override
   public final void onOperationComplete(int opId, JSONObject json, boolean success) {
      // Hands the result to the handler as a message whose Bundle carries the operation id, the
      // response and the success flag.
      Message msg = new Message();
      Bundle b = AppUtils.createBundle(opId, "opId");
      com.yubico.yubikit.core.a_2.t(json, b, "response", "success", success);
      msg.setData(b);
      this.handler.sendMessage(msg);
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.atleta_layout);
      AthleteViewHolder atletaHolder = new AthleteViewHolder(0);
      ImageView capaView = (ImageView)findViewById(2131362378);
      atletaHolder.badgeImage = (ImageView)findViewById(2131362361);
      atletaHolder.photoImage = (ImageView)findViewById(2131362336);
      atletaHolder.positionText = (TextView)findViewById(2131363041);
      atletaHolder.shirtText = (TextView)findViewById(2131363030);
      atletaHolder.nameText = (TextView)findViewById(2131363022);
      CardView shirtCard = (CardView)findViewById(2131361988);
      CardView nameCard = (CardView)findViewById(2131361989);
      atletaHolder.fullNameText = (TextView)findViewById(2131363023);
      atletaHolder.birthText = (TextView)findViewById(2131362951);
      TextView infoText = (TextView)findViewById(2131362952);
      atletaHolder.localText = (TextView)findViewById(2131362950);
      atletaHolder.clubText = (TextView)findViewById(2131362949);
      atletaHolder.clubLabel = (TextView)findViewById(2131362855);
      atletaHolder.actionText = (TextView)findViewById(2131363166);
      atletaHolder.chartPager = (ViewPager)findViewById(2131363127);
      ViewPager biografiaPager = (ViewPager)findViewById(2131363128);
      this.viewHolder = atletaHolder;
      Intent intent = this.getIntent();
      // Read before the request is built, because the request sends this id.
      this.athleteId = intent.getIntExtra("id", 0);
      this.sportId = intent.getIntExtra("idEsporte", -1);
      ((TextView)this.viewHolder.actionText).setOnClickListener(new ClickDispatcher(this, 29));
      ApiRequest request = new ApiRequest(this);
      request.appendNullableParam(this.athleteId, "id");
      request.validateCallback = new AthleteProfileValidateCallback(this, 1);
      request.operationCode = 0;
      request.operationCallback = this;
      request.sendGetRequest("getPlayer");
   }

   public final void showAthlete(AtletaData athlete) {
      // Only the exact text "Goleiro" marks the athlete as goalkeeper; the position must be
      // non-null, since equals is called on it.
      if (athlete.getPos().equals("Goleiro")) {
         athlete.setHasGoleiro(true);
      }

      // The no_photo drawable is used both while the photo loads and when loading fails.
      ImageLoader2.loadImageWithOptions(
         this.activity,
         athlete.getImg(),
         (ImageView)this.viewHolder.photoImage,
         (ImageOptions)((ImageOptions)new ImageOptions().placeholder(R.drawable.no_photo)).error(R.drawable.no_photo)
      );
      ((TextView)this.viewHolder.positionText).setText(athlete.getPos());
      // The shirt number is set only when present and the sport id is not 5; otherwise the view
      // keeps the text it already has.
      if (athlete.getCamisa() != null && this.sportId != 5) {
         ((TextView)this.viewHolder.shirtText).setText(String.valueOf(athlete.getCamisa()));
      }

      ((TextView)this.viewHolder.nameText).setText(athlete.getNome().replace(" ", "\n"));
      // The badge is only ever made visible here, never hidden, so with a value of 0 or less it
      // stays as the layout set it.
      if (athlete.getCriaBase() > 0) {
         ((ImageView)this.viewHolder.badgeImage).setVisibility(View.VISIBLE);
      }

      ((TextView)this.viewHolder.fullNameText).setText(athlete.getNomeCompleto());
      // A null or empty previous club hides both its label and its value.
      if (athlete.getClubeAnterior() == null || athlete.getClubeAnterior().equals("")) {
         ((TextView)this.viewHolder.clubLabel).setVisibility(View.GONE);
         ((TextView)this.viewHolder.clubText).setVisibility(View.GONE);
      } else {
         ((TextView)this.viewHolder.clubText).setText(athlete.getClubeAnterior());
      }

      // Stays empty without a birth date, and then the birth line is left untouched.
      String data = "";
      if (athlete.getDataNascimento() != null) {
         data = ImageLoader2.formatDate(athlete.getDataNascimento());
      }

      // Also skipped when formatDate returns an empty string.
      if (!data.isEmpty()) {
         String dn = athlete.getDataNascimento();
         int idade = -1;

         // age in whole years from the difference of yyyyMMdd numbers
         try {
            // Dashes are stripped so the date reads as one yyyyMMdd number; the difference divided
            // by 10000 counts whole years, for example a difference of 289899 gives 28, and a
            // month-day today earlier than the birth month-day makes the year part one smaller.
            int dbn = Integer.parseInt(dn.replace("-", ""));
            Date nowD = Calendar.getInstance().getTime();
            int now = Integer.parseInt(new SimpleDateFormat("yyyyMMdd").format(nowD));
            // If either number fails to parse, the exception is swallowed and idade stays -1.
            idade = (now - dbn) / 10000;
         } catch (Exception e) {
         }

         // With an age, a part built from idade and a string resource follows the formatted date;
         // with -1 only the date is shown.
         data = androidx.privacysandbox.ads.adservices.java.internal.a_2.n(data)
            .append(idade != -1
               ? com.yubico.yubikit.core.a_2.n(idade, "(", " ").append(this.getString(2132017199)).append(")").toString()
               : "")
            .toString();
         ((TextView)this.viewHolder.birthText).setText(data);
      }

      ((TextView)this.viewHolder.localText).setText(athlete.getLocal());
      ((ViewPager)this.viewHolder.chartPager).setPageMargin(20);
      // A second request fetches the chart data with "t" set to 1; the success and failure
      // callbacks both hold the athlete and differ only in their last argument.
      ApiRequest request = new ApiRequest(this);
      request.appendNullableParam(this.athleteId, "id");
      request.appendNullableParam(1, "t");
      request.validateCallback = new AthleteProfileValidateCallback(this, 0);
      request.successCallback = new AthleteProfileCallback(this, athlete, 0);
      request.failureCallback = new AthleteProfileCallback(this, athlete, 1);
      request.sendGetRequest("getPlayerChartDataAtual");
   }
}
