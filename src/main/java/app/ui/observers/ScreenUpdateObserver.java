/*
 * Routes LiveData values to whichever screen or shared state holder the observer was built for.
 * The constructor pairs a kind number with a target object, and onChanged switches on that number
 * to cast both the incoming value and the target to the types that case expects. Cases 1 and 5
 * copy the user's profile into the shared user data from AppHelper. The other cases write straight
 * into views or fields the target exposes, and the default case starts a video lookup request. A
 * kind whose target or value has the wrong type fails with a ClassCastException at the cast.
 */
package app.ui.observers;

import qrcode.QrCodeEncoder;

import com.google.zxing.WriterException;

import app.image.ImageOptions;

import app.feed.MessageHandlerCallback;
import app.feed.TweetListAdapter;

import app.photo.ImageLoader2;

import app.util.AppHelper;

import app.util2.AppHelpers;

import formatting.NumberFormatter;

import core.SharedState;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Observer;

import br.talvoria.flamengo.CarteiraTorcedorActivity;
import br.talvoria.flamengo.ItemLojaActivity;
import br.talvoria.flamengo.LojaActivity;
import br.talvoria.flamengo.MainActivity;
import br.talvoria.flamengo.R;
import br.talvoria.flamengo.ShareCampoActivity;
import br.talvoria.flamengo.TimelineActivity;
import br.talvoria.flamengo.VideoActivity;

import fragments.NoticiasFragment;

import gb.ApiRequest;

import java.util.Arrays;
import java.util.List;

import app.motion.easing.CarrosselItemView;

import models.user.UserModel;

import org.lucasr.twowayview.TwoWayView;

import logging.Logger2;

import view.DynamicTextView;

/**
 * A single observer class serves several screens, which avoids writing one observer class per
 * screen; the kind number given at construction picks the behaviour.
 */
public final class ScreenUpdateObserver implements Observer {
    /**
     * Values 0 to 7 have their own cases, and any other value falls to the default case, which
     * treats the target as a VideoActivity.
     */
    public final int kind;
    /**
     * Cast inside onChanged to the type the kind's case needs, so it must be created to match that
     * kind.
     */
    public final Object target;

