// Stands in for glide's circle-crop transformation under its shrunk name (bitmap.y_2); the real CircleCrop does it.
package com.bumptech.glide.load.resource.bitmap;

public class y_2 extends CircleCrop {
}
