/*
 * Shows an opt-in campaign screen. onCreate binds the views, adds the CPF input watchers and click
 * listeners, then requests getCampaign as operation 0 with the intent's "v" id.
 * onOperationComplete packs each reply into a Bundle and posts it to the main-thread handler.
 * bindCampaign fills the views from an OptInData, decides whether the confirm button starts
 * enabled, and picks the confirm click behaviour from the CPF settings. submitCpf posts to
 * setCampaign as operation 1 through the same callback path. A campaign already marked completed
 * goes straight to OptInCongratulationsActivity through congratsLauncher.
 */
package br.talvoria.flamengo;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.g_2;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.b0_2;

import app.feed.AppUtils;

import com.google.gson.Gson;
import com.twitter.sdk.android.core.e;

import data.OptInData;

import app.photo.ImageLoader2;
import app.photo.MaskTextWatcher;

import app.auth.callbacks.DialogDismissHandler;
import app.adapter.DispatchingClickListener;
import app.callbacks.CallbackAdapter;
import app.callbacks.OptInClickListener;
import app.sidemenu.callbacks.DispatchRunnable;
import app.util.AppHelper;
import ui.chip.CheckedChangeHandler;
import fragments.OptInTextWatcher;
import guard.ActivityGuard;
import gb.ApiRequest;

import org.json.JSONException;
import org.json.JSONObject;

import handlers.HandlerCallback;

import utils.AsyncOperation;

/**
 * Implements IAsyncOpCallback so both ApiRequest calls report back through onOperationComplete,
 * which tells them apart by opId.
 */
public class OptInActivity extends AppCompatActivity implements AsyncOperation.IAsyncOpCallback {

    // Views
    public Animation animation;
    public FrameLayout contentLayout;
    public ConstraintLayout rootLayout;
    public LinearLayout wrapperLayout;
    public TextView titleText;
    public Button skipButton;
    public TextView laterText;
    public ImageView bannerImage;
    public TextView descriptionText;
    public TextView termsText;
    public TextView acceptTitle;
    /**
     * Formatted as ###.###.###-## by the MaskTextWatcher added in onCreate, and locked by
     * bindCampaign when the user already has a stored CPF.
     */
    public EditText cpfInput;
    public ConstraintLayout cpfLayout;
    public TextView cpfLabel;
    public LinearLayout termsLayout;
    public CheckBox termsCheckBox;
    public Button confirmButton;

    // Campaign state
    public int campaignId = -1;
    /**
     * These return fields start empty and bindCampaign only overwrites them with non-null values,
     * so the extras sent to the congratulations screen are never null.
     */
    public String returnImg = "";
    public String returnTitle = "";
    public String returnMsg = "";
    public String ctaTitle = "";
    public String ctaNavData = "";

    public static final int DEFAULT_VALUE = 0;
    /**
     * Replaced by the campaign's own id in bindCampaign. submitCpf passes it to the ApiRequest
     * constructor, while campaignId goes into the JSON body.
     */
    public int dataId = DEFAULT_VALUE;
    /**
     * Stays true unless bindCampaign hides the terms section, which happens when there are no
     * terms or no terms label.
     */
    public Boolean acceptEnabled = true;

    /**
     * Registered in onCreate before setContentView, because result launchers must be registered
     * before the activity is started.
     */
    public ActivityResultLauncher congratsLauncher;

    @Override
    public final void onOperationComplete(int opId, JSONObject response, boolean success) {
        // The response is stored as a string because a JSONObject cannot go into a Bundle. The
        // handler then does the UI work on the main thread, whatever thread this call came from.
        Bundle data = AppUtils.createBundle(opId, "opId");
        data.putString("response", response.toString());
        data.putBoolean("success", success);
        Message msg = new Message();
        msg.setData(data);
        handler.sendMessage(msg);
    }

    /**
     * Main-thread handler that receives the results posted by onOperationComplete().
     */
    public final Handler handler = new Handler(new HandlerCallback(this, 13));

