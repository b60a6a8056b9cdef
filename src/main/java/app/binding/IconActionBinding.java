/*
 * Binds a row with two images and two texts. setLabel and setSubtitle store their values, set bits
 * 0x1 and 0x2 and request a rebind. executeBindings copies the bits under the lock and pushes
 * label into firstText and subtitle into secondText. Bit 0x4 from invalidateAll is a full rebind
 * inside both masks, so the first pass writes both texts even while they are null.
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

import androidx.databinding.adapters.TextViewBindingAdapter;

public class IconActionBinding extends IconTextBinding4 {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 and 4 are the two image views.
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(com.zalrelin.messenger.R.id.action, 4);
    }
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;
    public IconActionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private IconActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 (action) and slot 3 (icon) go first, then the text views in slots 2 and 1, in
        // superclass parameter order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]);
        // Tags are cleared on the two bound texts and the root; the image views keep theirs.
        this.firstText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 67 expects a String and id 111 a CharSequence; a value of another type throws
        // ClassCastException at the cast.
        if (67 == variableId) {
            setLabel((String) variable);
        }
        else if (111 == variableId) {
            setSubtitle((CharSequence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLabel(String Label) {
        this.label = Label;
        synchronized(this) {
            // ORed rather than assigned, so a pending full rebind or subtitle change is kept.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(CharSequence Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String labelSubtitle = null;
        CharSequence subtitleLabel = null;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Both values are read on every pass, and the masks below decide which view is actually
        // written.
        labelSubtitle = label;
        subtitleLabel = subtitle;

        // 0x5 means the label bit or a full rebind. For example, after only setSubtitle the bits
        // are 0x2, so firstText is left alone and only secondText (mask 0x6) changes.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.firstText, labelSubtitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.secondText, subtitleLabel);
        }
    }
}
