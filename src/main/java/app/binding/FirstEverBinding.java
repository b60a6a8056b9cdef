/*
 * Maps the first_ever view tree to four typed fields and tracks one dirty bit that no variable can
 * set. The public constructor collects five slots (the root plus four views found by id). The
 * private one casts them, tags the root with this binding and queues a pass. inflate and bind are
 * thin calls into DataBindingUtil. Each pass only zeroes the flag, so the calling code sets the
 * notice text and button handlers itself.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.zalrelin.messenger.R;

/**
 * Binds first_ever: the first onboarding page: get-started and log-in buttons and the notice shown to someone who had an account before. It has no expressions.
 */
public class FirstEverBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView notice;
    @NonNull
    public final MaterialButton getStartedButton;
    @NonNull
    public final MaterialButton logInButton;

    /**
     * Begins with all bits set; invalidateAll in the constructor replaces it with 1, and
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1;

    static {
        // The layout has no includes, so no child bindings are mapped.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.notice, 2);
        sViewsWithIds.put(R.id.getStartedButton, 3);
        sViewsWithIds.put(R.id.logInButton, 4);
    }

    public FirstEverBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: index 0 for the root and 1 to 4 for the ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FirstEverBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (Toolbar) bindings[1];
        this.notice = (TextView) bindings[2];
        this.getStartedButton = (MaterialButton) bindings[3];
        this.logInButton = (MaterialButton) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FirstEverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout id fixes which binding class comes back; parent may be null when
        // attachToParent is false.
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.first_ever, parent, attachToParent);
    }

    @NonNull
    public static FirstEverBinding bind(@NonNull View root) {
        // The root must have been inflated from first_ever for the returned binding to be this
        // class.
        return androidx.databinding.DataBindingUtil.bind(root);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit, since there are no expressions to track separately.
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
        // No variables exist in this layout, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is evaluated; clearing the flag is the whole pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
