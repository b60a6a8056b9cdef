/*
 * Binds a banner row layout (title, dismiss icon, body text and action button) to the view fields
 * that ListRowBinding holds. The constructor maps the views and then calls invalidateAll, which
 * sets a dirty bit and schedules a bind pass. That pass, executeBindings, only clears the bits, so
 * this class writes no values into the views.
 */
package app.binding;

import android.view.View;

public class BannerBinding extends ListRowBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots in the bindings array. Slot 0 is not listed here because it
     * holds the tagged root view.
     */
    private static final android.util.SparseIntArray sViewIdMap = new android.util.SparseIntArray();

    static {
        sViewIdMap.put(com.zalrelin.messenger.R.id.title, 1);
        sViewIdMap.put(com.zalrelin.messenger.R.id.dismiss, 2);
        sViewIdMap.put(com.zalrelin.messenger.R.id.body, 3);
        sViewIdMap.put(com.zalrelin.messenger.R.id.ctaButton, 4);
    }

    public BannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has five slots: the root at 0 and the four id-mapped views at 1 to 4. The
        // private constructor casts these slots and passes them to the superclass in its own
        // parameter order.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewIdMap));
    }

    private BannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[3]
                , (com.google.android.material.button.MaterialButton) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        // Clears the tag on the root that was used to find it during mapping.
        this.root.setTag(null);
        setRootTag(root);
        // invalidate target to trigger first binding
        invalidateAll();
    }

    /**
     * This initializer runs after super(...) returns. The -1 is then replaced by the 0x2 that
     * invalidateAll sets in the constructor, before any bind pass runs.
     */
    private long dirtyFlags = -1;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 35 is the only variable this layout accepts. Any other id returns false, which tells
        // the caller the variable is not bound here.
        boolean variableSet = true;
        if (35 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(String title) {
        this.label = title;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the bits makes hasPendingBindings return false until the next
            // invalidateAll.
            this.dirtyFlags = 0;
        }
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
