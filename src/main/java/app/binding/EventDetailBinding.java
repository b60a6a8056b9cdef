/*
 * Binds an event detail row. Three setters store a flag and two texts; each ORs its own dirty bit
 * and requests a rebind. executeBindings turns that snapshot into visibility, text, font and
 * content-description updates. The flag shows or hides firstLabel, secondaryText fills secondLabel
 * and the root's content description, and primaryText fills thirdLabel and decides whether it is
 * shown; fonts are applied only on a full rebind.
 */
package app.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.utils.FontUtils2;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Bits: 0x1 flag, 0x2 label setter, 0x4 primaryText setter, 0x8 full rebind. Bits 0x10 to
 * 0x80 only record which branch a condition took.
 */
public class EventDetailBinding extends StatusTextBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the image in slot 4 is found by id; slots 1 to 3 are the tagged labels and slot 0
        // is the root layout.
        sViewsWithIds.put(R.id.more, 4);
    }
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;
    public EventDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EventDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go up in the superclass parameter order, which differs from the slot order.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (ImageView) bindings[4]);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        this.thirdLabel.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit 0x8 is inside the 0x9, 0xa and 0xc masks as well as its own
                // test. The first pass therefore sets every visibility, text and font.
                dirtyFlags = 0x8L;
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
        // Ids 12, 67 and 44 select the flag, label and primary-text setters. Each casts the value,
        // so a value of the wrong type throws ClassCastException.
        if (12 == variableId) {
            setFlag((Boolean) variable);
        }
        else if (67 == variableId) {
            setLabel((CharSequence) variable);
        }
        else if (44 == variableId) {
            setPrimaryText((CharSequence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFlag(Boolean Flag) {
        this.flag = Flag;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setPrimaryText(CharSequence PrimaryText) {
        // The value lands in secondaryText, which executeBindings sends to secondLabel and the
        // root content description under bit 0x4.
        this.secondaryText = PrimaryText;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setLabel(CharSequence SecondaryText) {
        // setLabel writes primaryText, which drives thirdLabel's text and visibility.
        this.primaryText = SecondaryText;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean flag = this.flag;
        CharSequence primaryText = this.primaryText;
        CharSequence secondaryText = this.secondaryText;
        int firstLabelVisibility = 0;
        int thirdLabelVisibility = 0;

        // The mask 0x9 means the flag bit or a full rebind.
        if ((dirtyFlags & 0x9L) != 0) {
            // a null flag counts as false
            boolean flagBoolean = ViewDataBinding.safeUnbox(flag);
            // These branch bits are ORed only into the local copy, and none of the later masks
            // include them.
            dirtyFlags |= flagBoolean ? 0x80L : 0x40L;
            // For example, true gives VISIBLE, while false or null gives GONE.
            firstLabelVisibility = flagBoolean ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // the third label is hidden while it has no text
            boolean primaryTextEmpty = TextUtils.isEmpty(primaryText);
            dirtyFlags |= primaryTextEmpty ? 0x20L : 0x10L;
            // For example, null or "" gives GONE, while "Today" gives VISIBLE.
            thirdLabelVisibility = primaryTextEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.firstLabel.setVisibility(firstLabelVisibility);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Fonts are set only when bit 0x8 is present, and only invalidateAll sets it, so
            // setters never reapply fonts.
            FontUtils2.setFont(this.firstLabel, "roboto-regular");
            FontUtils2.setFont(this.secondLabel, "roboto-regular");
            FontUtils2.setFont(this.thirdLabel, "roboto-regular");
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.secondLabel, secondaryText);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                // The root reads the same text that secondLabel shows as its content description.
                this.rootLayout.setContentDescription(secondaryText);
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Text and visibility are applied together under 0xa, so emptying the text hides the
            // label in the same pass.
            TextViewBindingAdapter.setText(this.thirdLabel, primaryText);
            this.thirdLabel.setVisibility(thirdLabelVisibility);
        }
    }
}
