/*
 * Adapts Glide's Transformation contract for bitmaps. The final transform first checks the
 * requested size, then replaces Integer.MIN_VALUE with the source bitmap's own width or height. It
 * passes the bitmap and Glide's shared bitmap pool to the subclass's abstract transform. If the
 * subclass hands back the same bitmap, the original resource is returned; otherwise the new bitmap
 * is wrapped in a resource tied to that pool.
 */
package app.image.transform;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.util.Util;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import com.bumptech.glide.Glide;

/**
 * A base class for bitmap transformations.
 */
public abstract class BitmapTransformation implements Transformation<Bitmap> {

    @Override
    public final Resource<Bitmap> transform(
            Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        if (!Util.isValidDimensions(outWidth, outHeight)) {
            throw new IllegalArgumentException("Cannot apply transformation on width: " + outWidth
                    + " or height: " + outHeight
                    + " less than or equal to zero and not Target.SIZE_ORIGINAL");
        }

        BitmapPool pool = Glide.get(context).getBitmapPool();
        Bitmap toTransform = resource.get();
        // Integer.MIN_VALUE requests the original size of the bitmap
        int targetWidth = outWidth == Integer.MIN_VALUE ? toTransform.getWidth() : outWidth;
        int targetHeight = outHeight == Integer.MIN_VALUE ? toTransform.getHeight() : outHeight;

        Bitmap transformed = transform(context.getApplicationContext(), pool, toTransform, targetWidth, targetHeight);
        // Reusing the input resource when the bitmap is unchanged avoids wrapping the same bitmap
        // in a second resource.
        if (toTransform.equals(transformed)) {
            return resource;
        } else {
            return BitmapResource.obtain(transformed, pool);
        }
    }

    /**
     * Lets a subclass give a newly created bitmap the same density as its input, so it keeps the
     * same display scaling.
     */
    void copyDensity(Bitmap inputBitmap, Bitmap outputBitmap) {
        outputBitmap.setDensity(inputBitmap.getDensity());
    }

    /** Returns the transformed bitmap, or the given one if nothing changed. */
    protected abstract Bitmap transform(Context context, BitmapPool pool,
                                        Bitmap toTransform, int outWidth, int outHeight);
}
