package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewStubProxy;

import com.zalrelin.messenger.utils.ImageRequest;

/**
 * Base contact binding that holds four bindable variables and ten views. Subclasses decide which
 * setter writes which field.
 */
public abstract class ContactBaseBinding extends androidx.databinding.ViewDataBinding {
    // variables
    protected CharSequence title;
    protected CharSequence summary;
    protected CharSequence subtitle;
    protected ImageRequest item;

    // views
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ImageView primaryIcon;
    @NonNull
    public final ImageView secondaryIcon;
    @NonNull
    public final ImageView tertiaryIcon;
    @NonNull
    public final ImageView accentIcon;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final TextView tertiaryText;
    /**
     * This is a stub proxy, so the indicator view exists only after the stub is inflated.
     */
    @NonNull
    public final ViewStubProxy indicator;
    @NonNull
    public final ImageView badgeIcon;

    /**
     * The local field count sets how many observable fields a subclass can watch through
     * onFieldChange.
     */
    protected ContactBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView
        , ImageView primaryIcon
        , ImageView secondaryIcon
        , ImageView tertiaryIcon
        , ImageView accentIcon
        , TextView primaryText
        , TextView secondaryText
        , TextView tertiaryText
        , ViewStubProxy indicator
        , ImageView badgeIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.primaryIcon = primaryIcon;
        this.secondaryIcon = secondaryIcon;
        this.tertiaryIcon = tertiaryIcon;
        this.accentIcon = accentIcon;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.indicator = indicator;
        this.badgeIcon = badgeIcon;
    }
    /**
     * The header setter has no matching field name; subclasses map it, for example onto title.
     */
    public abstract void setHeader(@Nullable CharSequence header);
    public abstract void setSummary(@Nullable CharSequence summary);
    public abstract void setSubtitle(@Nullable CharSequence subtitle);
    public abstract void setContact(@Nullable ImageRequest contact);
}
