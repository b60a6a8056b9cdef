/*
 * Abstract data-binding base for a list item with an icon, a title and a subtitle, separated by a
 * ConstraintLayout barrier. It keeps three nullable variables, an ImageRequest model and two
 * strings, which concrete subclasses set through the abstract setters.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.utils.ImageRequest;

public abstract class MessageItemBinding extends ViewDataBinding {
    @NonNull
    public final View root;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final TextView subtitleText;

    @Nullable
    protected ImageRequest model;

    @Nullable
    protected String primaryText;

    @Nullable
    protected String secondaryText;

    protected MessageItemBinding(final Object _bindingComponent, final View _root,
                                 final int _localFieldCount, final View root, final ImageView icon,
                                 final TextView titleText, final Barrier barrier,
                                 final TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.icon = icon;
        this.titleText = titleText;
        this.barrier = barrier;
        this.subtitleText = subtitleText;
    }

    public abstract void setModel(@Nullable ImageRequest model);

    /**
     * The parameter is named title, though the field kept for it is secondaryText.
     */
    public abstract void setTitle(@Nullable String title);

    public abstract void setPrimaryText(@Nullable String primaryText);
}
