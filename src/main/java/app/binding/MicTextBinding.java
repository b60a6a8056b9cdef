/*
 * Binds a ConstraintLayout root named container, a mic ImageView and a text TextView, and passes
 * all three to ContactItemBinding. The constructor maps the tree into three slots, clears
 * container's tag and schedules a first pass through invalidateAll. setVariable accepts only id 35
 * and routes it to setLabel, which writes the string into the inherited subtitle field without
 * setting a dirty bit or requesting a rebind. executeBindings sets no view properties; it only
 * resets the dirty mask that hasPendingBindings reads.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;

public class MicTextBinding extends ContactItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    public MicTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The values 1 and 2 are array slots. mic lands in bindings[1] and text in bindings[2],
        // matching the casts below; slot 0 is the root.
        sViewsWithIds.put(R.id.mic, 1);
        sViewsWithIds.put(com.zalrelin.messenger.R.id.text, 2);
    }

    private MicTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass constructor: mic, then the root container,
        // then text, not the slot order.
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[2]);
        container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Any other id returns false and leaves subtitle unchanged.
        if (35 == variableId) {

            setLabel((String) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLabel(String label) {
        this.subtitle = label;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2L is the only bit this binding sets. While it is set, hasPendingBindings returns
            // true.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

}
