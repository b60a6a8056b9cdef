/*
 * Holds a title text view and a TouchThroughTextView for the body, with message, title and
 * description values that subclasses set through three abstract setters.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.ui.widgets.TouchThroughTextView;

public abstract class TouchTextBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TouchThroughTextView bodyText;

    /**
     * Typed as CharSequence rather than String, so setMessage accepts spanned text and not only
     * plain strings.
     */
    protected CharSequence message;

    protected String title;

    protected String description;

    protected TouchTextBinding(@NonNull Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, @NonNull TextView titleText, @NonNull TouchThroughTextView bodyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.bodyText = bodyText;
    }

    public abstract void setMessage(@Nullable CharSequence aMessage);

    public abstract void setTitle(@Nullable String aTitle);

    public abstract void setDescription(@Nullable String aDescription);
}
