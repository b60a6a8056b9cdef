/*
 * Holds a text input with two image views, and keeps query and hint strings that subclasses set
 * through the abstract setText and setHint.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base holder for a text input with a clear button and a trailing icon.
 */
public abstract class ImageEditBinding extends ViewDataBinding {

    @NonNull
    public final ImageView clear;
    @NonNull
    public final ImageView trailingIcon;
    @NonNull
    public final EditText text;

    protected String query;

    protected String hint;

    /**
     * Returns the stored hint as is, which is null until a subclass assigns it.
     */
    public String getHint() {
        return hint;
    }

    protected ImageEditBinding(@NonNull Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, @NonNull ImageView clear, @NonNull ImageView trailingIcon,
        @NonNull EditText text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clear = clear;
        this.trailingIcon = trailingIcon;
        this.text = text;
    }

    public abstract void setHint(@Nullable String aHint);

    /**
     * Named setText but declared with a query argument; which field or view it updates is left to
     * the subclass.
     */
    public abstract void setText(@Nullable String aQuery);

}