    /**
     * Neither argument is checked here; a mismatch between the object and the kind only shows up
     * as a cast failure when the first value arrives.
     */
    public ScreenUpdateObserver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Called with each new observed value; every case returns straight after its work, so exactly
     * one case runs per call.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Fallback text for case 6, shown when the user has no level text.
        String str = "";
        int kind = this.kind;
        Object target = this.target;
        // kind selects which screen or state holder receives the observed value
        switch (kind) {
            // Passes the observed value into a Compose state holder unchanged, so composables
            // reading that state recompose.
            case 0:
                ((MutableState) target).setValue(obj);
                return;
            // Case 1 stores the profile in the shared user data before fetchNoticias runs, so the
            // news fetch sees the updated values.
            case 1: {
                final UserModel userModel = (UserModel) obj;
                NoticiasFragment noticiasFragment = (NoticiasFragment) target;
                // Calling getClass on a null target throws NullPointerException before any user
                // data is written.
                noticiasFragment.getClass();
                AppHelper.getUserData().setSocioBeneficio(userModel.getSocioBeneficio());
                AppHelper.getUserData().setSocioTorcedor(userModel.getSocioTorcedor());
                // Concatenating with the empty string turns a null field into the text "null"
                // rather than storing null.
                AppHelper.getUserData().setNickname("" + userModel.getNome());
                AppHelper.getUserData().setUserLevelText("" + userModel.getUserLevelText());
                AppHelper.getUserData().setCelular("" + userModel.getCelular());
                AppHelper.getUserData().setCpf("" + userModel.getCpf());
                AppHelper.getUserData().setImg("" + userModel.getImg());
                AppHelper.getUserData().setDn("" + userModel.getDn());
                AppHelper.getUserData().setEmail("" + userModel.getEmail());
                AppHelper.getUserData().setMoedas(userModel.getMoedas());
                AppHelper.getUserData().setSocioStatus("" + userModel.getSocioStatus());
                noticiasFragment.fetchNoticias();
                return;
            }
            case 2: {
                UserModel userModel = (UserModel) obj;
                final CarteiraTorcedorActivity carteiraTorcedorActivity = (CarteiraTorcedorActivity) target;
                carteiraTorcedorActivity.getClass();
                // When hasImage rejects the user, only the toast below is shown and no wallet
                // views change.
                if (ImageLoader2.hasImage(userModel)) {
                    SharedState.logger.getClass();
                    Logger2.logArgs(NumberFormatter.formatUserCode(userModel));
                    // The member code text is built twice, once for the log and once for the QR
                    // encoder.
                    String memberCode = NumberFormatter.formatUserCode(userModel);
                    QrCodeEncoder memberCodeEncoder = new QrCodeEncoder(memberCode);
                    Bitmap bitmap = null;
                    try {
                        // If encoding fails, bitmap stays null and the image view is cleared by
                        // the next statement rather than skipped.
                        bitmap = memberCodeEncoder.toBitmap();
                    } catch (WriterException e) {
                        Log.v("QRCODE %s", e.toString());
                    }
                    ((ImageView) carteiraTorcedorActivity.views.c).setImageBitmap(bitmap);
                    CarrosselItemView carrosselItemView = carteiraTorcedorActivity.walletController;
                    SharedState.logger.getClass();
                    // The vCard QR uses a fixed text, so the second QR image is the same for every
                    // user.
                    Logger2.logArgs("BEGIN:VCARD\nVERSION:2.1\nN:Gump;Forrest\nORG:Bubba Gump Shrimp Co.\nTEL;WORK;VOICE:555\nADR;HOME:;;42 Plantation St.;Baytown;LA;30314;USA\nEMAIL;PREF;INTERNET:null@null.com\nEND:VCARD");
                    QrCodeEncoder vCardEncoder = new QrCodeEncoder("BEGIN:VCARD\nVERSION:2.1\nN:Gump;Forrest\nORG:Bubba Gump Shrimp Co.\nTEL;WORK;VOICE:555\nADR;HOME:;;42 Plantation St.;Baytown;LA;30314;USA\nEMAIL;PREF;INTERNET:null@null.com\nEND:VCARD");
                    Bitmap vCardBitmap = null;
                    try {
                        vCardBitmap = vCardEncoder.toBitmap();
                    } catch (WriterException e) {
                        Log.v("QRCODE %s", e.toString());
                    }
                    // Any failure while setting the vCard image is only printed, so the sizing
                    // below still runs.
                    try {
                        ((ImageView) carrosselItemView.views.flagView).setImageBitmap(vCardBitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    ((Activity) carrosselItemView.data).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                    // Sizes scale from one hundredth of the screen width; for 1080 px wide, unit
                    // is 10, card height 650, avatar 162 square with top margin 130, info width
                    // 550.
                    int unit = displayMetrics.widthPixels / 100;
                    int cardHeight = unit * 65;
                    ((View) carrosselItemView.views.contentView).getLayoutParams().height = cardHeight;
                    ((View) carrosselItemView.views.contentView).requestLayout();
                    ((ImageView) carrosselItemView.views.badgeView).getLayoutParams().height = cardHeight;
                    ((ImageView) carrosselItemView.views.badgeView).requestLayout();
                    // Integer division drops the remainder, for example 650 / 4 gives 162.
                    int avatarSize = cardHeight / 4;
                    ((FrameLayout) carrosselItemView.views.imageFrame).getLayoutParams().width = avatarSize;
                    ((FrameLayout) carrosselItemView.views.imageFrame).getLayoutParams().height = avatarSize;
                    ((ViewGroup.MarginLayoutParams) ((FrameLayout) carrosselItemView.views.imageFrame).getLayoutParams()).topMargin = cardHeight / 5;
                    ((FrameLayout) carrosselItemView.views.imageFrame).requestLayout();
                    ((LinearLayout) carrosselItemView.views.infoLayout).getLayoutParams().width = unit * 55;
                    ((LinearLayout) carrosselItemView.views.infoLayout).requestLayout();
                    // The avatar drawable is used both while loading and when the image fails to
                    // load.
                    ImageLoader2.loadImage((Activity) carrosselItemView.data, userModel.getImg(), (ImageView) carrosselItemView.views.photoView, (ImageOptions) ((ImageOptions) new ImageOptions().placeholder(R.drawable.avatar)).error(R.drawable.avatar));
                    ((TextView) carrosselItemView.views.titleView).setText(userModel.getNome());
                    // A null or empty dn shows the default member code string instead of a derived
                    // one.
                    if (userModel.getDn() == null || userModel.getDn().isEmpty()) {
                        ((TextView) carrosselItemView.views.subtitleView).setText(((Activity) carrosselItemView.data).getResources().getString(R.string.app_default_memebr_code));
                    } else {
                        // Hyphens are removed and the first four characters dropped, so
                        // "12-34-5678" would display "5678"; fewer than four characters left makes
                        // substring throw.
                        String replace = ImageLoader2.normalizeDn(userModel.getDn()).replace("-", "");
                        SharedState.logger.getClass();
                        Logger2.logArgs(replace);
                        ((TextView) carrosselItemView.views.subtitleView).setText(replace.substring(4));
                    }
                } else {
                    // Toast duration 1 is Toast.LENGTH_LONG.
                    Toast.makeText(carteiraTorcedorActivity.activity, carteiraTorcedorActivity.getResources().getString(R.string.app_memberData), 1).show();
                }
                return;
            }
            case 3: {
                UserModel userModel = (UserModel) obj;
                ItemLojaActivity itemLojaActivity = (ItemLojaActivity) target;
                itemLojaActivity.getClass();
                // Both price flags are set on every update, even when the coins text update below
                // is blocked by the tag.
                itemLojaActivity.stPriceApplied = userModel.isSocioTorcedor();
                itemLojaActivity.stdPriceApplied = userModel.isPremium();
                // A non-null tag on the coins view blocks this update, so the text already there
                // is kept. Counts of 1 or less get the singular label, and 2 or more the plural.
                if (((TextView) itemLojaActivity.views.coinsText).getTag() == null) {
                    ((TextView) itemLojaActivity.views.coinsText).setText("" + userModel.getMoedas());
                    if (userModel.getMoedas() <= 1) {
                        ((TextView) itemLojaActivity.views.coinsLabelText).setText(itemLojaActivity.getResources().getString(R.string.app_coin));
                    } else {
                        ((TextView) itemLojaActivity.views.coinsLabelText).setText(itemLojaActivity.getResources().getString(R.string.app_coins));
                    }
                }
                return;
            }
            case 4: {
                UserModel userModel = (UserModel) obj;
                LojaActivity lojaActivity = (LojaActivity) target;
                lojaActivity.getClass();
                ((TextView) lojaActivity.views.valueText).setText(String.valueOf(userModel.getMoedas()));
                // The count is read back from the text just set, so a coin count of 0 or 1 gets
                // the singular label and 2 or more the plural.
                if (Integer.parseInt(((TextView) lojaActivity.views.valueText).getText().toString()) <= 1) {
                    ((TextView) lojaActivity.views.actionText).setText(lojaActivity.getResources().getString(R.string.app_coin));
                } else {
                    ((TextView) lojaActivity.views.actionText).setText(lojaActivity.getResources().getString(R.string.app_coins));
                }
                return;
            }
            // Case 5 copies the same profile fields as case 1, but wraps the benefit, supporter
            // and coins setters in try blocks, so a failure in one is printed and the later fields
            // are still copied.
            case 5: {
                UserModel userModel = (UserModel) obj;
                MainActivity mainActivity = (MainActivity) target;
                mainActivity.getClass();
                try {
                    AppHelper.getUserData().setSocioBeneficio(userModel.getSocioBeneficio());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    AppHelper.getUserData().setSocioTorcedor(userModel.getSocioTorcedor());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                AppHelper.getUserData().setNickname("" + userModel.getNome());
                AppHelper.getUserData().setUserLevelText("" + userModel.getUserLevelText());
                AppHelper.getUserData().setCelular("" + userModel.getCelular());
                AppHelper.getUserData().setCpf("" + userModel.getCpf());
                AppHelper.getUserData().setImg("" + userModel.getImg());
                AppHelper.getUserData().setDn("" + userModel.getDn());
                AppHelper.getUserData().setEmail("" + userModel.getEmail());
                try {
                    AppHelper.getUserData().setMoedas(userModel.getMoedas());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                AppHelper.getUserData().setSocioStatus("" + userModel.getSocioStatus());
                return;
            }
            // Case 6 shows the user's avatar cropped to a circle, with the same fallback drawable
            // while loading and on error, plus the user's name and level.
            case 6: {
                UserModel userModel = (UserModel) obj;
                ShareCampoActivity shareCampoActivity = (ShareCampoActivity) target;
                ImageLoader2.loadImage(shareCampoActivity.activity, userModel.getImg(), (ImageView) shareCampoActivity.views.avatarImage, (ImageOptions) ((ImageOptions) ((ImageOptions) new ImageOptions().circleCrop()).placeholder(R.drawable.avatar2x)).error(R.drawable.avatar2x));
                ((TextView) shareCampoActivity.views.nameText).setText(userModel.getNome());
                TextView textView = (TextView) shareCampoActivity.views.levelText;
                // A null level text leaves str empty, so the level view is cleared rather than
                // showing "null".
                if (userModel.getUserLevelText() != null) {
                    str = userModel.getUserLevelText();
                }
                textView.setText(str);
                return;
            }
            // Case 7 has two outcomes. A non-empty list shows the tweet list and hides the other
            // two views, and a null or empty list shows the empty-state text instead.
            case 7: {
                List list = (List) obj;
                TimelineActivity timelineActivity = (TimelineActivity) target;
                // Null and empty lists both fall through to the block after this if, which shows
                // the text view (0 is VISIBLE), hides the frame (8 is GONE), makes the list
                // invisible (4) and detaches its adapter.
                if (list != null) {
                    timelineActivity.getClass();
                    if (!list.isEmpty()) {
                        ((TwoWayView) timelineActivity.adapter.d).setVisibility(0);
                        ((DynamicTextView) timelineActivity.adapter.c).setVisibility(8);
                        ((FrameLayout) timelineActivity.adapter.b).setVisibility(8);
                        // A new adapter is built on each non-empty update, replacing whatever
                        // adapter the list view held.
                        MainActivity mainActivity = timelineActivity.activity;
                        AppHelpers appHelpers = new AppHelpers();
                        TweetListAdapter tweetListAdapter = new TweetListAdapter(mainActivity, R.layout.activity_timeline_list_item, list);
                        // The later assignments win. The adapter ends with maximum text length 290, the
                        // AppHelpers listener, actions hidden, and the same layout, context and
                        // items the constructor received.
                        tweetListAdapter.maxTextLength = 180;
                        tweetListAdapter.selectionListener = null;
                        // The handler is tied to a callback built around this adapter with code 0,
                        // and it is set before the adapter is attached to the view.
                        MessageHandlerCallback messageHandlerCallback = new MessageHandlerCallback(tweetListAdapter, 0);
                        tweetListAdapter.handler = new Handler(messageHandlerCallback);
                        tweetListAdapter.layoutResId = R.layout.activity_timeline_list_item;
                        tweetListAdapter.activity = mainActivity;
                        tweetListAdapter.tweets = list;
                        tweetListAdapter.selectionListener = appHelpers;
                        tweetListAdapter.maxTextLength = 290;
                        tweetListAdapter.hideActions = true;
                        ((TwoWayView) timelineActivity.adapter.d).setAdapter(tweetListAdapter);
                        return;
                    }
                }
                ((DynamicTextView) timelineActivity.adapter.c).setVisibility(0);
                ((FrameLayout) timelineActivity.adapter.b).setVisibility(8);
                ((TwoWayView) timelineActivity.adapter.d).setVisibility(4);
                ((TwoWayView) timelineActivity.adapter.d).setAdapter(null);
                return;
            }
            // Any kind outside 0 to 7 lands here, so a wrong kind number surfaces as a
            // ClassCastException on the VideoActivity cast.
            default: {
                UserModel userModel = (UserModel) obj;
                // The read value is never used.
                int ignored = VideoActivity.ZERO;
                VideoActivity videoActivity = (VideoActivity) target;
                videoActivity.getClass();
                // The premium flag is stored before the request is sent, so it is already set by
                // the time the activity receives the result.
                videoActivity.isStarted = userModel.isPremium();
                ((View) videoActivity.views.d).setVisibility(0);
                ((WebView) videoActivity.views.b).setVisibility(8);
                MainActivity mainActivity = videoActivity.activity;
                // Requests video data for the activity's videoId, accepts status 200 or 202, and
                // tags the call with operation code 0 so the activity, as callback, can tell which
                // request answered.
                ApiRequest apiRequest = new ApiRequest(mainActivity);
                apiRequest.appendNullableParam(videoActivity.videoId, "id");
                apiRequest.acceptedStatusCodes = Arrays.asList(200, 202);
                apiRequest.operationCode = 0;
                apiRequest.operationCallback = videoActivity;
                apiRequest.sendGetRequest("getVideo");
                return;
            }
        }
    }
}
