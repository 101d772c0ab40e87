package navigation;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import br.talvoria.flamengo.QuizActivity;

/**
 * Handles the back press of a screen; kind names the screen: 8 is the quiz, which leaves with its
 * result code; any other kind closes the owner (an activity, or the activity holding a fragment).
 * With passThrough the callback then turns itself off and hands the press on to the dispatcher's
 * next handler.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public final int kind;
    public final Object owner;
    public final boolean passThrough;

    public BackPressCallback(int kind, Object owner, boolean passThrough) {
        super(true);
        this.kind = kind;
        this.owner = owner;
        this.passThrough = passThrough;
    }

    @Override
    public void handleOnBackPressed() {
        Activity activity = owner instanceof Fragment ? ((Fragment) owner).requireActivity() : (Activity) owner;
        if (passThrough && activity instanceof androidx.activity.ComponentActivity) {
            setEnabled(false);
            ((androidx.activity.ComponentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
            return;
        }
        if (kind == 8) {
            ((QuizActivity) owner).finishWithResult();
        } else {
            activity.finish();
        }
    }
}
