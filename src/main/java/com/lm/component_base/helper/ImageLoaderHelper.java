package com.lm.component_base.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
     * Shows the picture at url in imageView; the load follows the lifecycle of context. While it
     * loads, and when there is no picture, the view keeps what it showed (its layout's placeholder).
     */
    public void load(Context context, String url, ImageView imageView) {
        Drawable placeholder = imageView.getDrawable();
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }
}
