/*
 * Gives typed access to the views of the two-factor help screen: the toolbar, the call, text and
 * email-support buttons, and the progress bar. mapBindings fills a six-slot array with the root at
 * slot 0 and the five id-mapped views at slots 1 to 5, and the private constructor casts those
 * slots into the public fields. The binding has no variables or observed fields. Its single dirty
 * flag is raised by invalidateAll and cleared by executeBindings, which sets no view values.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.zalrelin.messenger.R;

/**
 * Binds fragment_two_fa_help: the two-factor help screen: call, text and email-support buttons and the progress view. It has no expressions.
 */
public class FragmentTwoFaHelpBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final MaterialButton callButton;
    @NonNull
    public final MaterialButton smsButton;
    @NonNull
    public final MaterialButton emailSupportButton;
    @NonNull
    public final ProgressBar progressView;

    private long mDirtyFlags = -1;

    static {
        // No includes; every view is located by the id table below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each number is the slot the private constructor reads for that view, so the two must
        // change together.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.callButton, 2);
        sViewsWithIds.put(R.id.smsButton, 3);
        sViewsWithIds.put(R.id.emailSupportButton, 4);
        sViewsWithIds.put(R.id.progressView, 5);
    }

    public FragmentTwoFaHelpBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentTwoFaHelpBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // No local observable fields are registered, matching onFieldChange returning false.
        super(bindingComponent, root, 0);
        this.toolbar = (Toolbar) bindings[1];
        this.callButton = (MaterialButton) bindings[2];
        this.smsButton = (MaterialButton) bindings[3];
        this.emailSupportButton = (MaterialButton) bindings[4];
        this.progressView = (ProgressBar) bindings[5];
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding so bind(root) returns it instead of mapping again.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentTwoFaHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_two_fa_help, parent, attachToParent);
    }

    @NonNull
    public static FragmentTwoFaHelpBinding bind(@NonNull View root) {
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
