/*
 * Abstract base for bindings that show one ImageView and keep an ImageRequest, which subclasses
 * receive through setUser and which getUser reads back.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import com.zalrelin.messenger.utils.ImageRequest;

public abstract class ImageBaseBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView avatarView;
    protected ImageRequest user;

    public ImageRequest getUser() {
        return user;
    }

    protected ImageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView avatarView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
    }

    public abstract void setUser(ImageRequest User);
}
