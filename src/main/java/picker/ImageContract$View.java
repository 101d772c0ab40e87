/*
 * View side of the image picker: request code, output file, camera, gallery, permission check,
 * image and progress display.
 */
package picker;

import java.io.File;

public interface ImageContract$View {
    int getRequestCode();

    File getOutputFile();

    void openCamera();

    boolean hasStoragePermission();

    void showImage(File file);

    void openGallery();

    void showProgress();

    void hideProgress();
}
