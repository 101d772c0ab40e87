/*
 * Handles a dialog button tap on the socio torcedor screen in one of two ways, chosen when the
 * listener is built: looking a user up by the CPF typed in, or clearing the user's membership
 * data. Both paths first show the activity's loading layout and then hand the work to its view
 * model.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import br.talvoria.flamengo.SocioTorcedorActivity;

import models.user.UserModel;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final SocioTorcedorActivity activity;
    public final boolean isSocioTorcedor;

    public ConfirmDialogListener(SocioTorcedorActivity activity, boolean isSocioTorcedor) {
        this.activity = activity;
        this.isSocioTorcedor = isSocioTorcedor;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int i) {
        // The button index i is ignored; only the flag given to the constructor picks the path.
        if (this.isSocioTorcedor) {
            SocioTorcedorActivity socioTorcedorActivity = this.activity;
            ((LinearLayout) socioTorcedorActivity.views.loadingLayout).setVisibility(View.VISIBLE);
            // The CPF text is read when the button is tapped, not when the listener was built, and
            // goes through e.Q before requestUser.
            socioTorcedorActivity.viewModel.requestUser(com.twitter.sdk.android.core.e.Q(((EditText) socioTorcedorActivity.views.cpfInput).getText().toString()));
            return;
        }
        SocioTorcedorActivity socioTorcedorActivity2 = this.activity;
        ((LinearLayout) socioTorcedorActivity2.views.loadingLayout).setVisibility(View.VISIBLE);
        // Clears the activity's retry count and stored input together with the membership fields
        // below.
        socioTorcedorActivity2.retryCount = 0;
        socioTorcedorActivity2.inputValue = "";
        // Sends a new UserModel with both membership flags set to 0 and an empty status and CPF,
        // instead of editing the current user object.
        UserModel user = new UserModel();
        user.setSocioTorcedor(0);
        user.setSocioBeneficio(0);
        user.setSocioStatus("");
        user.setCpf("");
        socioTorcedorActivity2.viewModel.updateProfile(user);
    }
}
