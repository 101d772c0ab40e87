/*
 * Checks that the image source click listener reports the chosen source to its consumer and
 * dismisses the dialog it holds. The listener is built from a result consumer, a shown dialog and
 * a row position.
 */
package app.imagepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import media.ImageSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageSourceClickListenerTest {

    /** Choosing the camera row reports the camera as the source and closes the dialog. */
    @Test
    public void theCameraChoiceReportsTheCameraAndClosesTheDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The AppCompat dialog theme is passed because an AppCompat dialog needs an AppCompat
        // theme, and the plain activity has none.
        AlertDialog dialog = new AlertDialog.Builder(activity, androidx.appcompat.R.style.Theme_AppCompat_Light_Dialog_Alert).create();
        dialog.show();
        List<Object> results = new ArrayList<>();

        // The click passes no view, so the reported source comes only from the listener's own
        // constructor arguments.
        new ImageSourceClickListener(results::add, dialog, 0).onClick(null);

        assertEquals(List.of(ImageSource.CAMERA), results);
        assertFalse(dialog.isShowing());
    }
}
