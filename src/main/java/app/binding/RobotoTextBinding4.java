/*
 * Binds one TextView, which is also the layout root, writing the text variable into it and
 * applying the "roboto-regular" font. setText stores the value, sets bit 0x1, notifies id 59 and
 * requests a rebind. invalidateAll sets bit 0x2. executeBindings updates the text for either bit,
 * but the font only for 0x2.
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

public class RobotoTextBinding4 extends CarePlanInstructionBulletBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sViewsWithIds;
    static {
        includedLayouts = null;
sViewsWithIds = null;
    }
    @NonNull
    private final TextView textView;
    @NonNull
    private final String textStringBingroboto_regular = "roboto-regular";

    private long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 59 is the only accepted variable. A non-String value throws ClassCastException, and
        // null is allowed.
        if (59 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    @Override
    public void setText(@Nullable String text) {
        this.text = text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String text = this.text;
        // Mask 0x3 covers both setText and full invalidation. For example, setText("Hi") after the
        // first pass leaves dirtyFlags at 0x1. Since 0x1 & 0x3 is nonzero, "Hi" is written; since
        // 0x1 & 0x2 is zero, the font is not reapplied.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, text);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            FontUtils2.setFont(this.textView, textStringBingroboto_regular);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private RobotoTextBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // No views are passed to the superclass; this class keeps the root TextView from slot 0
        // itself.
        super(bindingComponent, root, 0
        );
        this.textView = (TextView) bindings[0];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public RobotoTextBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1,
                includedLayouts, sViewsWithIds));
    }

}
