/** Stand-in for PictureSelector 2.x's picked item (com.luck.picture.lib.entity.LocalMedia), not served by any registry. */
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String compressPath;

    public LocalMedia(String path, String compressPath, boolean compressed) {
        this.compressPath = compressPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
