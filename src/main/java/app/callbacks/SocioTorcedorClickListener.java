/*
 * Handles the member screen's clicks: kind 0 acts on activity.retryCount, and other kinds close
 * the activity. With retryCount at zero or below, the CPF input is passed through e.Q and must be
 * non-empty and 11 characters long before the loading layout shows and viewModel.requestUser runs.
 * With retryCount 1 a confirm dialog appears instead, and any value above 1 does nothing.
 */
package app.callbacks;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import br.talvoria.flamengo.R;
import br.talvoria.flamengo.SocioTorcedorActivity;

import com.twitter.sdk.android.core.e;

public final class SocioTorcedorClickListener implements View.OnClickListener {
    
    public final int kind;
    public final SocioTorcedorActivity activity;

    public SocioTorcedorClickListener(SocioTorcedorActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final var activity = this.activity;
        switch (kind) {
            case 0 -> {
                // retryCount is set by SocioTorcedorObserver from getSocioTorcedor, so this branch
                // depends on the last loaded user.
                final int i = activity.retryCount;
                if (i <= 0) {
                    final var cpf = e.Q(((EditText) activity.views.cpfInput).getText().toString());
                    if (!cpf.isEmpty()) {
                        // Loading shows before the request; SocioTorcedorObserver hides it in each
                        // of its branches.
                        if (cpf.length() == 11) {
                            ((LinearLayout) activity.views.loadingLayout).setVisibility(View.VISIBLE);
                            activity.viewModel.requestUser(e.Q(((EditText) activity.views.cpfInput).getText().toString()));
                        } else {
                            ((EditText) activity.views.cpfInput).setError(activity.activity.getResources().getString(R.string.label_cpf_invalido));
                        }
                    } else {
                        ((EditText) activity.views.cpfInput).setError(activity.activity.getResources().getString(R.string.label_cpf_nao_informado));
                    }
                } else if (i == 1) {
                    // true is passed with the CPF-change message when e.Q leaves text, false with
                    // label_apenas_uma_consulta when it leaves none.
                    if (!e.Q(((EditText) activity.views.cpfInput).getText().toString()).isEmpty()) {
                        activity.showConfirmDialog(activity.getString(R.string.label_voce_esta_prestes_a_alterar_seu_cpf), true);
                    } else {
                        activity.showConfirmDialog(activity.getString(R.string.label_apenas_uma_consulta), false);
                    }
                }
            }
            default -> {
                final int i = SocioTorcedorActivity.STATE_IDLE;
                activity.finish();
            }
        }
    }
}
