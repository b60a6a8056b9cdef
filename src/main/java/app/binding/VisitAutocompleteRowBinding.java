package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;

/**
 * Abstract base for the autocomplete row layout. The label is stored here for subclasses to bind.
 */
abstract public class VisitAutocompleteRowBinding extends ViewDataBinding  {

    protected String label;

    protected VisitAutocompleteRowBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /** Inflates and binds the views in the layout, returning the bound view.
     *
     * @param inflater Used to inflate the layout.
     * @param parent The parent of the inflated views.
     * @param attachToParent True if the view should be attached to the parent.
     *
     */
    public static VisitAutocompleteRowBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
        final boolean attachToParent) {
        // Uses the default binding component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    /** Inflates and binds the views in the layout with the given binding component, returning the bound view.
     *
     * @param inflater Used to inflate the layout.
     * @param parent The parent of the inflated views.
     * @param attachToParent True if the view should be attached to the parent.
     *
     */
    @Deprecated
    public static VisitAutocompleteRowBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
        final boolean attachToParent, final java.lang.Object bindingComponent) {
        // The cast holds only if the visit_autocomplete_row layout generates a subclass of this
        // type.
        return (VisitAutocompleteRowBinding) ViewDataBinding
                        .inflateInternal(inflater, R.layout.visit_autocomplete_row, parent, attachToParent,
                        bindingComponent);
    }


}
