/*
 * Binds a settings row with a title, a helper line and a switch: the title follows the primary
 * text, and the helper line shows the secondary text and is hidden when that text is empty. Each
 * setter stores its value, sets its dirty bit, notifies observers and requests a rebind.
 * executeBindings snapshots and clears the bits, then updates only the views tied to them. A full
 * rebind from invalidateAll also sets both fonts, and the switch is only mapped by id, never bound
 * here.
 */
package app.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.utils.FontUtils2;

public class SwitchRowBinding2 extends SwitchRowBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        // Only the switch is found by id, at slot 3; the title and subtitle at slots 1 and 2 come
        // from binding tags that the constructor clears.
        sViewIds.put(R.id.switcher, 3);
    }
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public SwitchRowBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewIds));
    }
    private SwitchRowBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (Switch) bindings[3]
            );
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = this.primaryText;
        java.lang.String helperTextViewState = this.secondaryText;
        boolean helperEmpty = false;
        int helperTextRowVisibility = 0;

        if ((dirtyFlags & 0x6L) != 0) {
            // TextUtils.isEmpty is true for null as well as for an empty string, so either one
            // hides the helper line.
            helperEmpty = TextUtils.isEmpty(helperTextViewState);
            if ((dirtyFlags & 0x6L) != 0) {
                if (helperEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // the helper text is hidden while it has nothing to show
                helperTextRowVisibility = ((helperEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x5 means a primary-text change or a full rebind.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, text);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The fonts depend on nothing set at runtime, so they are applied only on a full
            // rebind.
            FontUtils2.setFont(this.titleText, "roboto-medium");
            FontUtils2.setFont(this.subtitleText, "roboto-regular");
        }
        // For example setHelperTextViewState("") sets bit 0x2, so this pass computes GONE, sets
        // the empty text and hides the line; the title and fonts stay as they are because 0x2 &
        // 0x5 and 0x2 & 0x4 are zero.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, helperTextViewState);
            this.subtitleText.setVisibility(helperTextRowVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 24 : {
                setText((java.lang.String) variable);
                return true;
            }
            case 106 : {
                setHelperTextViewState((java.lang.String) variable);
                return true;
            }
        }
        return false;
    }

    public void setText(java.lang.String Text) {
        this.primaryText = Text;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public void setHelperTextViewState(java.lang.String HelperTextViewState) {
        this.secondaryText = HelperTextViewState;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): helperTextViewState
        flag 2 (0x4L): full rebind
        flag 3 (0x8L): helper text visible
        flag 4 (0x10L): helper text gone
    flag mapping end*/
}
