/*
 * Abstract base for a binding that shows one image. It holds the ImageView and an ImageRequest
 * model, exposes the model through getModel and leaves setModel to subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import com.zalrelin.messenger.utils.ImageRequest;

public abstract class ImageItemBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView image;
    protected ImageRequest model;

    public ImageRequest getModel() {
        return model;
    }

    protected ImageItemBinding(Object obj, View view, int localFieldCount, ImageView imageView) {
        super(obj, view, localFieldCount);
        this.image = imageView;
    }

    public abstract void setModel(ImageRequest imageRequest);
}
