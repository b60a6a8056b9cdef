/*
 * Gives typed access to the views of the two-factor code screen: the form container, toolbar,
 * subtitle, the code field and its input layout, the submit and help buttons, and the progress
 * bar. The static id table tells mapBindings which view goes in which slot, and the private
 * constructor casts slots 1 to 8 into the public fields; slot 0 is the root. The layout declares
 * no variables or observable fields, so the dirty flag is only bookkeeping. invalidateAll raises
 * it, executeBindings clears it, and nothing else changes on a rebind.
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
import com.google.android.material.textfield.TextInputLayout;
import com.zalrelin.messenger.R;

/**
 * Binds fragment_two_fa: the older two-factor code screen: subtitle, code field in its input layout, submit and need-help buttons, and the progress view shown in place of the form. It has no expressions.
 */
public class FragmentTwoFaBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final LinearLayout formContainer;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextInputLayout container;
    @NonNull
    public final TextInputEditText codeInput;
    @NonNull
    public final MaterialButton submitButton;
    @NonNull
    public final MaterialButton needHelpButton;
    @NonNull
    public final ProgressBar progressView;

    private long mDirtyFlags = -1;

    static {
        // No included layouts, so every view comes from the id table below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the indexes the private constructor reads; a view missing
        // from the layout would leave its slot null and its field null despite @NonNull.
        sViewsWithIds.put(R.id.formContainer, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.subtitle, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.codeInput, 5);
        sViewsWithIds.put(R.id.submitButton, 6);
        sViewsWithIds.put(R.id.needHelpButton, 7);
        sViewsWithIds.put(R.id.progressView, 8);
    }

    public FragmentTwoFaBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at index 0 plus the eight views mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentTwoFaBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Zero local field listeners, in line with onFieldChange always returning false.
        super(bindingComponent, root, 0);
        this.formContainer = (LinearLayout) bindings[1];
        this.toolbar = (Toolbar) bindings[2];
        this.subtitle = (TextView) bindings[3];
        this.container = (TextInputLayout) bindings[4];
        this.codeInput = (TextInputEditText) bindings[5];
        this.submitButton = (MaterialButton) bindings[6];
        this.needHelpButton = (MaterialButton) bindings[7];
        this.progressView = (ProgressBar) bindings[8];
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so a later bind(root) through DataBindingUtil finds
        // it again.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentTwoFaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil picks the binding class from the layout id, so this returns an instance
        // of this class for fragment_two_fa.
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_two_fa, parent, attachToParent);
    }

    @NonNull
    public static FragmentTwoFaBinding bind(@NonNull View root) {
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

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
