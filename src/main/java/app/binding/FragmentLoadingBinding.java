/*
 * Holds the views of a loading screen made of an included light toolbar and a progress bar, with
 * the toolbar's own binding kept as a child of this one. There are no variables, so the single
 * dirty bit only records that a pass is owed. Each pass clears that bit and runs the toolbar's
 * pending bindings. inflate and bind hand the work to DataBindingUtil.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.zalrelin.messenger.R;

/**
 * Binds fragment_loading: the billing loading screen: the included light toolbar and the progress bar shown while billing data loads. It has no expressions.
 */
public class FragmentLoadingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ToolbarBinding4 toolbar;
    @NonNull
    public final ProgressBar progress;

    private long mDirtyFlags = -1;

    static {
        // Three slots: the root at 0, the toolbar_light binding at 1 and progress at 2. The same
        // count is passed to mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"toolbar_light"}, new int[] {1}, new int[] {R.layout.toolbar_light});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress, 2);
    }

    public FragmentLoadingBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * The toolbar is linked as a child before invalidateAll runs, since invalidateAll calls
     * straight into the toolbar binding. The root's plain tag is cleared and this binding is
     * stored on the root.
     */
    private FragmentLoadingBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (ToolbarBinding4) bindings[1];
        setContainedBinding(this.toolbar);
        this.progress = (ProgressBar) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_loading, parent, attachToParent);
    }

    @NonNull
    public static FragmentLoadingBinding bind(@NonNull View root) {
        return androidx.databinding.DataBindingUtil.bind(root);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if either this binding or the toolbar binding still owes a pass. The
     * lock covers only this binding's own flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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

    /**
     * Runs the toolbar's pending bindings as part of this pass, after clearing this binding's own
     * bit.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
}
