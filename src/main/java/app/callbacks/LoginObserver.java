/*
 * A single LiveData observer class for the login screen, whose mode sets how each change is read:
 * 0 takes an ErrorResult, 1 a Boolean, and any other mode a FragmentData. Mode 1 stores the
 * Boolean through setLoggingIn. The fragment mode acts only while isLoggingIn is true, so fragment
 * events that arrive before that flag is set are dropped.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import br.talvoria.flamengo.LoginActivity;
import br.talvoria.flamengo.R;

import data.FragmentData;

import results.ErrorResult;

public final class LoginObserver implements Observer {
    public final int mode;
    public final LoginActivity activity;

    public LoginObserver(LoginActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        LoginActivity activity = this.activity;
        switch (mode) {
            case 0:
                ErrorResult event = (ErrorResult) obj;
                int flag = LoginActivity.DEFAULT_FLAG;
                activity.getClass();
                // code 5 carries an error message to show
                if (event != null && event.code == 5) {
                    String str = event.message;
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity.activity);
                    // Not cancelable, so only the dialog button, wired to DismissClickListener
                    // with code 4, closes it.
                    builder.setCancelable(false);
                    AlertDialog create = builder.create();
                    // ColorDrawable(0) is fully transparent, so only the inflated layout is
                    // visible.
                    create.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    View inflate = LayoutInflater.from(activity.activity).inflate(R.layout.custom_one_button_perfacil_dialog, null);
                    TextView textView = (TextView) inflate.findViewById(R.id.dialog_title);
                    TextView textView2 = (TextView) inflate.findViewById(R.id.dialog_message);
                    Button button = (Button) inflate.findViewById(R.id.dialog_button);
                    textView.setText("Ocorreu um erro");
                    textView2.setText(str);
                    button.setOnClickListener(new fragments.DismissClickListener(create, 4));
                    create.setView(inflate);
                    create.show();
                    break;
                } else {
                    // Null events and all other codes show nothing.
                    return;
                }
            case 1:
                Boolean bool = (Boolean) obj;
                int flag2 = LoginActivity.DEFAULT_FLAG;
                activity.getClass();
                activity.setLoggingIn(bool);
                break;
            default:
                FragmentData fragmentData = (FragmentData) obj;
                if (activity.isLoggingIn()) {
                    // Hands the fragment and its name to fragmentNavigator and then sets
                    // viewModel.active to false; when isLoggingIn is false the event is ignored.
                    activity.fragmentNavigator.a(fragmentData.getFragment(), fragmentData.getName(), null);
                    activity.viewModel.active.setValue(Boolean.FALSE);
                    break;
                }
                break;
        }
    }
}
