/*
 * Binds the fingerprint dialog container and forwards each binding step to its included content
 * binding. The public constructor maps four slots (root, include and two buttons). The private one
 * casts them, marks the include as contained, tags the root and queues a pass. invalidateAll,
 * hasPendingBindings, executeBindings and setLifecycleOwner each act on this binding first and
 * then on fingerprintContainer, so the two stay in step.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zalrelin.messenger.R;

/**
 * Binding of fingerprint_dialog_container: the included fingerprint_dialog_content (icon,
 * description and status) and the cancel and second (use password) buttons. The layout has no
 * variables; the include is bound with it.
 */
public class FingerprintDialogBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, which holds the include at slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Index 0 names the root as the parent of the include. That include fills slot 1 with a
        // binding of fingerprint_dialog_content rather than a view.
        sIncludes.setIncludes(0, new String[]{"fingerprint_dialog_content"}, new int[]{1}, new int[]{R.layout.fingerprint_dialog_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cancel_button, 2);
        sViewsWithIds.put(R.id.second_dialog_button, 3);
    }

    @NonNull
    public final FingerprintBinding fingerprintContainer;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button secondDialogButton;

    private long mDirtyFlags = -1L;

    public FingerprintDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FingerprintDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.fingerprintContainer = (FingerprintBinding) bindings[1];
        this.cancelButton = (Button) bindings[2];
        this.secondDialogButton = (Button) bindings[3];
        // As a contained binding, the content forwards its rebind requests to this binding.
        setContainedBinding(this.fingerprintContainer);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the content binding observes with the same owner as this one.
        fingerprintContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The content's pass runs after this flag is cleared, so a pass here also rebinds the
        // include.
        executeBindingsOn(fingerprintContainer);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when this flag is clear, pending work in the content binding still counts as
        // pending.
        return fingerprintContainer.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The include is invalidated before requestRebind, so the coming pass finds work in both
        // bindings.
        fingerprintContainer.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
