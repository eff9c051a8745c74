/** Stand-in for PictureSelector 2.x's constants (com.luck.picture.lib.config.PictureConfig), not served by any registry. */
package com.luck.picture.lib.config;

public final class PictureConfig {
    /** Request code callers use for a pick. */
    public static final int CHOOSE_REQUEST = 188;

    private PictureConfig() {
    }
}
