/*
 * Holds the views of the no-providers page so a fragment can reach the content block, toolbar,
 * email field, notify and skip buttons and progress bar without lookups. There are no variables or
 * expressions, so the binding's only state is one dirty bit. invalidateAll sets it at
 * construction, it keeps hasPendingBindings true until executeBindings clears it, and no view is
 * changed by that pass. Nothing here switches the progress view against the content; that has to
 * go through these public fields.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.zalrelin.messenger.R;

/**
 * Binds fragment_no_providers: the no-providers-nearby page: email field, notify and skip buttons, and the progress view shown in place of the content. It has no expressions.
 */
public class FragmentNoProvidersBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final LinearLayout content;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextInputEditText email;
    @NonNull
    public final MaterialButton notifyButton;
    @NonNull
    public final MaterialButton skipButton;
    @NonNull
    public final ProgressBar progress;

    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // Six ids take slots 1 to 6 after the root at slot 0, which is why mapBindings is asked
        // for 7 entries. Adding a view means adding an id here, raising that count and adding a
        // matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.email, 3);
        sViewsWithIds.put(R.id.notifyButton, 4);
        sViewsWithIds.put(R.id.skipButton, 5);
        sViewsWithIds.put(R.id.progress, 6);
    }

    public FragmentNoProvidersBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast must match the view's type in the layout, or construction throws
     * ClassCastException. The root's plain tag is cleared and this binding is stored on the root
     * for later bind calls.
     */
    private FragmentNoProvidersBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0);
        this.content = (LinearLayout) bindings[1];
        this.toolbar = (Toolbar) bindings[2];
        this.email = (TextInputEditText) bindings[3];
        this.notifyButton = (MaterialButton) bindings[4];
        this.skipButton = (MaterialButton) bindings[5];
        this.progress = (ProgressBar) bindings[6];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentNoProvidersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Hands the work to DataBindingUtil, which inflates the layout and returns its binding.
        // attachToParent is passed through unchanged.
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_no_providers, parent, attachToParent);
    }

    @NonNull
    public static FragmentNoProvidersBinding bind(@NonNull View root) {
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
