/*
 * Exposes the item's three text views as fields and runs the flag cycle with nothing to bind. The
 * public constructor maps the root and the three ids into a four-slot array, and the private one
 * reads slots 1 to 3 into the fields. invalidateAll marks a pass that executeBindings only clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalrelin.messenger.R;

/**
 * Binding of item_activity_event: the activity line, its summary and its time. The layout has no
 * variables.
 */
public class TimeTextBinding extends androidx.databinding.ViewDataBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers 1 to 3 must match the indices the private constructor reads; slot 0 is the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text, 1);
        sViewsWithIds.put(R.id.summary, 2);
        sViewsWithIds.put(R.id.time, 3);
    }
    private long mDirtyFlags = -1L;

    @NonNull
    public final TextView text;

    @NonNull
    public final TextView summary;

    @NonNull
    public final TextView time;

    public TimeTextBinding(final androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 4 is the root plus three ids; mapping a higher slot would need this count raised.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TimeTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.text = (TextView) bindings[1];
        this.summary = (TextView) bindings[2];
        this.time = (TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
