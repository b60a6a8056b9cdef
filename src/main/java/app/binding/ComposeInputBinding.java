/*
 * Abstract data-binding base for a text-input row. It holds the EditText, a counter TextView,
 * three icon views and two nullable string variables. Subclasses implement setPlaceholder and
 * setText, and the getters here only return what a subclass last stored in the fields.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeInputBinding extends ViewDataBinding {
    @NonNull
    public final ImageView clear;

    @NonNull
    public final ImageView expand;

    @NonNull
    public final ImageView iconAction;

    @NonNull
    public final TextView counterText;

    @NonNull
    public final EditText text;

    @Nullable
    protected String placeholder;

    /**
     * Returns the stored field as it is, which is null until a value is set.
     */
    public String getPlaceholder() {
        return placeholder;
    }

    @Nullable
    protected String mText;

    /**
     * Reads mText, the bound variable, not the EditText's current contents, so text the user types
     * is not returned here.
     */
    public String getText() {
        return mText;
    }

    /**
     * The three ImageView arguments are positional, so their order must match the layout: clear,
     * expand, then action.
     */
    protected ComposeInputBinding(final Object _bindingComponent, final View _root,
                                  final int _localFieldCount, final ImageView clear,
                                  final ImageView expand, final ImageView iconAction,
                                  final TextView counterText, final EditText text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clear = clear;
        this.expand = expand;
        this.iconAction = iconAction;
        this.counterText = counterText;
        this.text = text;
    }

    public abstract void setPlaceholder(@Nullable String placeholder);

    public abstract void setText(@Nullable String text);
}
