/*
 * Abstract binding for a list item with an avatar, three icon images and three text views,
 * exposing abstract setters for avatar, subtitle, subtitle text and title. The static inflate
 * method inflates the item_person_with_subtitle layout with the default binding component. It
 * returns whatever binding the data binding runtime creates for that layout, typed as this class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.utils.ImageRequest;

public abstract class ListItemBaseBinding extends ViewDataBinding {


    @NonNull
    public final ImageView avatar;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView info;
    @NonNull
    public final ImageView more;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView subtitle2;
    /**
     * Bound values held for subclasses; none of them is read or written in this class.
     */
    protected ImageRequest mAvatar;
    protected CharSequence mSubtitle;
    protected CharSequence mBody;
    protected CharSequence mTitle;

    protected ListItemBaseBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView avatar
        , ImageView icon
        , ImageView info
        , ImageView more
        , TextView name
        , TextView subtitle
        , TextView subtitle2
    )
    {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.icon = icon;
        this.info = info;
        this.more = more;
        this.name = name;
        this.subtitle = subtitle;
        this.subtitle2 = subtitle2;
    }

    @NonNull
    public static ListItemBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal both inflates the layout and binds it. attachToRoot has its usual
        // LayoutInflater meaning, and root may be null when the view is added to a parent later.
        return ViewDataBinding.<ListItemBaseBinding>inflateInternal(inflater, R.layout.item_person_with_subtitle, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setAvatar(@Nullable ImageRequest avatar);
    public abstract void setSubtitle(@Nullable CharSequence subtitle);
    public abstract void setSubtitleText(@Nullable CharSequence subtitleText);
    public abstract void setTitle(@Nullable CharSequence title);
}
