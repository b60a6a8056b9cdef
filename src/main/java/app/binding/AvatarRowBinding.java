/*
 * Abstract data-binding base for a row with an avatar image, a badge, a progress bar and a title.
 * The constructor fixes the four views, and subclasses implement setAvatar and setName to store
 * the two variables and push them to those views.
 */
package app.binding;

import android.view.View;

public abstract class AvatarRowBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final android.widget.ImageView avatarImage;
    public final android.widget.ImageView badgeImage;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.TextView titleText;
    // variables
    protected com.zalrelin.messenger.utils.ImageRequest avatarData;
    protected java.lang.String name;

    public java.lang.String getName() {
        // Returns the stored name, which stays null until a subclass assigns it.
        return name;
    }

    protected AvatarRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView avatarImage, android.widget.TextView titleText, android.widget.ImageView badgeImage
        , android.widget.ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.badgeImage = badgeImage;
        this.progressBar = progressBar;
    }

    public abstract void setAvatar(@androidx.annotation.Nullable com.zalrelin.messenger.utils.ImageRequest imageRequest);


    public abstract void setName(@androidx.annotation.Nullable java.lang.String name);

}
