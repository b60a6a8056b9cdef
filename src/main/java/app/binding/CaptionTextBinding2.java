/*
 * Binds a single caption TextView and gives it the "roboto-regular" font. The constructor maps one
 * slot, clears the view's tag and calls invalidateAll, which sets bit 0x1. executeBindings then
 * snapshots and clears the flags and applies the font when that bit is present. No variable is
 * stored: setVariable reports success for every id without keeping the value.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zalrelin.messenger.utils.FontUtils2;

public class CaptionTextBinding2 extends CaptionTextBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sViewsWithIds;
    static {
        includedLayouts = null;
sViewsWithIds = null;
    }
    @NonNull
    private final String textStringBingroboto_regular = "roboto-regular";

    private long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock keeps any bit set by another thread during
            // this pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x1 is the only bit invalidateAll sets, so the font is applied after construction and
        // after each full invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            FontUtils2.setFont(this.captionView, textStringBingroboto_regular);
        }
    }
    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private CaptionTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, 0
        ,(TextView) bindings[0]
        );
        this.captionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public CaptionTextBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1,
                includedLayouts, sViewsWithIds));
    }

}
