/*
 * Shows the outcome of a member lookup on SocioTorcedorActivity. For a user it stores
 * getSocioTorcedor in activity.retryCount, which decides what SocioTorcedorClickListener's next
 * tap does, and getSocioStatus in activity.inputValue, then updates the CPF hint, labels and
 * status image. Results go to the activity's message dialog, and errors to a short toast.
 */
package app.callbacks;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import br.talvoria.flamengo.R;
import br.talvoria.flamengo.SocioTorcedorActivity;

import models.user.UserModel;

import results.ErrorResult;
import results.ItemResult;

/**
 * Kind 0 expects a UserModel, kind 1 an ItemResult, and any other kind an ErrorResult. Every
 * branch first hides views.loadingLayout, which SocioTorcedorClickListener shows before checkCpf.
 */
public final class SocioTorcedorObserver implements Observer {

    public final int kind;
    public final SocioTorcedorActivity activity;

    public SocioTorcedorObserver(SocioTorcedorActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object object) {
        switch (kind) {
            case 0 -> {
                final var userModel = (UserModel) object;
                final var activity = this.activity;
                ((LinearLayout) activity.views.loadingLayout).setVisibility(View.GONE);
                // 0 or less lets the next tap run a lookup; 1 makes it ask for confirmation.
                activity.retryCount = userModel.getSocioTorcedor();
                userModel.getSocioBeneficio();
                activity.inputValue = userModel.getSocioStatus();
                if (!userModel.getCelular().isEmpty()) {
                    final var celular = userModel.getCelular();
                }
                // Unlike the other screens, the CPF is masked without e.Q, so its first three raw
                // characters show, e.g. 123 gives 123.***.***-**.
                if (!userModel.getCpf().isEmpty()) {
                    ((EditText) activity.views.cpfInput).setHint(userModel.getCpf().substring(0, 3) + ".***.***-**");
                } else {
                    ((EditText) activity.views.cpfInput).setHint(activity.getResources().getString(R.string.label_informe_cpf));
                }
                // A stored CPF also turns the info text into a status heading and the button into
                // a repeat-lookup label.
                if (!userModel.getCpf().isEmpty()) {
                    ((TextView) activity.views.infoText).setText(activity.getResources().getString(R.string.label_status_atual));
                    ((Button) activity.views.checkinButton).setText(activity.getResources().getString(R.string.label_consultar_novamente));
                }
                // A non-empty status shows the image and fills both labels, then returns so the
                // hide below is skipped; an empty status hides the image.
                if (!activity.inputValue.isEmpty()) {
                    ((View) activity.views.image).setVisibility(View.VISIBLE);
                    // firstLabel's current text is the template, and each "#" in it is replaced;
                    // once replaced, the text holds no "#" left for a later update to fill.
                    final var obj = ((TextView) activity.views.firstLabel).getText().toString();
                    // Example: inputValue "ATIVO" puts "Ativo" into firstLabel, while secondLabel
                    // shows "ATIVO" as is.
                    final var mInputValue = activity.inputValue;
                    // Replaces the placeholder with the status, capitalized
                    ((TextView) activity.views.firstLabel).setText(obj.replace("#", TextUtils.isEmpty(mInputValue) ? "" : Character.toUpperCase(mInputValue.charAt(0)) + mInputValue.substring(1).toLowerCase()));
                    ((TextView) activity.views.secondLabel).setText(activity.inputValue);
                    return;
                }
                ((View) activity.views.image).setVisibility(View.GONE);
            }
            case 1 -> {
                final var itemResult = (ItemResult) object;
                final var activity = this.activity;
                ((LinearLayout) activity.views.loadingLayout).setVisibility(View.GONE);
                // Result messages go through the activity's dialog, while errors below get a fixed
                // string instead.
                activity.showMessageDialog(itemResult.message);
            }
            default -> {
                final var mErrorResult = (ErrorResult) object;
                final var activity = this.activity;
                ((LinearLayout) activity.views.loadingLayout).setVisibility(View.GONE);
                final var context = activity.activity;
                // The toast uses activity.activity as its context and shows
                // erro_ao_efetuar_consulta; the ErrorResult message is not displayed.
                Toast.makeText(context, context.getResources().getString(R.string.erro_ao_efetuar_consulta), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
