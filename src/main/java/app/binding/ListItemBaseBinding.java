package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.utils.ImageRequest;

/**
 * Base holding the seven views of a list item plus its four bound values; subclasses do the
 * binding.
 */
public abstract class ListItemBaseBinding extends ViewDataBinding {


    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ImageView thumbView;
    @NonNull
    public final ImageView badgeView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView bodyView;
    /**
     * These fields hold the last values given to the setters; subclasses decide when views
     * refresh.
     */
    protected ImageRequest mAvatar;
    protected CharSequence subtitle;
    protected CharSequence mBody;
    protected CharSequence title;

    protected ListItemBaseBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView avatarView
        , ImageView iconView
        , ImageView thumbView
        , ImageView badgeView
        , TextView subtitleView
        , TextView titleView
        , TextView bodyView
    )
    {
        // localFieldCount sets how many observable fields the subclass may watch.
        super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
        this.iconView = iconView;
        this.thumbView = thumbView;
        this.badgeView = badgeView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.bodyView = bodyView;
    }

    public abstract void setAvatar(@Nullable ImageRequest avatar);
    public abstract void setSubtitle(@Nullable CharSequence subtitle);
    public abstract void setBody(@Nullable CharSequence body);
    public abstract void setTitle(@Nullable CharSequence title);
}
