/*
 * Maps the create_account_patient view tree to typed fields and holds a one-bit dirty flag that
 * only invalidation sets. The public constructor collects eight slots (the root plus seven views
 * found by id). The private one casts each slot to its field, tags the root and queues a first
 * pass. inflate and bind go through DataBindingUtil. executeBindings only clears the flag, so the
 * caller sets all view state.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.zalrelin.messenger.R;

/**
 * Binds create_account_patient: the patient account page: subtitle with its links, email and password fields and the create button, and the progress view shown in place of the form. It has no expressions.
 */
public class CreateAccountPatientBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * form and progress are separate views; this binding does not decide which one is visible.
     */
    @NonNull
    public final LinearLayout form;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextInputEditText email;
    @NonNull
    public final TextInputEditText password;
    @NonNull
    public final MaterialButton createButton;
    @NonNull
    public final ProgressBar progress;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 1, and the first
     * pass clears it.
     */
    private long mDirtyFlags = -1;

    static {
        // No included layouts, so mapBindings reserves no slots for child bindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.form, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.subtitle, 3);
        sViewsWithIds.put(R.id.email, 4);
        sViewsWithIds.put(R.id.password, 5);
        sViewsWithIds.put(R.id.createButton, 6);
        sViewsWithIds.put(R.id.progress, 7);
    }

    public CreateAccountPatientBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: slot 0 holds the root and slots 1 to 7 hold the ids above. Each index the
        // private constructor reads must fall inside this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private CreateAccountPatientBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0);
        this.form = (LinearLayout) bindings[1];
        this.toolbar = (Toolbar) bindings[2];
        this.subtitle = (TextView) bindings[3];
        this.email = (TextInputEditText) bindings[4];
        this.password = (TextInputEditText) bindings[5];
        this.createButton = (MaterialButton) bindings[6];
        this.progress = (ProgressBar) bindings[7];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static CreateAccountPatientBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, the new tree is added to parent; with false, parent only
        // supplies layout params.
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.create_account_patient, parent, attachToParent);
    }

    @NonNull
    public static CreateAccountPatientBinding bind(@NonNull View root) {
        // Returns the binding for a view already inflated from create_account_patient; the root
        // must come from that layout.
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
        // The layout declares no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, a pass only records that nothing is pending.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
