/*
 * Binds one TextView, which is also the root, to a heading string shown in a medium font.
 * setHeading raises bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings
 * writes the text on either bit but sets the font only on bit 0x2.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalrelin.messenger.utils.FontUtils2;

public class MediumTextBinding2 extends AttachVisitHeadingBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final android.util.SparseIntArray viewsWithIds;
    private long mDirtyFlags = -1;

    private final TextView textView;

    public MediumTextBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There is one slot, the root TextView at index 0.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1,
                includedLayouts, viewsWithIds));
    }

    static {
        viewsWithIds = null;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean result = true;
        switch(variableId) {
        // Only variable id 116 is accepted; any other id returns false.
        case 116 :
            setHeading((String) value);
            break;
        default :
            result = false;
            break;
        }
        return result;
    }
    @Override
    public void setHeading(String Heading) {
        this.heading = Heading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String heading = this.heading;
        // Mask 0x3 is the heading bit 0x1 or the full-refresh bit 0x2. Example:
        // setHeading("Files") yields flags 0x1, so the text is set and the font step is skipped
        // (0x1 & 0x2 = 0).
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textView, heading);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            FontUtils2.setFont(this.textView, "roboto-medium");
        }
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
            // 0x2 is the full-refresh bit here, unlike the 0x4 used by the bindings with two
            // variables.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private MediumTextBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so no observable fields are tracked.
        super(bindingComponent, root, 0);
        this.textView = (TextView) bindings[0];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
