/*
 * Abstract base for a conversation row binding. It holds the row's avatar, icon, container and two
 * text views as public final fields and keeps an ImageRequest model for subclasses. Subclasses
 * supply setModel, which decides how the model reaches these views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalrelin.messenger.utils.ImageRequest;

public abstract class ConversationItemBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView avatar;
    public final ConstraintLayout container;
    public final ImageView icon;
    protected ImageRequest model;
    public final TextView primaryText;
    public final TextView secondaryText;

    protected ConversationItemBinding(Object obj, View view, int localFieldCount, ImageView imageView, ConstraintLayout constraintLayout, ImageView imageView2, TextView textView, TextView textView2) {
        super(obj, view, localFieldCount);
        this.avatar = imageView;
        this.container = constraintLayout;
        this.icon = imageView2;
        this.primaryText = textView;
        this.secondaryText = textView2;
    }

    public abstract void setModel(ImageRequest imageRequest);
}
