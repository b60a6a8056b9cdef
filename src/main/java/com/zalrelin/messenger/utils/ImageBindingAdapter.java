/*
 * Loads images into ImageView widgets through Glide. loadImage first checks whether a URL lies
 * outside the server's media base URL. If it does, it tries to map the URL's last path segment to
 * a drawable bundled with the app. Only when no such drawable exists does it fall back to a
 * network or local load. toGlideModel picks the Glide model for a URL, and loadModelWithCallback
 * builds the request, adding a cross-fade, an optional listener and a circle crop for oval views.
 * A small static cache memoizes drawable lookups by URL.
 */
package com.zalrelin.messenger.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zalrelin.messenger.MessengerApplication;
import com.zalrelin.messenger.ServerUrls;
import com.zalrelin.messenger.communication.network.Api;

public class ImageBindingAdapter {

    /**
     * Maps a URL to its drawable id and holds at most 15 entries, evicting the least recently
     * used. Only nonzero ids count as hits.
     */
    private static androidx.collection.LruCache<String, Integer> drawableIdCache = new androidx.collection.LruCache<>(15);

    private static boolean isRemoteUrl(String url) {
        // True for a non-null URL that does not start with the media base URL; a null URL gives
        // false.
        return url != null && !url.startsWith(ServerUrls.INSTANCE.getMediaBaseUrl());
    }

    private static int getDrawableResId(Context context, String url, int defaultVal) {
        if (TextUtils.isEmpty(url)) {
            return defaultVal;
        }
        Integer resId = drawableIdCache.get(url);
        // A cached 0 (no drawable found) is treated as a miss, so unknown names are looked up
        // again on every call.
        if (resId != null && resId != 0) {
            timber.log.Timber.d("cache hit url %s", url);
            return resId;
        }
        String sub;
        // Takes the last path segment and skips one trailing slash. For "a/icons/ic_star.png" the
        // last slash is at index 7 and sub is "ic_star.png". For "a/icons/ic_star/" the final
        // slash at index 15 is dropped, the search restarts from the slash at index 7, and sub is
        // "ic_star". A URL with no slash is used whole.
        int slashIndex = url.lastIndexOf("/");
        if (slashIndex != -1) {
            int endIndex = url.length();
            if (slashIndex == url.length()-1) {
                endIndex = slashIndex;
                slashIndex = url.lastIndexOf("/", slashIndex - 1);
            }
            sub = url.substring(slashIndex+1, endIndex);
        } else {
            sub = url;
        }
        // Strips everything from the last dot, so "ic_star.png" becomes "ic_star"; a name without
        // a dot is kept as is.
        int dotIndex = sub.lastIndexOf(".");
        if (dotIndex != -1) {
            sub = sub.substring(0, dotIndex);
        }
        timber.log.Timber.d("url %s", url);
        // getIdentifier returns 0 when no drawable has that name. The 0 is still cached, but the
        // check above never returns it.
        resId = context.getResources().getIdentifier(sub, "drawable", context.getPackageName());
        drawableIdCache.put(url, resId);
        return resId;
    }

    private static com.bumptech.glide.request.RequestListener<Drawable> createLoadListener(PreLoadCallback cb) {
        return new com.bumptech.glide.request.RequestListener<Drawable>() {
            @Override
            public boolean onResourceReady(Drawable resource, Object model,
                             com.bumptech.glide.request.target.Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                timber.log.Timber.d(">>> onResourceReady() called with: resource = [" + resource + "], model = [" + model + "], target = [" + target + "], dataSource = [" + dataSource + "], isFirstResource = [" + isFirstResource + "]");

                throw null;
            }

            @Override
            public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
                timber.log.Timber.d(e);

                throw null;
            }
        };
    }

    private static boolean isRoundedView(ImageView view) {
        // Only oval RoundedImageViews get a circle crop; every other view, including a non-oval
        // rounded one, is loaded uncropped.
        return view instanceof RoundedImageView && ((RoundedImageView) view).isOval();
    }

    public static void setResourceImage(ImageView view, int resource) {
        view.setImageResource(resource);
    }

    public static void loadImage(ImageView view, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (isRemoteUrl(url)) {
            // This is a short path for resources that are bundled with the application.
            int resId = getDrawableResId(MessengerApplication.getInstance(), url, 0);
            // Zero means no bundled drawable matched the name, so the URL is loaded through Glide
            // as a model instead.
            if (resId != 0) {
                Glide.with(MessengerApplication.getInstance())
                        .load(resId)
                        .into(view);
                return;
            }
            timber.log.Timber.d("Local recourse expected but wasn't found:%s", url);
            loadModel(toGlideModel(url), view);
        } else {
            loadModel(toGlideModel(url), view);
        }
    }

    public static void clearImage(ImageView view, ImageRequest request) {
        // Resource 0 clears the image, and the background is removed as well, before the optional
        // request, if any, is loaded into the view.
        view.setImageResource(0);
        view.setBackground(null);
        if (request != null) {
            request.loadInto(view);
        }
    }

    public static Object toGlideModel(String url) {
        Object model;
        // file: and content: URLs become a Uri. Everything else, including a plain path, is
        // wrapped in a GlideUrl that carries the headers from Api.getGlideHeaders().
        if (URLUtil.isFileUrl(url) || URLUtil.isContentUrl(url)) {
            model = Uri.parse(url);
        } else {
            model = new com.bumptech.glide.load.model.GlideUrl(url, Api.getGlideHeaders());
        }
        return model;
    }

    private static void loadModel(Object model, ImageView view) {
        loadModelWithCallback(model, view, null);
    }

    private static void loadModelWithCallback(Object model, ImageView view, PreLoadCallback cb) {
        // Glide is bound to the application context, so the request is not paused or cancelled
        // with any activity or fragment lifecycle.
        RequestBuilder<Drawable> builder = Glide.with(MessengerApplication.getInstance())
                .load(model)
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade());

        if (cb != null) {
            // onPrepare runs on the calling thread before the listener is attached and the request
            // starts.
            cb.onPrepare();
            builder = builder.listener(createLoadListener(cb));
        }
        if (isRoundedView(view)) {
            builder = builder.apply(com.bumptech.glide.request.RequestOptions.circleCropTransform());
        }
        builder.into(view);
    }
}
