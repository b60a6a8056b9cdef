/*
 * Binds a MotionLayout row, which holds title and subtitle text views and a StrokeButton, to the
 * fields of StrokeButtonRowBinding. Each setter stores its string (the title in label, the
 * subtitle in value), sets a dirty bit, notifies the property and requests a rebind.
 * executeBindings later copies each changed string into its TextView. Bit 0x1 tracks the subtitle,
 * bit 0x2 the title, and bit 0x4 a full invalidation that refreshes both.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.composer.StrokeButton;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ComposerButtonBinding extends StrokeButtonRowBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.messageType, 3);
    }

    /**
     * Guarded by this. Setters OR bits in while executeBindings takes a snapshot and clears it
     * under the same lock, so a setter that races a rebind leaves its bit for the next pass.
     */
    private long dirtyFlags = -1L;


    public ComposerButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }


    private ComposerButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (StrokeButton) bindings[3]
                , (MotionLayout) bindings[0]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.motionLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * Ids 99 and 98 are the subtitle and title variables. Any other id returns false, which tells
     * the caller that this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (99 == variableId) {
            setSubtitle((String) variable);
            return true;
        }
        if (98 == variableId) {
            setTitle((String) variable);
            return true;
        }
        return false;
    }

    public void setTitle(@Nullable String title) {
        this.label = title;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(98);
        // requestRebind coalesces repeated calls, so setting the title and the subtitle together
        // leads to a single executeBindings pass.
        super.requestRebind();
    }

    public void setSubtitle(@Nullable String subtitle) {
        this.value = subtitle;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        String subtitleValue = value;
        String titleValue = label;
        // Example: right after construction, flags is 0x4. Both 0x6 & 0x4 and 0x5 & 0x4 are
        // non-zero, so both texts are set. A later setSubtitle on its own gives flags 0x1, so only
        // the subtitle branch runs.
        long subtitleDirty = 0x5L & flags;
        if ((flags & 0x6L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, titleValue);
        }
        if (subtitleDirty != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitleValue);
        }
    }
}
