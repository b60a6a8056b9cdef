/*
 * Combines a TouchThroughTextView, a trailing text, a ConstraintLayout, a LinearLayout row and a
 * nested CheckBoxRowBinding for an included layout, plus a label field that only subclasses can
 * set.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.ui.widgets.TouchThroughTextView;

public abstract class TouchThroughTextBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rowLayout;

    @NonNull
    public final TextView trailingText;

    /**
     * A binding object for an included layout rather than a view; its views are reached through
     * its own fields.
     */
    @NonNull
    public final CheckBoxRowBinding rowItem;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TouchThroughTextView textView;

    protected String label;

    /**
     * The parameter order differs from the field order, so a subclass must match this sequence.
     */
    protected TouchThroughTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TouchThroughTextView textView, LinearLayout rowLayout, CheckBoxRowBinding rowItem,
            ConstraintLayout contentLayout, TextView trailingText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.rowLayout = rowLayout;
        this.rowItem = rowItem;
        this.contentLayout = contentLayout;
        this.trailingText = trailingText;
    }

}
