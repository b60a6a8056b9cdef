/*
 * Keeps the views of the compose_checkout_plan layout in final fields: a Stripe multiline card
 * widget, a Material text field with its enclosing layout, and a submit button. Static helpers
 * inflate the layout and return the binding for it. The constructor stores the views once. Mapping
 * them from the view tree and running bindings is the job of a concrete subclass.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelin.messenger.R;

public abstract class CheckoutPlanBinding extends androidx.databinding.ViewDataBinding {

    public final com.stripe.android.view.CardMultilineWidget cardWidget;

    public final com.google.android.material.textfield.TextInputEditText textInput;

    public final com.google.android.material.textfield.TextInputLayout inputLayout;

    public final com.google.android.material.button.MaterialButton submitButton;

    /**
     * Bound text value reserved for subclasses; nothing here reads or writes it.
     */
    protected String text;

    protected CheckoutPlanBinding(Object bindingComponent,
            View root, int localFieldCount,
            com.stripe.android.view.CardMultilineWidget cardWidget,
            com.google.android.material.textfield.TextInputEditText textInput,
            com.google.android.material.textfield.TextInputLayout inputLayout,
            com.google.android.material.button.MaterialButton submitButton) {
        super(bindingComponent, root, localFieldCount);
        this.cardWidget = cardWidget;
        this.textInput = textInput;
        this.inputLayout = inputLayout;
        this.submitButton = submitButton;
    }

    public static CheckoutPlanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil as it stands at call time.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CheckoutPlanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The returned object is whatever binding inflateInternal creates for
        // R.layout.compose_checkout_plan. The cast throws ClassCastException if that object is not
        // a CheckoutPlanBinding.
        return (CheckoutPlanBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.compose_checkout_plan, root, attachToRoot, bindingComponent);
    }

}
