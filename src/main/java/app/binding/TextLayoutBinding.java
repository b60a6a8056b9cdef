/*
 * Holds a TextView and a LinearLayout in final fields plus a text value for subclasses, with no
 * inflate helper.
 */
package app.binding;

import android.view.View;

public abstract class TextLayoutBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.TextView textView;

    public final android.widget.LinearLayout linearLayout;

    protected String text;

    /**
     * The TextView comes before the LinearLayout in the parameter list; arguments are matched by
     * position.
     */
    protected TextLayoutBinding(Object bindingComponent,
            View root, int localFieldCount,
            android.widget.TextView textView,
            android.widget.LinearLayout linearLayout) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
        this.linearLayout = linearLayout;
    }

}