    /**
     * Displays a non-cancelable dialog with the given message and a single confirmation button.
     *
     * @param message text to display in the dialog
     */
    public final void showErrorDialog(String message) {
        g_2 builder = new g_2(this, R.style.DialogTheme);

        builder.a.m = false;
        builder.a.f = message;
        builder.setPositiveButton(R.string.ok, new DialogDismissHandler(20));

        builder.create();
        // Any exception from showing the dialog is only logged, so the screen keeps running
        // without the message.
        try {
            builder.e();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Populates every view with campaign data and sets up all click handlers.
     * is_cpf_hidden value 1 = hidden.
     *
     * @param campaign the loaded OptInData instance
     */
    public final void bindCampaign(OptInData campaign) {
        // The confirm button starts disabled and half transparent. This method enables it only
        // when the terms section is hidden.
        confirmButton.setClickable(false);
        confirmButton.setAlpha(0.5f);
        wrapperLayout.setVisibility(View.GONE);

        dataId = campaign.getId();

        // Banner image
        if (campaign.getImg() != null && !campaign.getImg().trim().equals("")) {
            // A value made only of spaces counts as missing here and in the checks below, so those
            // views keep their layout defaults.
            bannerImage.setVisibility(View.VISIBLE);
            ImageLoader2.loadImage(
                    getApplicationContext(),
                    campaign.getImg(),
                    bannerImage);
        }

        // Description text
        if (campaign.getText() != null && !campaign.getText().trim().equals("")) {
            descriptionText.setText(campaign.getText());
        }

        // Accept label above checkbox
        if (campaign.getAccept_title() != null && !campaign.getAccept_title().trim().equals("")) {
            acceptTitle.setText(campaign.getAccept_title());
        }

        // Terms link — show underlined link and keep the confirm button disabled…
        if (campaign.getTerms() != null &&
                !campaign.getTerms().trim().equals("")) {

            if (campaign.getTerms_cta() != null &&
                    !campaign.getTerms_cta().trim().equals("")) {

                // The terms label is underlined and made clickable. The click listener receives
                // the whole campaign object.
                termsText.setText(campaign.getTerms_cta());
                termsText.setPaintFlags(termsText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                termsText.setOnClickListener(new DispatchingClickListener(28, this, campaign));

            } else {
                // Terms exist but have no label to click, so this is handled the same way as
                // having no terms at all.
                termsText.setVisibility(View.INVISIBLE);
                termsLayout.setVisibility(View.INVISIBLE);
                confirmButton.setClickable(true);
                confirmButton.setAlpha(1.0f);
                acceptEnabled = false;
            }

        } else {
            // …If no terms at all: hide the terms section, enable the button now
            termsText.setVisibility(View.INVISIBLE);
            termsLayout.setVisibility(View.INVISIBLE);
            confirmButton.setClickable(true);
            confirmButton.setAlpha(1.0f);
            acceptEnabled = false;
        }

        // Confirm button label
        if (campaign.getConfirm_title() != null && !campaign.getConfirm_title().trim().equals("")) {
            confirmButton.setText(campaign.getConfirm_title());
        }

        // CPF section
        if ((campaign.getIs_cpf_hidden() == 1)) {
            // is_cpf_hidden equal to 1 removes the CPF section from the layout.
            cpfLayout.setVisibility(View.GONE);
        }

        // Picks the confirm listener variant: 0 when the CPF is required, 1 when it is optional, 2
        // when the section is hidden. For example, hidden 0 with required 1 gives variant 0,
        // unless the stored-CPF check below replaces it with 3.
        if ((campaign.getIs_cpf_hidden() != 1)) {
            if (campaign.getIs_cpf_required() == 1) {
                cpfLabel.setText(R.string.cpf);
                confirmButton.setOnClickListener(new OptInClickListener(this, 0));
            } else {
                cpfLabel.setText(R.string.cpf);
                confirmButton.setOnClickListener(new OptInClickListener(this, 1));
            }
        } else {
            confirmButton.setOnClickListener(new OptInClickListener(this, 2));
        }

        // Pre-fill CPF when it's shown and the user already has one
        if ((campaign.getIs_cpf_hidden() != 1)) {
            // A stored CPF counts only when it is not null, not empty and not the literal text
            // "null".
            if (AppHelper.getUserData().getCpf() != null && !AppHelper.getUserData().getCpf().equals("") &&
                    !AppHelper.getUserData().getCpf().equals("null")) {
                try {
                    // If formatting against the mask throws, the raw stored value is shown
                    // instead.
                    cpfInput.setText(e.G(AppHelper.getUserData().getCpf(), "###.###.###-##"));
                } catch (Exception e) {
                    cpfInput.setText(AppHelper.getUserData().getCpf());
                }
                cpfInput.setEnabled(false);
                // Replaces the listener chosen above, because the locked field already holds the
                // user's CPF.
                confirmButton.setOnClickListener(new OptInClickListener(this, 3));
            }
        }

        // CTA return data
        if (campaign.getReturn_img() != null) returnImg = campaign.getReturn_img();
        if (campaign.getReturn_title() != null) returnTitle = campaign.getReturn_title();
        if (campaign.getReturn_msg() != null) returnMsg = campaign.getReturn_msg();

        if (campaign.getReturn_cta() != null) {
            // An empty title is ignored, so ctaTitle stays "". OptInCongratulationsActivity hides
            // its button when this is empty.
            if (campaign.getReturn_cta().getTitle() != null && !campaign.getReturn_cta().getTitle().isEmpty()) {
                ctaTitle = campaign.getReturn_cta().getTitle();
            }
            if (campaign.getReturn_cta().getNav() != null) {
                // The nav object is turned into a JSON string so it can travel as a String extra.
                Gson gson = new Gson();
                ctaNavData = gson.toJson(campaign.getReturn_cta().getNav());
            }
        }

        // If the campaign is already completed, jump straight to the success screen
        if (campaign.getCompleted() == 1) {
            // The extra keys must match the ones OptInCongratulationsActivity reads: img, titulo,
            // texto, cta_title and cta_nav_data.
            Intent intent = new Intent(this, OptInCongratulationsActivity.class);
            intent.putExtra("img", returnImg);
            intent.putExtra("titulo", returnTitle);
            intent.putExtra("texto", returnMsg);
            intent.putExtra("id", dataId);
            intent.putExtra("cta_title", ctaTitle);
            intent.putExtra("cta_nav_data", ctaNavData);
            congratsLauncher.launch(intent);
            // The form stays invisible while the success screen is launched. Otherwise it only
            // becomes visible here, after all campaign data is bound.
            contentLayout.setVisibility(View.INVISIBLE);
        } else {
            contentLayout.setVisibility(View.VISIBLE);
        }

        // Run the deferred task on the root layout after 200 ms
        rootLayout.postDelayed(new DispatchRunnable(this, 2), 200);
    }

    /**
     * Submits the CPF to the campaign endpoint.
     *
     * @param cpf the CPF string to submit (may be null or empty)
     */
    public final void submitCpf(String cpf) {
        // Disables the button so it cannot be tapped again while the request is pending.
        confirmButton.setClickable(false);
        confirmButton.setAlpha(0.5f);

        JSONObject bodyJson = new JSONObject();
        try {
            // The cpf key is left out when the value is null or empty. The id key is always
            // written.
            if (cpf != null && !cpf.isEmpty()) {
                bodyJson.put("cpf", cpf);
            }
            // campaignId comes from the intent's "v" extra and is -1 when that extra is missing.
            bodyJson.put("id", campaignId);
        } catch (JSONException e) {
            // A JSONException is only logged, and the request is still sent with whatever keys
            // were already added.
            e.printStackTrace();
        }

        int userId = dataId;
        ApiRequest postRequest = new ApiRequest(265, userId, this);
        postRequest.jsonBody = bodyJson.toString();
        // Operation code 1 marks the setCampaign reply, separate from getCampaign's 0, when it
        // arrives in onOperationComplete.
        postRequest.operationCode = 1;
        postRequest.operationCallback = this;
        postRequest.sendPostRequest("setCampaign");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Close the screen when the guard check fails
        if (!ActivityGuard.check(new ActivityGuard(this))) {
            // Returning here skips the launcher registration, the layout and the fetch, so nothing
            // is bound for a screen that is closing.
            finish();
            return;
        }

        congratsLauncher = registerForActivityResult(
                new b0_2(4),
                new CallbackAdapter(this, 2)
        );

        setContentView(R.layout.activity_descricao);

        // Optionally enable fullscreen / hidden status bar
        if (getIntent().getIntExtra("fullScreen", 0) == 1) {
            // Only an extra "fullScreen" equal to 1 enables sticky immersive mode. Any other
            // value, or no extra, keeps the normal system bars.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LOW_PROFILE);
        }

        // The same id is sent as the getCampaign "id" parameter and as "id" in the setCampaign
        // body.
        campaignId = getIntent().getIntExtra("v", -1);
        animation = AnimationUtils.loadAnimation(this, R.anim.zoom_in);

        contentLayout = findViewById(R.id.content_layout);
        rootLayout = findViewById(R.id.root_layout);
        wrapperLayout = findViewById(R.id.wrapper_layout);
        titleText = findViewById(R.id.optin_title);
        skipButton = findViewById(R.id.skip);
        laterText = findViewById(R.id.later);
        ImageView imageView = findViewById(R.id.n_close);
        bannerImage = findViewById(R.id.n_image);
        descriptionText = findViewById(R.id.n_text);
        termsText = findViewById(R.id.n_termos);
        acceptTitle = findViewById(R.id.n_accept_title);
        cpfInput = findViewById(R.id.input_cpf);
        cpfLayout = findViewById(R.id.container_cpf);
        cpfLabel = findViewById(R.id.label_cpf);
        termsLayout = findViewById(R.id.termos_container);
        termsCheckBox = findViewById(R.id.n_check_box);
        confirmButton = findViewById(R.id.n_btn_confirm);

        // CPF mask  — ###.###.###-##
        cpfInput.addTextChangedListener(new MaskTextWatcher("###.###.###-##", cpfInput));

        // Second text watcher on the CPF input
        cpfInput.addTextChangedListener(new OptInTextWatcher(this, 1));

        // Click handler for the "later" text
        laterText.setOnClickListener(new OptInClickListener(this, 4));

        // Check-box state change handler
        termsCheckBox.setOnCheckedChangeListener(new CheckedChangeHandler(this, 1));

        // Skip button click handler
        skipButton.setOnClickListener(new OptInClickListener(this, 5));

        // Fetch campaign data
        ApiRequest getRequest = new ApiRequest(this);
        // All listeners are attached before this request, so the form is fully wired when
        // bindCampaign runs with the reply.
        getRequest.appendNullableParam(campaignId, "id");
        getRequest.operationCode = 0;
        getRequest.operationCallback = this;
        getRequest.sendGetRequest("getCampaign");
    }
}
