/*
 * Abstract data-binding base for a layout with one ImageView, iconView, and an ImageRequest held
 * in item; a subclass implements setAvatarInfo to receive a request, which may be null, and bind
 * it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrelin.messenger.utils.ImageRequest;

public abstract class AvatarBaseBinding extends androidx.databinding.ViewDataBinding {
    // variables
    protected ImageRequest item;

    // views
    @NonNull
    public final ImageView iconView;

    protected AvatarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
    }
    public abstract void setAvatarInfo(@Nullable ImageRequest avatarInfo);
}
