/*
 * Abstract data-binding base for a contact row. It keeps the row's image and text views, a view
 * stub for tags, and four bound variables: three CharSequence texts and an ImageRequest. Getters
 * expose the variables, while the abstract setters leave storing and binding them to each
 * subclass.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewStubProxy;

import com.zalrelin.messenger.utils.ImageRequest;

public abstract class ContactBaseBinding extends androidx.databinding.ViewDataBinding {
    // variables
    protected CharSequence mTitle;
    protected CharSequence mSubtitleText;
    protected CharSequence mSubtitle2Text;
    protected ImageRequest mContact;

    public CharSequence getTitle() {
        return mTitle;
    }

    public CharSequence getSubtitleText() {
        return mSubtitleText;
    }

    public CharSequence getSubtitle2Text() {
        return mSubtitle2Text;
    }

    public ImageRequest getContact() {
        return mContact;
    }

    // views
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final ImageView call;
    @NonNull
    public final ImageView fax;
    @NonNull
    public final ImageView info;
    @NonNull
    public final ImageView message;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView subtitle2;
    /**
     * This is a stub proxy, so the tagsData view exists only after the stub is inflated.
     */
    @NonNull
    public final ViewStubProxy tagsData;
    @NonNull
    public final ImageView videocall;

    /**
     * Stores the views resolved by a subclass's binding map, which must all be non-null;
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
     */
    protected ContactBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView avatar
        , ImageView call
        , ImageView fax
        , ImageView info
        , ImageView message
        , TextView name
        , TextView subtitle
        , TextView subtitle2
        , ViewStubProxy tagsData
        , ImageView videocall
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.call = call;
        this.fax = fax;
        this.info = info;
        this.message = message;
        this.name = name;
        this.subtitle = subtitle;
        this.subtitle2 = subtitle2;
        this.tagsData = tagsData;
        this.videocall = videocall;
    }
    /**
     * Each subclass decides how a new value is stored and when it is redrawn; every setter accepts
     * null.
     */
    public abstract void setTitle(@Nullable CharSequence title);
    public abstract void setSubtitleText(@Nullable CharSequence subtitleText);
    public abstract void setSubtitle2Text(@Nullable CharSequence subtitle2Text);
    public abstract void setContact(@Nullable ImageRequest contact);
}
