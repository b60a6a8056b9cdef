/*
 * Holds two image views and the avatar request, name and email that subclasses bind to them; only
 * the avatar has a getter.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImagePairBinding extends ViewDataBinding {

    @NonNull
    public final ImageView primaryImage;
    @NonNull
    public final ImageView secondaryImage;

    protected com.zalrelin.messenger.utils.ImageRequest avatar;

    protected String name;

    protected String email;

    protected ImagePairBinding(@NonNull Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, @NonNull ImageView primaryImage, @NonNull ImageView secondaryImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
    }

    /**
     * Returns the stored request unchanged, null until assigned.
     */
    public com.zalrelin.messenger.utils.ImageRequest getAvatar() {
        return avatar;
    }
}
