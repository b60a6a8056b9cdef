/*
 * Abstract binding for a layout with one avatar ImageView and a nullable ImageRequest photo
 * variable. Subclasses implement setPhoto, and the protected mPhoto field is left for them to use.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrelin.messenger.utils.ImageRequest;

public abstract class AvatarPickerBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ImageView avatarView;
    @Nullable
    protected ImageRequest mPhoto;

    protected AvatarPickerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView avatarView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
    }

    public abstract void setPhoto(@Nullable ImageRequest Photo);
}
