// Stands in for glide's centre-crop transformation under its shrunk name (bitmap.g_2); the real CenterCrop does it.
package com.bumptech.glide.load.resource.bitmap;

public class g_2 extends CenterCrop {
}
