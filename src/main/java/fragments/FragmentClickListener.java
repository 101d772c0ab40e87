/*
 * Handles clicks for the profile screen's buttons, with mode fixed at construction. Modes 0 and 1
 * request a permission with code 124 and open the image picker. Mode 2 goes back. Modes 3 and 5
 * open settings, or the notifications fragment inside GenericActivity. Mode 4 opens the member
 * card only when canSubmit is set, which ProfileObserver sets from the user's membership flag.
 * Every other mode shows the fragment's title in a one-button message dialog.
 */
package fragments;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import br.talvoria.flamengo.CarteiraTorcedorActivity;
import br.talvoria.flamengo.ConfigurationActivity;
import br.talvoria.flamengo.GenericActivity;
import br.talvoria.flamengo.NotificationFragment;
import br.talvoria.flamengo.R;

import java.util.Objects;

import app.photo.ImageLoader2;

public final class FragmentClickListener implements View.OnClickListener {

    public final int mode;

    public final ProfileFragment fragment;

    public FragmentClickListener(ProfileFragment profileFragment, int i) {
        this.mode = i;
        this.fragment = profileFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProfileFragment profileFragment = this.fragment;
        switch (this.mode) {
            case 0:
            case 1:
                ImageLoader2.requestPermission(profileFragment.hostActivity, 124);
                // openImagePicker is called in the same click right after the request, not from a
                // permission result.
                profileFragment.openImagePicker();
                return;
            case 2:
                profileFragment.hostActivity.onBackPressed();
                return;
            case 3:
                profileFragment.getClass();
                profileFragment.startActivity(new Intent(profileFragment.hostActivity, ConfigurationActivity.class));
                return;
            case 4:
                if (profileFragment.canSubmit) {
                    profileFragment.startActivity(new Intent(profileFragment.hostActivity, CarteiraTorcedorActivity.class));
                    return;
                } else {
                    // When canSubmit is false, a short toast replaces navigation.
                    Toast.makeText(profileFragment.hostActivity, 2132017306, Toast.LENGTH_SHORT).show();
                    return;
                }
            case 5:
                profileFragment.getClass();
                // GenericActivity receives the fragment to host by class name under the
                // "fragment_class" extra.
                profileFragment.startActivity(new Intent(profileFragment.hostActivity, GenericActivity.class).putExtra("fragment_class", NotificationFragment.class.getName()));
                return;
            default:
                // An empty title means there is nothing to show, so no dialog opens.
                if (profileFragment.title.equals("")) {
                    return;
                }
                View viewInflate = LayoutInflater.from(profileFragment.hostActivity).inflate(2131558551, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(profileFragment.hostActivity);
                builder.setView(viewInflate).create();
                AlertDialog alertDialogShow = builder.show();
                Objects.requireNonNull(alertDialogShow.getWindow());
                // This transparent background is replaced three lines down by a transparent
                // InsetDrawable with a 30-pixel inset on every side, leaving a margin around the
                // inflated layout.
                alertDialogShow.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                ColorDrawable colorDrawable = new ColorDrawable(0);
                InsetDrawable insetDrawable = new InsetDrawable(colorDrawable, 30);
                alertDialogShow.getWindow().setBackgroundDrawable(insetDrawable);
                // Cancelable lets back or an outside tap close the dialog as well as the yes
                // button.
                alertDialogShow.setCancelable(true);
                // The yes button dismisses through DismissClickListener mode 0 and the no button
                // is hidden, so the dialog works as a single-button message.
                alertDialogShow.findViewById(R.id.tv_yes).setOnClickListener(new DismissClickListener(alertDialogShow, 0));
                alertDialogShow.findViewById(R.id.tv_no).setVisibility(View.GONE);
                ((TextView) alertDialogShow.findViewById(R.id.message)).setText(profileFragment.title);
                return;
        }
    }
}
