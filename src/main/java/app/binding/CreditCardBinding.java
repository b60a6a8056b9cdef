/*
 * Binds the credit card form, exposing Stripe's multi-line card entry widget and an included
 * billing form binding. It is created through inflate with the fixed fragment_credit_card layout,
 * and the string field has no setter in this class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;
import com.stripe.android.view.CardMultilineWidget;

public abstract class CreditCardBinding extends ViewDataBinding {

    public final CardMultilineWidget cardWidget;

    /**
     * Binding of an included layout, so the billing views are reached through it.
     */
    public final LabelBinding3 billingForm;

    protected String text;

    protected CreditCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardMultilineWidget cardWidget, LabelBinding3 billingForm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardWidget = cardWidget;
        this.billingForm = billingForm;
    }

    public static CreditCardBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @Deprecated
    public static CreditCardBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object component) {
        // The cast relies on fragment_credit_card being bound to this class.
        return (CreditCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_credit_card, root, attachToRoot, component);
    }

}
