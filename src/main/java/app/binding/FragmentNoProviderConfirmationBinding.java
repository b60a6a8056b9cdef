/*
 * Holds the single continue button of a layout that has no binding expressions. A single dirty
 * bit, set by invalidateAll from the constructor, keeps hasPendingBindings true until the first
 * executeBindings clears it. That pass updates no views, so what the screen shows comes from the
 * layout alone.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.zalrelin.messenger.R;

/**
 * Binds fragment_no_provider_confirmation: the confirmation after asking to be told of providers nearby: its continue button. It has no expressions.
 */
public class FragmentNoProviderConfirmationBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final MaterialButton continueButton;

    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // Slot 0 is the root and the button takes slot 1, so mapBindings is asked for 2 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.continueButton, 1);
    }

    public FragmentNoProviderConfirmationBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    /**
     * Clears the root's plain tag and stores this binding on the root so bind can find it later.
     * continueButton must be a MaterialButton in the layout, or the cast fails.
     */
    private FragmentNoProviderConfirmationBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0);
        this.continueButton = (MaterialButton) bindings[1];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentNoProviderConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_no_provider_confirmation, parent, attachToParent);
    }

    @NonNull
    public static FragmentNoProviderConfirmationBinding bind(@NonNull View root) {
        return androidx.databinding.DataBindingUtil.bind(root);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions there is nothing to bind. Clearing the flag under the lock only ends the
     * pending state.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
