/*
 * Supplies the PhoneConfigurationBinding views from fragment_phone_configuration and couples this
 * binding to the included toolbar's binding, which the parent holds as includedBinding.
 * invalidateAll sets bit 2 and invalidates the toolbar. A change notice from the toolbar sets bit
 * 1. hasPendingBindings checks these bits, then the toolbar. executeBindings clears them and runs
 * the toolbar's pending bindings. Neither bit changes a view of this layout directly.
 */
package app.binding;

import android.view.View;

import com.zalrelin.messenger.R;

/**
 * Binds fragment_phone_configuration (the fax number's configuration screen): the included
 * toolbar, the progress bars, the list and the bottom bar with its button. It forwards rebinding to
 * the included toolbar.
 */
public class ProgressListBinding2 extends PhoneConfigurationBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
    private static final android.util.SparseIntArray sViewIdMap = new android.util.SparseIntArray();

    static {
        // The included toolbar fills slot 1; the mapped views take slots 2 to 7.
        sIncludes.setIncludes(0, new String[]{"toolbar_lightning"}, new int[]{1}, new int[]{R.layout.toolbar_lightning});
        sViewIdMap.put(R.id.progress, 2);
        sViewIdMap.put(R.id.recyclerView, 3);
        sViewIdMap.put(R.id.divider, 4);
        sViewIdMap.put(R.id.bottomBar, 5);
        sViewIdMap.put(R.id.done, 6);
        sViewIdMap.put(R.id.spinner, 7);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public ProgressListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Slot count 8 must cover the highest index used: 7, the spinner.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewIdMap));
    }

    private ProgressListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the included toolbar, observed as local id 0.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[5]
                , (androidx.core.widget.ContentLoadingProgressBar) bindings[2]
                , (ToolbarBinding6) bindings[1]
                , (com.google.android.material.button.MaterialButton) bindings[6]
                , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[7]
                , (com.zalrelin.messenger.ui.DisablePoolEpoxyRecyclerView) bindings[3]
                , (View) bindings[4]
        );
        // Registers the toolbar as contained, so the lifecycle owner and similar settings set on
        // this binding reach it.
        setContainedBinding(includedBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Starts at -1, all bits set, until the constructor's invalidateAll narrows it to bit 2.
     */
    private long dirtyFlags = -1;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // The toolbar's pending bindings run in the same pass, right after this binding's flags
        // are cleared.
        androidx.databinding.ViewDataBinding.executeBindingsOn(includedBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The include is asked only when this binding's own bits are clear.
        return includedBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind. Bit 1 is set only by onFieldChange.
            dirtyFlags = 0x2L;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: local field 0 is the toolbar, and field id 0 means all of its properties
        // changed. That sets bit 1 and returns true so a rebind follows. Any other pair returns
        // false and schedules nothing.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
