/*
 * Base binding holding three TextViews, which the subclass constructor passes in title, subtitle,
 * action order. It also holds a label string variable that subclasses store and apply.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TripleTextBinding extends ViewDataBinding {
    // views
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView actionView;
    // variables
    protected String label;

    protected TripleTextBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView, TextView subtitleView, TextView actionView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionView = actionView;
    }
}
