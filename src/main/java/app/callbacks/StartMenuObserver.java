/*
 * A single LiveData observer class for the start menu, whose mode sets the meaning of each value.
 * Modes 0 and 2 store Booleans as the gates canNavigate and canShowMessage. Mode 1 and any other
 * mode act on a FragmentData or an Integer only while the matching gate is true. Acting resets the
 * related LiveData to false: extraViewModel.active after navigating, and stateViewModel.statusData
 * after the message call.
 */
package app.callbacks;

import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import br.talvoria.flamengo.StartMenuActivity;

import data.FragmentData;

public final class StartMenuObserver implements Observer {
    public final int mode;
    public final StartMenuActivity activity;

    public StartMenuObserver(StartMenuActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        StartMenuActivity activity = this.activity;
        switch (mode) {
            case 0:
                Boolean bool = (Boolean) obj;
                int flag = StartMenuActivity.DEFAULT_FLAG;
                activity.getClass();
                activity.canNavigate = bool;
                break;
            case 1:
                FragmentData fragmentData = (FragmentData) obj;
                if (activity.canNavigate) {
                    // The fragment and its name go to navigator; events that arrive while
                    // canNavigate is false are dropped.
                    activity.navigator.a(fragmentData.getFragment(), fragmentData.getName(), null);
                    activity.extraViewModel.active.setValue(Boolean.FALSE);
                    break;
                } else {
                    return;
                }
            case 2:
                Boolean bool2 = (Boolean) obj;
                int flag2 = StartMenuActivity.DEFAULT_FLAG;
                activity.getClass();
                activity.canShowMessage = bool2;
                break;
            default:
                Integer value = (Integer) obj;
                if (activity.canShowMessage) {
                    // Unboxed here and passed with the LinearLayout from bindings to c_2.a0.
                    int intValue = value;
                    com.twitter.sdk.android.core.models.c_2.a0(activity.activity, (LinearLayout) activity.bindings.b, intValue);
                    activity.stateViewModel.statusData.setValue(Boolean.FALSE);
                    break;
                } else {
                    return;
                }
        }
    }
}
