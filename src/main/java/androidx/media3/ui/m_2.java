package androidx.media3.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import br.talvoria.flamengo.R;
import br.talvoria.flamengo.SejaPremiumActivity;

import data.QuizData;
import data.RespostasData;

import fragments.OldPesquisaFragment;

import gb.ApiRequest;

import guard.ActivityGuard;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Click handler the shrinker merged into media3's package; it is the app's own code. Kind 1 picks
 * an answer row of the old research screen (fragment, quiz, answer, bar), kind 2 sends the contact
 * dialog's e-mail and subject to a mail app (e-mail field, subject field, activity, dialog), and
 * kind 3 sends the password dialog's old and new password (activity, old field, new field, dialog).
 */
public final class m_2 implements View.OnClickListener {

    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;

    public m_2(Object first, Object second, Object third, Object fourth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                OldPesquisaFragment fragment = (OldPesquisaFragment) first;
                QuizData quiz = (QuizData) second;
                RespostasData answer = (RespostasData) third;
                ProgressBar bar = (ProgressBar) fourth;
                if (!ActivityGuard.check(new ActivityGuard(view.getId()))) {
                    break;
                }
                // As with the open answer, exclusive pesquisas send users without isStd to the
                // premium screen.
                if (quiz.isExclusivo() && !fragment.isStd) {
                    fragment.startActivity(new Intent(fragment.hostActivity, SejaPremiumActivity.class));
                    break;
                }
                if (!fragment.answerable) {
                    break;
                }
                // The pick is only remembered here; the send button (ClickDispatcher 16) sends it.
                fragment.setSelectedQuestionId(quiz.getId());
                fragment.setSelectedAnswerId(answer.getId());
                // As on the research screen, the picked row is coloured and its bar filled; the
                // other rows go back to their start.
                LinearLayout panel = (LinearLayout) fragment.getViewHolder().goalkeeperPanel;
                for (int i = 0; i < panel.getChildCount(); i++) {
                    View row = panel.getChildAt(i);
                    ProgressBar other = row.findViewById(R.id.progressbar);
                    if (other != null && other != bar) {
                        row.setBackgroundColor(ContextCompat.getColor(fragment.hostActivity, R.color.card_cell_1));
                        other.setProgress(quiz.isExclusivo() ? 100 : 0);
                    }
                }
                view.setBackgroundColor(ContextCompat.getColor(fragment.hostActivity, R.color.sg));
                bar.setProgress(100);
                break;
            }
            case 2: {
                EditText emailField = (EditText) first;
                EditText subjectField = (EditText) second;
                Activity activity = (Activity) third;
                String email = emailField.getText().toString().trim();
                String subject = subjectField.getText().toString().trim();
                if (email.isEmpty()) {
                    emailField.setError(activity.getString(R.string.Cadastro_Values_required_text));
                    break;
                }
                if (subject.isEmpty()) {
                    subjectField.setError(activity.getString(R.string.Cadastro_Values_required_text));
                    break;
                }
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
                intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                try {
                    activity.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(activity, activity.getString(R.string.error_in_process), Toast.LENGTH_SHORT).show();
                }
                ((Dialog) fourth).dismiss();
                break;
            }
            default: {
                Activity activity = (Activity) first;
                EditText oldField = (EditText) second;
                EditText newField = (EditText) third;
                Dialog dialog = (Dialog) fourth;
                String oldPassword = oldField.getText().toString();
                String newPassword = newField.getText().toString();
                if (oldPassword.isEmpty()) {
                    oldField.setError(activity.getString(R.string.Cadastro_Values_required_text));
                    break;
                }
                if (newPassword.isEmpty()) {
                    newField.setError(activity.getString(R.string.Cadastro_Values_required_text));
                    break;
                }
                // Same request as the password screen's: the current and the new password.
                JSONObject body = new JSONObject();
                try {
                    body.put("password", oldPassword);
                    body.put("newPassword", newPassword);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ApiRequest request = new ApiRequest(activity);
                request.jsonBody = body.toString();
                request.successCallback = (response -> {
                    Toast.makeText(activity, serverMessage(response, "Senha alterada com sucesso."), Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                });
                request.failureCallback = (response ->
                        Toast.makeText(activity, serverMessage(response, "Não foi possível alterar a senha."), Toast.LENGTH_SHORT).show());
                request.sendPostRequest("autenticacao/alterarsenha");
                break;
            }
        }
    }

    /** The server's "message", else the fallback. */
    private static String serverMessage(JSONObject response, String fallback) {
        String message = response == null ? "" : response.optString("message", "");
        return message.isEmpty() ? fallback : message;
    }
}
