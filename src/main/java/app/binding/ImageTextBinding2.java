package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.utils.ImageRequest;

/**
 * Base binding of an image row: the icon and title views, the icon's image request (state) and
 * the title text.
 */
public abstract class ImageTextBinding2 extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleView;

    @Nullable
    protected ImageRequest mState;

    @Nullable
    protected String mText;

    protected ImageTextBinding2(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView,
            TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
    }

    public abstract void setState(@Nullable ImageRequest state);

    public abstract void setText(@Nullable String text);
}
