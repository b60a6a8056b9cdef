/*
 * Binds a card entry screen. Its RelativeLayout root holds a label TextView, a helper TextView, an
 * included toolbar_default layout and a card input widget found by id. Its only view work is
 * applying fonts to the two text views on a full pass and flushing the contained binding
 * billingForm. The constructor tags its views and links billingForm before invalidateAll schedules
 * the first pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrelin.messenger.R;
import com.stripe.android.view.CardMultilineWidget;

public class CardEntryBinding extends CreditCardBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;

    private static final SparseIntArray viewsWithIds;

    private final RelativeLayout root;
    private final TextView labelText;
    private final TextView helperText;

    private long dirtyFlags2 = -1;
    static {
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The root (index 0) includes toolbar_default, which mapBindings fills in at slot 3 of
        // five; the card widget is found by id into slot 4.
        includes.setIncludes(0, new String[] { "toolbar_default" }, new int[] { 3 }, new int[] { R.layout.toolbar_default });
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.cardInputWidget, 4);
    }

    public CardEntryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private CardEntryBinding(androidx.databinding.DataBindingComponent bindingComponent,
                             View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (CardMultilineWidget) bindings[4]
                , (LabelBinding3) bindings[3]
        );
        this.root = (RelativeLayout) bindings[0];
        // These three views were located by their layout tags; the tags are cleared once the
        // fields hold the views.
        this.root.setTag(null);
        this.labelText = (TextView) bindings[1];
        this.labelText.setTag(null);
        this.helperText = (TextView) bindings[2];
        this.helperText.setTag(null);
        this.setContainedBinding(this.billingForm);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Only 0x4 is set, the one bit executeBindings tests before applying fonts; a
                // billingForm change (0x1) does not reapply them.
                dirtyFlags2 = 0x4L;
        }
        this.billingForm.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags2 != 0) {
                return true;
            }
        }
        if (billingForm.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 35 is the only id this binding accepts; every other id yields false.
        if (35 == variableId) {
            setHintText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHintText(String HintText) {
        this.text = HintText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBillingForm((LabelBinding3) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBillingForm(LabelBinding3 BillingForm, int fieldId) {
        // Returning true makes the base class request a rebind, and the 0x1 bit keeps
        // hasPendingBindings true until that pass runs.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags2 |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2 = 0;
        synchronized(this) {
            dirtyFlags2 = this.dirtyFlags2;
            this.dirtyFlags2 = 0;
        }

        // Fonts are applied only on a full pass, since no code in this class but invalidateAll
        // sets 0x4.
        if ((dirtyFlags2 & 0x4L) != 0) {
            com.zalrelin.messenger.utils.FontUtils2.setFont(this.labelText, "roboto-medium");
            com.zalrelin.messenger.utils.FontUtils2.setFont(this.helperText, "roboto-regular");
        }
        // Runs whatever bits were set, so pending work in billingForm is flushed in the same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.billingForm);
    }

    /* flag mapping
        flag 0 (0x1L): billingForm._all
        flag 2 (0x4L): null
    flag mapping end*/
}
