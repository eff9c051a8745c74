/** Stand-in for PictureSelector 2.x's media kinds (com.luck.picture.lib.config.PictureMimeType), not served by any registry. */
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private static final int TYPE_IMAGE = 1;

    private PictureMimeType() {
    }

    /** The image kind, for PictureSelector.openGallery. */
    public static int ofImage() {
        return TYPE_IMAGE;
    }

    /** The picker type for a kind. */
    public static String mimeType(int kind) {
        return kind == TYPE_IMAGE ? "image/*" : "*/*";
    }
}
