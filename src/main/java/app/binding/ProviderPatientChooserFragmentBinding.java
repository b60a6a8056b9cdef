/*
 * Exposes the toolbar and three buttons of provider_patient_chooser_fragment, with no data written
 * to them. The binding keeps a single dirty flag. invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports it. setVariable rejects every id.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.zalrelin.messenger.R;

/**
 * Binds provider_patient_chooser_fragment: the onboarding page that asks provider or patient: the two choice buttons and the exit button. It has no expressions.
 */
public class ProviderPatientChooserFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final MaterialButton providerButton;
    @NonNull
    public final MaterialButton patientButton;
    @NonNull
    public final MaterialButton exitFlowButton;

    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 are toolbar, providerButton, patientButton and exitFlowButton. The
        // constructor reads the same indices.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.providerButton, 2);
        sViewsWithIds.put(R.id.patientButton, 3);
        sViewsWithIds.put(R.id.exitFlowButton, 4);
    }

    public ProviderPatientChooserFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ProviderPatientChooserFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the view's type in the layout, or it throws ClassCastException
        // during construction.
        this.toolbar = (Toolbar) bindings[1];
        this.providerButton = (MaterialButton) bindings[2];
        this.patientButton = (MaterialButton) bindings[3];
        this.exitFlowButton = (MaterialButton) bindings[4];
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root, after its own tag was cleared, so the binding can be
        // found from the view.
        setRootTag(root);
        // Queues the first pass, which only clears the flag.
        invalidateAll();
    }

    @NonNull
    public static ProviderPatientChooserFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates by layout id through DataBindingUtil so the result is this generated class. A
        // null parent returns the root unattached.
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.provider_patient_chooser_fragment, parent, attachToParent);
    }

    @NonNull
    public static ProviderPatientChooserFragmentBinding bind(@NonNull View root) {
        // The binding class is chosen from the layout tag on root, so root must come from
        // provider_patient_chooser_fragment.
        return androidx.databinding.DataBindingUtil.bind(root);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit used; any nonzero value counts as pending.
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
        // No variables exist in this layout, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all the pass does, since nothing here depends on data.
            mDirtyFlags = 0;
        }
    }
}
