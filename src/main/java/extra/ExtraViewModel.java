package extra;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.y_2;

import base.BaseViewModel;

import data.FragmentData;

/**
 * Shared by an activity and its fragments: a fragment asks for another screen, and the activity
 * shows it while the gate is open. The activity closes the gate (active = false) after showing one.
 */
public final class ExtraViewModel extends BaseViewModel {
    public final y_2 active = new y_2();
    public y_2 resultData;

    public final y_2 dataUpdates() {
        return active;
    }

    public final y_2 getUploadResult() {
        return active;
    }

    public final y_2 getLiveData() {
        return active;
    }

    public final y_2 getStatsData() {
        return active;
    }

    public final y_2 getExtraData() {
        return resultData;
    }

    public final void setExtraData(y_2 data) {
        resultData = data;
    }

    /** Opens the gate, then asks for the screen; both reach the observers in this order. */
    public final void showFragment(Fragment fragment, String name) {
        active.l(Boolean.TRUE);
        if (resultData == null) {
            resultData = new y_2();
        }
        resultData.l(new FragmentData(fragment, name));
    }

    public final void openFragment(Fragment fragment, String name) {
        showFragment(fragment, name);
    }

    public final void g(Fragment fragment, String name) {
        showFragment(fragment, name);
    }
}
