package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder for the search field, which has a type spinner and a second input.
 */
public abstract class SearchFieldBinding extends ViewDataBinding {
    public final ImageView searchIcon;

    public final EditText searchInput;

    public final ImageView clearButton;

    public final Spinner typeSpinner;

    public final EditText extraInput;

    /**
     * Query and hint stay null until their setters run. Subclasses decide how null is shown.
     */
    protected String query;

    public String getQuery() {
        return query;
    }
    protected String hint;

    public String getHint() {
        return hint;
    }

    protected SearchFieldBinding(Object _bindingComponent, View _root, int _localFieldCount, 
            ImageView searchIcon, EditText searchInput, ImageView clearButton,
            Spinner typeSpinner, EditText extraInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchIcon = searchIcon;
        this.searchInput = searchInput;
        this.clearButton = clearButton;
        this.typeSpinner = typeSpinner;
        this.extraInput = extraInput;
    }

    public abstract void setQuery(String query);

    public abstract void setHint(String hint);
}
