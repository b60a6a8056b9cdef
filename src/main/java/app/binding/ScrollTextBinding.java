/*
 * Stores a ScrollView and a TextView in final fields plus a text value for subclasses; it has no
 * inflate helper.
 */
package app.binding;

import android.view.View;

public abstract class ScrollTextBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.ScrollView emptyParent;

    public final android.widget.TextView emptyText;

    protected String text;

    /**
     * The scrollView parameter is stored in emptyParent and textView in emptyText, so field and
     * parameter names differ.
     */
    protected ScrollTextBinding(Object bindingComponent,
            View root, int localFieldCount,
            android.widget.ScrollView scrollView,
            android.widget.TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.emptyParent = scrollView;
        this.emptyText = textView;
    }

}
