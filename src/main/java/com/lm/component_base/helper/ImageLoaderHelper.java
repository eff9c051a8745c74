package com.lm.component_base.helper;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads pictures by address into image views, through Glide.
 */
public class ImageLoaderHelper {

    private static ImageLoaderHelper sInstance;

    private ImageLoaderHelper() {
    }

    public static ImageLoaderHelper getInstance() {
        if (sInstance == null) sInstance = new ImageLoaderHelper();
        return sInstance;
    }

    /**
     * Shows the picture at url in imageView; the load follows the lifecycle of context.
     */
    public void load(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
