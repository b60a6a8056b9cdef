/*
 * Base binding that only adds a text string variable for subclasses to store and bind; it holds no
 * view references.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextValueBinding3 extends ViewDataBinding {
    // variables
    protected String text;

    protected TextValueBinding3(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
