/*
 * Reacts to androidx Observer updates for the splash screen. The type given at construction
 * decides whether the value is a user, an item message or an error. Work that has to wait on the
 * activity's pushEnabled flag goes to a new thread running SplashTask, so the observer returns at
 * once. An error leads to a shown message, the start menu, push or app link handling, or a
 * restarted sign-on.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import br.talvoria.flamengo.R;
import br.talvoria.flamengo.SplashActivity;
import br.talvoria.flamengo.StartMenuActivity;

import app.photo.ImageLoader2;
import helpers.AppState;

import models.user.UserModel;

import results.ErrorResult;
import results.ItemResult;

public final class SplashObserver implements Observer {

    public final int type;
    public final SplashActivity activity;

    public SplashObserver(SplashActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        SplashActivity activity = this.activity;
        switch (this.type) {
            case 0: {
                UserModel userModel = (UserModel) obj;
                com.google.android.datatransport.runtime.scheduling.persistence.PreferencesStore storage = SplashActivity.storage;
                activity.getClass();
                // A user continues through SplashTask step 3 to handleLaunchIntent; null goes
                // through step 4 to openAzureSso.
                if (userModel != null) {
                    new Thread(new SplashTask(activity, userModel)).start();
                    break;
                } else {
                    new Thread(new SplashTask(activity, 4)).start();
                    break;
                }
            }
            case 1: {
                ItemResult itemResult = (ItemResult) obj;
                com.google.android.datatransport.runtime.scheduling.persistence.PreferencesStore storage = SplashActivity.storage;
                activity.getClass();
                // getClass throws NullPointerException on a null result before the text is set.
                itemResult.getClass();
                ((TextView) activity.views.messageText).setText(itemResult.message);
                break;
            }
            default: {
                ErrorResult errorResult = (ErrorResult) obj;
                com.google.android.datatransport.runtime.scheduling.persistence.PreferencesStore storage = SplashActivity.storage;
                activity.getClass();
                // Codes 5 and 2 have their own paths; every other code only shows the error
                // message.
                if (errorResult.code != 5) {
                    if (errorResult.code != 2) {
                        ((TextView) activity.views.messageText).setText((CharSequence) errorResult.message);
                        break;
                    } else {
                        Bundle extras = activity.getIntent().getExtras();
                        // An app_link_uri extra takes precedence over the intent's data URI. Any
                        // extras bundle counts as hasNotification, whatever it holds.
                        Uri parse = activity.getIntent().hasExtra("app_link_uri") ? Uri.parse(activity.getIntent().getStringExtra("app_link_uri")) : activity.getIntent().getData();
                        boolean hasNotification = extras != null;
                        boolean hasAppLink = parse != null;
                        AppState.launched = true;
                        // With neither, the splash finishes and opens StartMenuActivity with
                        // FLAG_ACTIVITY_CLEAR_TASK and FLAG_ACTIVITY_NEW_TASK, so the start menu
                        // starts a fresh task.
                        if (!hasNotification && !hasAppLink) {
                            activity.finish();
                            Intent startMenu = new Intent(activity, StartMenuActivity.class);
                            startMenu.addFlags(32768);
                            startMenu.addFlags(268435456);
                            activity.startActivity(startMenu);
                            return;
                        }
                        activity.parsePushIntent(extras, parse);
                        return;
                    }
                } else if (!SplashActivity.storage.A("prts:token_sso:11FsERC$*sdaQ!2", "").equals("")) {
                    String message = (String) errorResult.message;
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setCancelable(false);
                    AlertDialog create = builder.create();
                    // ColorDrawable(0) is fully transparent, so only the inflated layout is
                    // visible.
                    create.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_error_welcome, null);
                    TextView title = (TextView) inflate.findViewById(R.id.title);
                    TextView body = (TextView) inflate.findViewById(R.id.message);
                    Button ok = (Button) inflate.findViewById(R.id.ok);
                    title.setText("Ocorreu um erro");
                    body.setText(message);
                    ok.setOnClickListener(new SplashClickListener(activity, 2));
                    create.setView(inflate);
                    try {
                        // If show throws, the error is swallowed and the splash stays as it is.
                        create.show();
                        return;
                    } catch (Exception e) {
                        return;
                    }
                } else {
                    new Thread(new SplashTask(activity, 5)).start();
                    return;
                }
            }
        }
    }
}
