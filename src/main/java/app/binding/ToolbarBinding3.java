/*
 * Binds the toolbar_default layout: the root Toolbar sits at index 0 and the title TextView at
 * index 1, both found by mapBindings. A title set through setTitle or setVariable(116) is stored,
 * marks flag 0x1 and requests a rebind. executeBindings then copies the stored title into the
 * title view when that flag or the full-rebind flag 0x4 is set. The constructor ends with
 * invalidateAll, so the first pass writes the title even when it is still null.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalrelin.messenger.R;

/**
 * Binds toolbar_default: the root toolbar holds the title view, which shows the title variable.
 */
public class ToolbarBinding3 extends ToolbarDefaultBinding {

    /**
     * The layout includes no other layouts, so mapBindings gets null here.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The title view is given binding index 1; index 0 is taken by the root toolbar, which
        // needs no id entry.
        sViewsWithIds.put(R.id.titleView, 1);
    }

    private final androidx.appcompat.widget.Toolbar mboundView0;

    public ToolbarBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 2 is the size of the bindings array, root plus title; it must be one more than the
        // highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ToolbarBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.appcompat.widget.Toolbar) bindings[0];
        // Clears the binding tag on the root toolbar once mapBindings has found it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the full-rebind flag is set here. Example: after construction the flags are
            // 0x4, and 0x4 & 0x5 is non-zero, so executeBindings writes the title even if setTitle
            // was never called.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 116 is the id setTitle notifies with and 106 is the subtitle's id; any other id returns
        // false, telling the caller this layout has no such variable.
        if (116 == variableId) {
            setTitle((String) variable);
        }
        else if (106 == variableId) {
            setSubtitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            // The flag is ORed in, so a full rebind that is still pending is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    /**
     * The subtitle is only stored; nothing in the layout shows it.
     */
    public void setSubtitle(String Subtitle) {
        this.subtitle = Subtitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under one lock means a setTitle that runs after this
            // point sets its flag again for the next pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.title;
        // 0x5 is the title flag 0x1 plus the full-rebind flag 0x4; a change that sets only 0x2
        // skips this write.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): subtitle
        flag 2 (0x4L): null
    flag mapping end*/
}
