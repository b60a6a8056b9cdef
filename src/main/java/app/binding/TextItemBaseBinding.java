/*
 * Abstract binding for an item with a title TextView, an avatar ImageView and a subtitle TextView.
 * The three protected variables are left for a concrete subclass to set through the abstract
 * setters and bind to those views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.utils.ImageRequest;

public abstract class TextItemBaseBinding extends ViewDataBinding {


    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final TextView subtitleView;
    protected ImageRequest mAvatar;
    protected String mTitle;
    protected String mSubtitle;

    protected TextItemBaseBinding(Object bindingComponent, View root, int localFieldCount
        , TextView titleView
        , ImageView avatarView
        , TextView subtitleView
    )
    {
        // The views are stored in parameter order, so callers must pass title, avatar and subtitle
        // in that order.
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.avatarView = avatarView;
        this.subtitleView = subtitleView;
    }

    public abstract void setAvatar(@Nullable ImageRequest avatar);
    public abstract void setTitle(@Nullable String title);
    public abstract void setSubtitle(@Nullable String subtitle);
}
