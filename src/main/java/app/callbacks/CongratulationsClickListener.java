/*
 * Handles the buttons of the opt-in congratulations screen. Action 0 only closes the screen. Any
 * other action parses the screen's call-to-action JSON into NavData with Gson, then either opens a
 * URL or hands a navigation bundle back to the caller. For type 29, embed "3" goes through the
 * shared link helper, embed "1" opens the in-app browser activity, and any other embed, null
 * included, launches a system view intent. Other types finish the screen with result -1 and a
 * "pushBundle" extra for the caller to read.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.feed.AppUtils;
import app.photo.ImageLoader2;
import br.talvoria.flamengo.NavegadorActivity;
import br.talvoria.flamengo.OptInCongratulationsActivity;

import com.google.gson.Gson;

import data.NavData;

public final class CongratulationsClickListener implements View.OnClickListener {

    public final OptInCongratulationsActivity activity;

    public final int action;

    public CongratulationsClickListener(OptInCongratulationsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        OptInCongratulationsActivity activity = this.activity;

        switch (action) {

            case 0:
                activity.finish();
                break;

            default:
                // An empty navigation string makes the click do nothing, and the screen stays
                // open.
                if (!activity.ctaNavData.isEmpty()) {
                    NavData navData = (NavData) new Gson().fromJson(activity.ctaNavData, NavData.class);

                    // Example: with t = 29 and embed "1", the else branch below opens the in-app
                    // browser with the URL and uses p as the full-screen flag. With embed null or
                    // "2", the system view intent is used instead.
                    if (navData.getT() == 29) {
                        if (navData.getEmbed() == null || !navData.getEmbed().equals("1")) {
                            if (navData.getEmbed() != null && navData.getEmbed().equals("3")) {
                                ImageLoader2.openLink(activity, navData.getUrl());
                            } else if (navData.getUrl() != null && !navData.getUrl().equals("")) {
                                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(navData.getUrl()));
                                Bundle bundle = new Bundle();
                                // An empty bundle is attached under the browser-headers extra key.
                                intent.putExtra("com.android.browser.headers", bundle);

                                activity.startActivity(intent);
                            }
                        } else {
                            if (navData.getUrl() != null && !navData.getUrl().equals("")) {
                                Intent intent = new Intent(activity, NavegadorActivity.class);
                                intent.putExtra("link", navData.getUrl());
                                intent.putExtra("fullScreen", navData.getP());

                                activity.startActivity(intent);
                            }
                        }
                    } else {
                        // The bundle carries t, fullScreen and link. The link falls back to a
                        // string resource when the URL is null or empty.
                        Bundle b = AppUtils.createBundle(-1, "idPush");
                        b.putInt("t", navData.getT());
                        b.putInt("fullScreen", navData.getP());

                        b.putString("link",
                                navData.getUrl() != null && !navData.getUrl().equals("") ?
                                        navData.getUrl() : activity.getResources().getString(2132017651));

                        // v is copied only when it is not -1, so -1 means no value.
                        if (navData.getV() != -1) {
                            try {
                                b.putInt("v", navData.getV());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        Bundle bundle = new Bundle();
                        bundle.putBundle("pushBundle", b);
                        bundle.putInt("screenKey", 4);

                        Intent intent = activity.getIntent();
                        intent.putExtras(bundle);
                        // -1 is Activity.RESULT_OK. The caller receives the activity's own
                        // launching intent with the pushBundle and screenKey 4 extras added to it.
                        activity.setResult(-1, intent);
                        activity.finish();
                    }
                }
        }
    }
}
