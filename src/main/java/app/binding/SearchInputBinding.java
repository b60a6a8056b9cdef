/*
 * Abstract data-binding base for a single EditText with a nullable hint variable. Concrete
 * subclasses implement setQuery, and getQuery returns the stored hint field.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class SearchInputBinding extends ViewDataBinding {
    @NonNull
    public final EditText text;

    @Nullable
    protected String hint;

    protected SearchInputBinding(final Object _bindingComponent, final View _root,
                                 final int _localFieldCount, final EditText text) {
        super(_bindingComponent, _root, _localFieldCount);
        // The EditText is stored once and never replaced.
        this.text = text;
    }

    @Nullable
    public String getQuery() {
        return hint;
    }

    public abstract void setQuery(@Nullable String query);
}
