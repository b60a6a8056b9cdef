/*
 * Binds a list row with an avatar, a name and a separator line: the name's text and color follow a
 * label and a selected state, and the avatar follows an image request. Each setter stores its
 * value, sets its own dirty bit, notifies observers and requests a rebind. executeBindings
 * snapshots the bits and runs only the view updates that depend on them. A full rebind, set by
 * invalidateAll, touches everything and also applies the font.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.utils.ImageBindingAdapter;
import com.zalrelin.messenger.utils.FontUtils2;
import com.zalrelin.messenger.utils.ImageRequest;

public class LineTextBinding extends AtRefItemBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        // Only the line view is found by id; the avatar at slot 1 and the name at slot 2 are found
        // through binding tags, which the constructor then clears.
        sViewIds.put(R.id.line, 3);
    }
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public LineTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewIds));
    }
    private LineTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (View) bindings[3]
            , (TextView) bindings[2]
            );
        this.avatar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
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
        java.lang.String atRefViewState = this.label;
        java.lang.Boolean isSelected = this.selected;
        com.zalrelin.messenger.utils.ImageRequest imageRequest = this.contact;
        boolean selected = false;
        int atRefItemTextColor = 0;

        if ((dirtyFlags & 0xaL) != 0) {
            // safeUnbox turns a null selected value into false, so an unset state shows the
            // unselected color.
            selected = androidx.databinding.ViewDataBinding.safeUnbox(isSelected);
            if ((dirtyFlags & 0xaL) != 0) {
                if (selected) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // For example setSelected(true) sets bit 0x2; in the next pass 0x2 & 0xa is
                // nonzero, so selected is true and the color comes from neutral_10, while false or
                // null gives neutral_5.
                atRefItemTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(nameText, selected ? R.color.neutral_10:R.color.neutral_5);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // 0xc means a contact change or a full rebind, so a label or selection change never
            // reaches the image adapter.
            ImageBindingAdapter.clearImage(this.avatar, imageRequest);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // 0x9 means a label change or a full rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, atRefViewState);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.nameText.setTextColor(atRefItemTextColor);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The font is applied only on a full rebind, since no setter changes it.
            FontUtils2.setFont(this.nameText, "roboto-regular");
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
            mDirtyFlags = 8L;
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
            case 31 : {
                setLabel((java.lang.String) variable);
                return true;
            }
            case 63 : {
                setSelected((java.lang.Boolean) variable);
                return true;
            }
            case 55 : {
                setContact((com.zalrelin.messenger.utils.ImageRequest) variable);
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLabel(java.lang.String AtRefViewState) {
        this.label = AtRefViewState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setContact(com.zalrelin.messenger.utils.ImageRequest AtRefViewAvatarImageRequest) {
        this.contact = AtRefViewAvatarImageRequest;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public void setSelected(java.lang.Boolean IsSelected) {
        this.selected = IsSelected;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): atRefViewState
        flag 1 (0x2L): isSelected
        flag 2 (0x4L): atRefViewAvatarImageRequest
        flag 3 (0x8L): full rebind
        flag 4 (0x10L): text color neutral_5 (not selected)
        flag 5 (0x20L): text color neutral_10 (selected)
    flag mapping end*/
}
