package picker;

import com.github.dhaval2404.imagepicker.ImagePickerActivity;

/**
 * The gallery step of the picker screen: the picked image's URI goes back to the screen that
 * asked for it.
 */
public final class MediaPicker {
    public final ImagePickerActivity activity;

    public MediaPicker(ImagePickerActivity activity) {
        this.activity = activity;
    }
}
