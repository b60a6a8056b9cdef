/*
 * Abstract base for a footer layout. It exposes the root, a divider, the footer row and a hint
 * text view as public final fields and keeps a subtitle string for subclasses. Its constructor
 * forwards the framework arguments to ViewDataBinding and stores the four views in parameter
 * order.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FooterBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final View divider;
    public final LinearLayout footer;
    public final TextView hintView;
    /**
     * Nothing here reads the subtitle, so each subclass decides how it reaches a view.
     */
    protected String subtitle;
    protected FooterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , View divider
        , LinearLayout footer
        , TextView hintView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.footer = footer;
        this.hintView = hintView;
    }
}
