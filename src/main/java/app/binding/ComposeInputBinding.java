package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a compose input row with three icons, a counter and the text field.
 */
public abstract class ComposeInputBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconLeft;

    @NonNull
    public final ImageView iconRight;

    @NonNull
    public final ImageView iconAction;

    @NonNull
    public final TextView counterText;

    @NonNull
    public final EditText textInput;

    @Nullable
    protected String placeholder;

    public String getPlaceholder() {
        return placeholder;
    }

    @Nullable
    protected String text;

    public String getText() {
        return text;
    }

    /**
     * The three ImageView arguments are positional, so their order must match the layout: left,
     * right, then action.
     */
    protected ComposeInputBinding(final Object _bindingComponent, final View _root,
                                  final int _localFieldCount, final ImageView iconLeft,
                                  final ImageView iconRight, final ImageView iconAction,
                                  final TextView counterText, final EditText textInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.iconAction = iconAction;
        this.counterText = counterText;
        this.textInput = textInput;
    }

    public abstract void setPlaceholder(@Nullable String placeholder);

    /**
     * Like setPlaceholder, this records the value and takes effect on the next rebind.
     */
    public abstract void setText(@Nullable String text);
}
