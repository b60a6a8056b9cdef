/*
 * Binding base that exposes a TouchThroughTextView body, a linear layout container, a constraint
 * layout root and a label text view, plus a CheckBoxRowBinding for an included layout, and holds a
 * text string for subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.ui.widgets.TouchThroughTextView;

public abstract class TouchThroughTextBinding2 extends ViewDataBinding {
    public final TouchThroughTextView bodyText;

    public final LinearLayout container;

    /**
     * This is a nested binding object rather than a view, and its own views are reached through
     * it.
     */
    public final CheckBoxRowBinding avatar;

    public final ConstraintLayout rootLayout;

    public final TextView labelView;

    protected String text;

    protected TouchThroughTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            TouchThroughTextView bodyText, LinearLayout container, CheckBoxRowBinding avatar, 
            ConstraintLayout rootLayout, TextView labelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bodyText = bodyText;
        this.container = container;
        this.avatar = avatar;
        this.rootLayout = rootLayout;
        this.labelView = labelView;
    }
}
