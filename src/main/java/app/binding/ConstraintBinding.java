/*
 * Stores final references to two ConstraintLayouts, a LinearLayout, an image, a divider and two
 * text views, along with a title field for subclasses. It has no inflate helpers. A concrete
 * subclass must locate these views and hand them to the constructor in this exact parameter order.
 */
package app.binding;

import android.view.View;

public abstract class ConstraintBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Title storage owned by subclasses; this class never reads or writes it.
     */
    protected String title;

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout layout;
    public final android.widget.LinearLayout linearLayout;
    public final android.widget.ImageView imageView;
    public final android.view.View divider;
    public final android.widget.TextView textView;
    public final android.widget.TextView subtitleText;

    protected ConstraintBinding(Object bindingComponent,
            View root, int localFieldCount,
            androidx.constraintlayout.widget.ConstraintLayout rootLayout,
            androidx.constraintlayout.widget.ConstraintLayout layout,
            android.widget.LinearLayout linearLayout,
            android.widget.ImageView imageView,
            android.view.View divider,
            android.widget.TextView textView,
            android.widget.TextView subtitleText) {
        // localFieldCount is the number of observable local fields the subclass tracks; the base
        // class sizes its listener slots from it.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.layout = layout;
        this.linearLayout = linearLayout;
        this.imageView = imageView;
        this.divider = divider;
        this.textView = textView;
        this.subtitleText = subtitleText;
    }

}
