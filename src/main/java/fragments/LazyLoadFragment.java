/*
 * Base fragment that tracks whether it has been hinted visible and whether its view exists. It
 * maps onResume and onStop onto the overridable onShow and onHide hooks. The visibility,
 * view-created and destroy-view handlers are final, so subclasses react through those hooks
 * instead. hostActivity is captured in onCreate for subclasses that need the activity.
 */
package fragments;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class LazyLoadFragment extends Fragment {
    /* called from onResume */
    public void onShow() {

    }

    /* called from onStop */
    public void onHide() {

    }


    public boolean hintedVisible = false;
    public boolean viewCreated = false;

    public FragmentActivity hostActivity;


    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Once hintedVisible is set, later hints, including false ones, leave it unchanged until
        // onDestroyView.
        if (hintedVisible == false) {
            // not yet hinted
            if (isVisibleToUser == true) {
                hintedVisible = true;
                if (viewCreated == true) {
                    getView();
                }
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            hostActivity = getActivity();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        viewCreated = true;
        if (hintedVisible == true) {
            getView();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Both flags clear so that a recreated view waits for a fresh visible hint.
        viewCreated = false;
        hintedVisible = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        onShow();
    }

    @Override
    public void onStop() {
        super.onStop();
        onHide();
    }


}
