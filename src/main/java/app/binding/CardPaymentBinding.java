/*
 * Binds a card payment layout made of a Stripe card entry widget, a promo code field and its
 * layout, and a save button. It passes those views to CheckoutPlanBinding and keeps the
 * ConstraintLayout root itself. No view is updated during a binding pass: executeBindings only
 * clears the dirty word under the instance lock, so hasPendingBindings turns false after the first
 * pass. invalidateAll sets the word to 2 and requests a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalrelin.messenger.R;
import com.stripe.android.view.CardMultilineWidget;

public class CardPaymentBinding extends CheckoutPlanBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * The four views found by id take slots 1 to 4 and the root takes slot 0, so five slots are
     * mapped.
     */
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;
    private final ConstraintLayout root;

    static {
        ViewDataBinding.IncludedLayouts noIncludes = null;
        includes = noIncludes;
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.cardInputWidget, 1);
        viewsWithIds.put(R.id.promoLayout, 2);
        viewsWithIds.put(R.id.promo, 3);
        viewsWithIds.put(R.id.savePayment, 4);
    }

    public CardPaymentBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includes, viewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object obj) {
        // Variable id 35 is routed to setText; any other id returns false.
        if (35 == variableId) {
            setText((String) obj);
            return true;
        }
        return false;
    }

    public void setText(String str) {
        // Stores the value in the field declared by CheckoutPlanBinding.
        this.text = str;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        // There are no expressions to evaluate, so clearing the word is all a pass does to mark
        // the binding as current.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    private CardPaymentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (CardMultilineWidget) bindings[1], (TextInputEditText) bindings[3], (TextInputLayout) bindings[2], (MaterialButton) bindings[4]);
        // Starts with every bit set; invalidateAll below then sets it to 2 and schedules the first
        // pass.
        this.dirtyFlags = -1L;
        // Slot 0 is the layout root. It is kept here rather than in the base class, and its tag is
        // cleared once mapping is done.
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.root = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
