/*
 * Concrete binding for a layout whose root is a single RadioButton that shows the label string.
 * setText, or setVariable with id 111, stores the label, sets dirty bit 0x1 and requests a rebind.
 * invalidateAll sets 0x2, and executeBindings writes the text when either bit is set.
 */
package app.binding;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class RadioButtonBinding  extends PaymentMethodItemBinding {

    private  static final  androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private  static final  android.util.SparseIntArray sViewsWithIds = null;

        public RadioButtonBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // One binding slot, the RadioButton at index 0; the null maps mean no includes and no
        // lookups by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private RadioButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[0])
                ;
        this.radioButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public  boolean hasPendingBindings() {
            synchronized(this) {
                    if (dirtyFlags != 0) {
                        return true;
                    }
            }
        return false;
    }


    @Override
    public void invalidateAll() {

        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so a field change never marks
        // anything dirty here.
        return false;
    }


    @Override
    public  boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this binding has no such variable.
        if (111 == variableId) {
            setText((java.lang.String) variable);
            return true;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(@androidx.annotation.Nullable java.lang.String Text) {
        this.label = Text;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies property listeners before scheduling the rebind; the view itself changes only
        // in executeBindings.
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String Text = this.label;
        // Mask 0x3 covers both bits. After construction the flags are 0x2; setText("A") makes them
        // 0x3, so "A" is written and the flags go back to 0.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.radioButton, Text);
        }
    }
    // 0x1: label changed, 0x2: full rebind requested
    private  long dirtyFlags = 0xffffffffffffffffL;
}
