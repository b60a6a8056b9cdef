/*
 * Holds the views of the fragment_list_picker layout: a plain view, a guideline, an Epoxy recycler
 * and a container, with a protected title value for the subclass. Both inflate overloads end in
 * inflateInternal, and the short one supplies the default binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.zalrelin.messenger.R;

public abstract class ListPickerBinding extends ViewDataBinding {

    /**
     * This is a child view passed in by the subclass. It is separate from the binding's own root,
     * which the superclass receives as _root and returns from getRoot.
     */
    public final View root;

    public final Guideline guideline;

    public final EpoxyRecyclerView itemRecyclerView;

    public final ConstraintLayout container;

    protected String title;

    protected ListPickerBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            View root,
            Guideline guideline,
            EpoxyRecyclerView itemRecyclerView,
            ConstraintLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.guideline = guideline;
        this.itemRecyclerView = itemRecyclerView;
        this.container = container;
    }

    public static ListPickerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListPickerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The binding returned for fragment_list_picker is cast to this type. When attachToRoot is
        // true, the inflated view is added to root.
        return (ListPickerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_list_picker, root, attachToRoot, component);
    }
}
