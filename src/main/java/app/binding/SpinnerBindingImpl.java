/*
 * Binds a layout of a caption text view and a spinner under a LinearLayout root. The only work
 * executeBindings does is pass "roboto-regular" to FontUtils2.setFont for the caption when the
 * full-rebind bit 0x2 is set; invalidateAll sets that bit and the constructor calls it, so the
 * first pass applies the font. setVariable accepts a label string under id 35.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.zalrelin.messenger.R;

public class SpinnerBindingImpl extends SpinnerBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only slot 2 is found by id; slot 0 is the root and slot 1 the caption, whose tags the
     * constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.spinner, 2);
    }
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public SpinnerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: root, caption and spinner.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SpinnerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the spinner from slot 2 first, then the caption from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.Spinner) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.captionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 35 is accepted; any other id returns false.
        if (35 == variableId) {
            setLabel((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLabel(String Label) {
        this.mLabel = Label;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset together, so a rebind requested during this pass is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The font is set only when 0x2 is present, that is after construction or invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            com.zalrelin.messenger.utils.FontUtils2.setFont(this.captionView, "roboto-regular");
        }
    }

}
