/*
 * View references for fragment_payment_request: an EditText and a footer that is itself an
 * included binding, plus a protected payload string. The inflate overloads create the binding, and
 * the short form passes the default binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;

public abstract class PaymentRequestBinding extends ViewDataBinding {

    public final EditText input;

    /**
     * An included layout's binding. Its own views are reached through this object.
     */
    public final LabelBinding3 footer;

    protected String payload;

    protected PaymentRequestBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            EditText input,
            LabelBinding3 footer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.input = input;
        this.footer = footer;
    }

    public static PaymentRequestBinding inflate(LayoutInflater inflater,
                                                ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PaymentRequestBinding inflate(LayoutInflater inflater,
                                                ViewGroup root, boolean attachToRoot, Object component) {
        // The binding for fragment_payment_request is cast to this type. attachToRoot controls
        // whether it is added to root.
        return (PaymentRequestBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_payment_request, root, attachToRoot, component);
    }
}
