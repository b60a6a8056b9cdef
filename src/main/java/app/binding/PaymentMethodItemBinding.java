/*
 * Binding for payment_method_item: one RadioButton and a protected label string that the
 * subclass's setText is declared to fill. Instances are created through inflate, with the default
 * binding component unless one is supplied.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;

public abstract class PaymentMethodItemBinding extends ViewDataBinding {

    protected String label;

    public final RadioButton radioButton;

    protected PaymentMethodItemBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            RadioButton radioButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioButton = radioButton;
    }

    public static PaymentMethodItemBinding inflate(LayoutInflater inflater,
                                                   ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PaymentMethodItemBinding inflate(LayoutInflater inflater,
                                                   ViewGroup root, boolean attachToRoot, Object component) {
        // The binding returned for payment_method_item is cast to this type. attachToRoot decides
        // whether the view joins root.
        return (PaymentMethodItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.payment_method_item, root, attachToRoot, component);
    }

    /**
     * Implemented by the subclass, which decides how the string reaches the RadioButton.
     */
    public abstract void setText(String label);
}
