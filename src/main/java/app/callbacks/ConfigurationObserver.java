/*
 * Receives androidx.lifecycle updates for ConfigurationActivity, with the kind fixed at
 * construction deciding both the expected type of the value and how it is shown. Kind 0 fills the
 * profile rows as hints from a UserModel. Kinds 1 and 2 show the message of an ItemResult or an
 * ErrorResult in the activity's dialog. Kind 3 shows a badge web dialog gated by activity.active,
 * and any other kind rebuilds viewHolder.ratingBar from a list of PositonData. A value whose type
 * does not match the kind fails its cast with ClassCastException.
 */
package app.callbacks;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.photo.ImageLoader2;

import badges.BadgeModel;

import br.talvoria.flamengo.ConfigurationActivity;
import br.talvoria.flamengo.R;

import com.twitter.sdk.android.core.e;

import data.PositonData;

import java.util.List;

import models.user.UserModel;

import results.ErrorResult;
import results.ItemResult;

public final class ConfigurationObserver implements Observer {

    public final int kind;
    public final ConfigurationActivity activity;

    public ConfigurationObserver(ConfigurationActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object object) {
        final var activity = this.activity;
        switch (kind) {
            case 0 -> {
                final var userModel = (UserModel) object;
                activity.getClass();
                // Values go into hints rather than text, so they show only while the field holds
                // no typed text; a null value leaves the earlier hint in place.
                if (userModel.getNome() != null) {
                    activity.viewHolder.titleText.setHint(userModel.getNome());
                }
                if (userModel.getEmail() != null) {
                    activity.viewHolder.subtitleText.setHint(userModel.getEmail());
                }
                // Null and empty phone values are both skipped, so e.Q and e.G only receive a
                // non-empty string.
                if (userModel.getCelular() != null && !userModel.getCelular().isEmpty()) {
                    final var removerFormatacao = e.Q(userModel.getCelular());
                    ((TextView) activity.viewHolder.statOneRow).setHint(e.G(removerFormatacao, "(##) #####-####"));
                }
                if (userModel.getCpf() != null && !userModel.getCpf().isEmpty()) {
                    // Only the first three characters of the e.Q result are kept and the rest is a
                    // fixed mask, e.g. a result starting with 123 shows as 123.***.***-**.
                    final var str2 = e.Q(userModel.getCpf()).substring(0, 3) + ".***.***-**";
                    ((TextView) activity.viewHolder.scrollView).setHint(str2);
                }
                // The password row always gets the same fixed mask, since no password value is
                // read from the UserModel.
                activity.viewHolder.valueText.setHint("*******");
                if (userModel.getSexo() != null) {
                    final var sexo = userModel.getSexo();
                    // Matching is by first letter only, so "F" and any longer value starting with
                    // F both pick label_feminino; a value starting with any other letter leaves
                    // the hint unchanged.
                    if (sexo.startsWith("F")) {
                        ((TextView) activity.viewHolder.goalkeeperPanel).setHint(activity.getResources().getString(R.string.label_feminino));
                    } else if (sexo.startsWith("M")) {
                        ((TextView) activity.viewHolder.goalkeeperPanel).setHint(activity.getResources().getString(R.string.label_masculino));
                    } else if (sexo.startsWith("O")) {
                        ((TextView) activity.viewHolder.goalkeeperPanel).setHint(activity.getResources().getString(R.string.label_outro));
                    }
                }
                if (userModel.getDn() != null) {
                    ((TextView) activity.viewHolder.dateText).setHint(ImageLoader2.formatDate(userModel.getDn()).replace("-", "/"));
                }
            }
            case 1 -> {
                // Kinds 1 and 2 end in the same showMessageDialog call; only the cast of the value
                // differs.
                final var itemResult = (ItemResult) object;
                final int i = ConfigurationActivity.DEFAULT_MODE;
                activity.getClass();
                activity.showMessageDialog(itemResult.message);
            }
            case 2 -> {
                final var errorResult = (ErrorResult) object;
                final int i = ConfigurationActivity.DEFAULT_MODE;
                activity.getClass();
                activity.showMessageDialog(errorResult.message);
            }
            case 3 -> {
                final var badgeModel = (BadgeModel) object;
                // activity.active acts as a one-shot gate: it is cleared right after the dialog
                // opens, so later badge values are ignored until something sets it to true again.
                if (activity.active) {
                    activity.showWebDialog(badgeModel);
                    activity.active = false;
                }
            }
            default -> {
                // The cast is unchecked; each element is only checked as PositonData when the loop
                // reads it.
                final var arrayList = (List<PositonData>) object;
                ((LinearLayout) activity.viewHolder.ratingBar).removeAllViews();
                // The container was emptied just above, so each update replaces the rows instead
                // of appending; an empty list leaves it empty. count is the number of rows added,
                // so position is 1-based and equals the list size on the final row.
                int count = 0;
                for (final var positonData : arrayList) {
                    int position = count + 1;
                    // Inflated with no parent and attachToRoot false; addView below attaches it
                    // after its listener and divider visibility are set.
                    final var inflate = LayoutInflater.from(activity).inflate(R.layout.row_item_positon, null, false);
                    ((TextView) inflate.findViewById(R.id.txt_name)).setText(positonData.getTipo());
                    final int id = positonData.getId();
                    // The id is captured per row, so each row's IdClickDispatch, kind 3, carries
                    // the id of its own PositonData.
                    inflate.setOnClickListener(new androidx.media3.ui.IdClickDispatch(activity, id, 3));
                    // The last row hides its divider
                    if (position == arrayList.size()) {
                        ((LinearLayout) inflate.findViewById(R.id.linearProgress)).setVisibility(View.GONE);
                    }
                    ((LinearLayout) activity.viewHolder.ratingBar).addView(inflate);
                    count = position;
                }
            }
        }
    }
}
