/*
 * Ties an inflated fragment_confirmation tree to typed fields and keeps the included toolbar
 * binding in step with it. The public constructor maps the tree into four slots (root, include,
 * message, done). The private one casts each slot and registers the toolbar as a contained
 * binding. invalidateAll, hasPendingBindings and executeBindings each act on this binding's single
 * flag and then pass the same request to the toolbar, so the pair is marked, queried and run
 * together.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.zalrelin.messenger.R;

/**
 * Binds fragment_confirmation: the plan confirmation: the included light toolbar, the confirmation message and the done button. It has no expressions.
 */
public class ConfirmationBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ToolbarBinding4 toolbar;
    @NonNull
    public final TextView message;
    @NonNull
    public final MaterialButton done;

    private long mDirtyFlags = -1;

    static {
        // Four slots in all: slot 0 is the root, and the toolbar_light include sits under it at
        // slot 1, so that slot holds a binding rather than a view.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"toolbar_light"}, new int[] {1}, new int[] {R.layout.toolbar_light});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.message, 2);
        sViewsWithIds.put(R.id.done, 3);
    }

    public ConfirmationBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ConfirmationBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (ToolbarBinding4) bindings[1];
        // As a contained binding, the toolbar forwards its rebind requests to this binding instead
        // of scheduling its own.
        setContainedBinding(this.toolbar);
        this.message = (TextView) bindings[2];
        this.done = (MaterialButton) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_confirmation, parent, attachToParent);
    }

    @NonNull
    public static ConfirmationBinding bind(@NonNull View root) {
        return androidx.databinding.DataBindingUtil.bind(root);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because the layout has no expressions; a set bit only means a pass
            // is still owed.
            mDirtyFlags = 1L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // When this binding's flag is clear, the answer falls to the toolbar, which may still have
        // work queued.
        return toolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The toolbar's pass runs inside this one, so a rebind here also rebinds the include.
        executeBindingsOn(toolbar);
    }
}
