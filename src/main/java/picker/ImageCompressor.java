package picker;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import com.github.dhaval2404.imagepicker.ImagePicker;

/**
 * The callers' settings for one image pick (crop, size cap in bytes, result box), handed on to the
 * picker's builder by start().
 */
public final class ImageCompressor {
    public final Activity activity;
    public Fragment fragment;
    public boolean crop;
    public boolean compress;
    public long maxSize;
    public int maxWidth;
    public int maxHeight;

    public ImageCompressor(Activity activity) {
        this.activity = activity;
    }

    public void start() {
        // A fragment that asks gets the picture itself.
        final var builder = fragment != null ? ImagePicker.with(fragment) : ImagePicker.with(activity);
        if (crop) {
            builder.crop();
        }
        // The builder takes the cap in kilobytes; a cap of zero means no cap.
        if (compress && maxSize > 0) {
            builder.compress((int) (maxSize / 1024L));
        }
        builder.maxResultSize(maxWidth, maxHeight);
        builder.start();
    }
}
