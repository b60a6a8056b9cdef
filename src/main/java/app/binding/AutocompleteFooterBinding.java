/*
 * Binding base for the visit_autocomplete_footer layout that exposes the title and subtitle text
 * views found during inflation and keeps a label string for subclasses. Inflation goes through the
 * two static inflate methods, and the three-argument one supplies the default binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;

public abstract class AutocompleteFooterBinding extends ViewDataBinding {
    public final TextView titleView;

    public final TextView subtitleView;

    protected String label;

    /**
     * Both views arrive already resolved from the inflated layout and stay fixed for the binding's
     * lifetime.
     */
    protected AutocompleteFooterBinding(Object _bindingComponent, View _root, int _localFieldCount, 
            TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public static AutocompleteFooterBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AutocompleteFooterBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return inflateInternal(inflater, R.layout.visit_autocomplete_footer, root, attachToRoot, component);
    }
}
