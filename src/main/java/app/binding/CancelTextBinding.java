/*
 * Binds one text variable onto the label TextView inside a frame layout, and hands the cancel
 * ImageView, found by id, to the ImageTextBinding3 parent. setText stores the value, raises a bit
 * in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under
 * the instance lock, then writes the text into the label. The constructor calls invalidateAll, so
 * the first pass writes the label even when no text has been set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;

@SuppressWarnings("unchecked")
public class CancelTextBinding extends ImageTextBinding3  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The cancel view has an id but no binding expression, so it is mapped by id to slot 2 of
        // the bindings array, which is the slot cast and passed to the parent constructor.
        sViewsWithIds.put(R.id.cancel, 2);

    }
    // views
    @NonNull
    private final android.widget.FrameLayout frame;
    @NonNull
    private final android.widget.TextView label;
    /**
     * Starts with every bit set so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    public CancelTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a three-slot array: 0 is the frame, 1 the
        // label and 2 the cancel image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CancelTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        this.frame = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that was used to find this view while mapping.
        this.frame.setTag(null);
        this.label = (android.widget.TextView) bindings[1];
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the text variable id is handled; any other id returns false, so the caller knows
        // the variable was not taken.
        if (111 == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners about the change, then schedules executeBindings instead of
        // writing the view at once.
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 is the full-refresh bit, and the 0x3 mask in
                // executeBindings covers it.
                mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a setter that races with this
        // pass sets fresh bits for a later pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // text
        java.lang.String text = null;


        text = this.text;

        // Example: after setText alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so the label
        // is written; a null text is passed through unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, text);
        }
    }
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): null
    flag mapping end*/
}
