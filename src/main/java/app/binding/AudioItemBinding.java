/*
 * Gives item_audio_group_holder a binding with nothing to bind: mapBindings maps only the root
 * into a single slot, setVariable refuses every variable, and executeBindings just clears the flag
 * that invalidateAll set.
 */
package app.binding;

import android.view.View;

/**
 * Binding of item_audio_group_holder: it only wraps the root; AudioGroupModel looks its views up by id.
 * The layout has no variables.
 */
public class AudioItemBinding extends androidx.databinding.ViewDataBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * The -1 start value is overwritten by the constructor's invalidateAll with 1, so
     * hasPendingBindings reports true until the first executeBindings zeroes it.
     */
    private long mDirtyFlags = -1L;

    public AudioItemBinding(final androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private AudioItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, so any variable set on this binding is reported as unknown.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
