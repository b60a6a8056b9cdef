/*
 * Declares a binding base with a protected free-text field and static helpers that inflate the
 * visit_multichoice_other_free_text layout into a binding of this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;

public abstract class VisitMultichoiceFreeTextBinding extends ViewDataBinding {

    protected String freeText;

    protected VisitMultichoiceFreeTextBinding(final Object _bindingComponent, final View _root, final int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static VisitMultichoiceFreeTextBinding inflate(final LayoutInflater inflater, final ViewGroup root,
            final boolean attachToRoot) {
        // Uses the default binding component set in DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VisitMultichoiceFreeTextBinding inflate(final LayoutInflater inflater, final ViewGroup root,
            final boolean attachToRoot, final Object component) {
        // Inflates the layout with the given component and casts the result. The layout must bind
        // to this type, or the cast fails.
        return (VisitMultichoiceFreeTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.visit_multichoice_other_free_text,
                root, attachToRoot, component);
    }

}
