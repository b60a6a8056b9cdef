/*
 * Exposes the fragment_payment_method layout through a RadioGroup, a title TextView and a nested
 * LabelBinding3, with a label value for subclasses. Static helpers inflate the layout. The
 * constructor stores the views a concrete subclass hands it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelin.messenger.R;

public abstract class PaymentMethodBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Label storage owned by subclasses; unused here.
     */
    protected String label;

    public final android.widget.RadioGroup radioGroup;
    public final android.widget.TextView titleText;
    /**
     * Binding of an included layout, not a view; its own views are reached through it.
     */
    public final app.binding.LabelBinding3 optionsBinding;

    /**
     * titleText comes before radioGroup in the parameter list, the reverse of the field order, so
     * callers must follow the parameters and not the fields.
     */
    protected PaymentMethodBinding(Object bindingComponent,
            View root, int localFieldCount,
            android.widget.TextView titleText,
            android.widget.RadioGroup radioGroup,
            app.binding.LabelBinding3 optionsBinding) {
        super(bindingComponent, root, localFieldCount);
        this.radioGroup = radioGroup;
        this.titleText = titleText;
        this.optionsBinding = optionsBinding;
    }

    public static PaymentMethodBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PaymentMethodBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflates R.layout.fragment_payment_method and casts the binding returned for it to this
        // base type.
        return (PaymentMethodBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_payment_method, root, attachToRoot, bindingComponent);
    }

}
