// Stand-in for ucrop's TransformImageView.TransformImageListener as Java callers name it (flattened
// to TransformImageView$TransformImageListener; ucrop is not served here).
package com.yalantis.ucrop.view;

public interface TransformImageView$TransformImageListener {

    /** The image is now turned by the given angle, in degrees. */
    void a(float rotation);
}
