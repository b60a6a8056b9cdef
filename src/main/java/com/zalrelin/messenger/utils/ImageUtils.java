package com.zalrelin.messenger.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads a remote image into a view.
 */
public final class ImageUtils {
    private ImageUtils() {
    }

    /**
     * A null or empty url clears the view.
     */
    public static void loadInto(ImageView imageView, String url) {
        Glide.with(imageView).load(url).into(imageView);
    }
}
