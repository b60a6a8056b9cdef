/*
 * Abstract holder for a row with an icon, a label and their ConstraintLayout container, plus a
 * protected subtitle that a subclass binds. It has no inflate factory, so the subclass supplies
 * the views through the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContactItemBinding extends ViewDataBinding {

    protected String subtitle;

    public final ImageView icon;

    public final ConstraintLayout container;

    public final TextView label;

    protected ContactItemBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ImageView icon,
            ConstraintLayout container,
            TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.label = label;
    }
}
