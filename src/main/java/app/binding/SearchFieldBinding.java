/*
 * Binding base for a search row that exposes two edit texts, two image views named for clearing
 * and a type spinner, and holds query and hint strings. The getters return the protected fields as
 * they stand, and subclasses implement setQuery and setHint.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

public abstract class SearchFieldBinding extends ViewDataBinding {
    public final ImageView clear;

    public final EditText searchInput;

    public final ImageView clearButton;

    public final Spinner typeSpinner;

    public final EditText text;

    protected String query;

    public String getQuery() {
        return query;
    }
    protected String hint;

    public String getHint() {
        return hint;
    }

    /**
     * Every view is passed in already resolved from the inflated layout, and each is final, so
     * none can be reassigned.
     */
    protected SearchFieldBinding(Object _bindingComponent, View _root, int _localFieldCount, 
            ImageView clear, EditText searchInput, ImageView clearButton,
            Spinner typeSpinner, EditText text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clear = clear;
        this.searchInput = searchInput;
        this.clearButton = clearButton;
        this.typeSpinner = typeSpinner;
        this.text = text;
    }

    public abstract void setQuery(String query);

    public abstract void setHint(String hint);
}
