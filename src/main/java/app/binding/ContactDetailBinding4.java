/*
 * Concrete binding for three text views in a constraint layout, each fed by one String label. Each
 * setter stores its label, sets its own dirty bit, notifies the property and requests a rebind.
 * executeBindings then copies the labels and writes only the views whose own bit, or the
 * full-rebind bit 3, is set. The labels cross over between names: setFirstLabel fills the
 * thirdLabel field, which is written to firstView, and setThirdLabel fills firstLabel, which is
 * written to thirdView.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ContactDetailBinding4 extends ThreeTextBinding2 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;
    static {
        includes = null;
        // No ids are mapped, so all four slots, the root and the three texts, are located by their
        // binding tags.
        viewsWithIds = null;
    }


    public ContactDetailBinding4(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private ContactDetailBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstView.setTag(null);
        this.secondView.setTag(null);
        this.thirdView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 3 forces every view to rebind; the constructor's call makes the first pass fill
            // all three.
            dirtyFlags = 0b1000L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids map as 116 to setThirdLabel, 102 to setFirstLabel and 106 to setSecondLabel; a
        // non-String value throws ClassCastException.
        if (116 == variableId) {
            setThirdLabel((java.lang.String) variable);
        }
        else        if (102 == variableId) {
            setFirstLabel((java.lang.String) variable);
        }
        else        if (106 == variableId) {
            setSecondLabel((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFirstLabel(@Nullable String firstLabel) {
        // Sets bit 1, which executeBindings pairs with thirdLabel to fill firstView.
        this.thirdLabel = firstLabel;
        synchronized (this) {
            dirtyFlags |= 0b10L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public void setSecondLabel(@Nullable String secondLabel) {
        this.secondLabel = secondLabel;
        synchronized (this) {
            dirtyFlags |= 0b100L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    public void setThirdLabel(@Nullable String firstLabelText) {
        this.firstLabel = firstLabelText;
        synchronized (this) {
            dirtyFlags |= 0b1L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock so a label set during binding is not lost but starts
            // another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String firstLabelText = this.firstLabel;
        java.lang.String firstLabel = this.thirdLabel;
        java.lang.String secondLabel = this.secondLabel;

        // Example: after setSecondLabel alone the flags are 0b100, so only the 0b1100 test passes
        // and only secondView is rewritten.
        if ((dirtyFlags & 0b1010L) != 0) {

            TextViewBindingAdapter.setText(this.firstView, firstLabel);
        }
        if ((dirtyFlags & 0b1100L) != 0) {

            TextViewBindingAdapter.setText(this.secondView, secondLabel);
        }
        if ((dirtyFlags & 0b1001L) != 0) {

            TextViewBindingAdapter.setText(this.thirdView, firstLabelText);
        }
    }
}
