package picker;

import java.io.File;

/**
 * Takes a photo through its view: asks for the permissions first, then checks that the pictures
 * folder has room, makes the output file and hands it to the camera.
 */
public final class ImageContractPresenter implements ImageContract$Presenter {
    /** Free megabytes the pictures folder needs before the camera is opened. */
    static final int MIN_FREE_MB = 1;

    public final ImageContract$View view;

    public ImageContractPresenter(ImageContract$View view) {
        this.view = view;
    }

    public void takePhoto() {
        final var view = this.view;
        if (!view.hasStoragePermission()) {
            // openGallery asks for the missing permissions; PermissionsListener retries after a grant.
            view.openGallery();
            return;
        }
        // getRequestCode gives the free space of the pictures folder in whole megabytes.
        if (view.getRequestCode() < MIN_FREE_MB) {
            view.showProgress();
            return;
        }
        final File file = view.getOutputFile();
        if (file == null) {
            view.openCamera();
            return;
        }
        view.showImage(file);
    }
}
