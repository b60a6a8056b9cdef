/*
 * Keeps one MaterialButton in a final field plus a text value for subclasses; it has no inflate
 * helper.
 */
package app.binding;

import android.view.View;

public abstract class MaterialButtonBinding extends androidx.databinding.ViewDataBinding {

    public final com.google.android.material.button.MaterialButton button;

    /**
     * Text value owned by subclasses; unused in this class.
     */
    protected String text;

    protected MaterialButtonBinding(Object bindingComponent,
            View root, int localFieldCount,
            com.google.android.material.button.MaterialButton button) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
    }

}
