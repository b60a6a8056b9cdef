/*
 * Abstract data-binding base for a bar of two Material buttons separated by a Space inside a
 * LinearLayout. It only keeps references to those views and a protected text variable, which has
 * no setter in this class.
 */
package app.binding;

import android.view.View;

public abstract class ButtonBarBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final android.widget.LinearLayout container;
    public final com.google.android.material.button.MaterialButton firstButton;
    public final com.google.android.material.button.MaterialButton secondButton;
    public final android.widget.Space spacer;
    // variables
    protected java.lang.String text;

    protected ButtonBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout container
        , com.google.android.material.button.MaterialButton firstButton
        , com.google.android.material.button.MaterialButton secondButton, android.widget.Space spacer
        ) {
        // The local field count goes straight to ViewDataBinding, which sizes its tracking of
        // observed fields from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.spacer = spacer;
    }
}
