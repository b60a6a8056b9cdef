/*
 * Binds a pressable list row: a title, subtitle and caption go to three TextViews, and an
 * ImageRequest goes to an image view. Each setter stores its value on an inherited field, ORs in
 * its own dirty bit, notifies the same id setVariable uses and requests a rebind. executeBindings
 * snapshots and clears the flags, then updates only the views whose bit, or the invalidateAll bit
 * 0x10, is set. It hides each text view whose text is empty. The constructor maps seven view
 * slots, clears tags and calls invalidateAll so the first pass writes every view.
 */
package app.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.ui.widgets.LongPressConstraintLayout;
import com.zalrelin.messenger.utils.ImageBindingAdapter;
import com.zalrelin.messenger.utils.ImageRequest;

import com.zalrelin.messenger.R;

public class ListItemBinding2 extends ContactRowBinding2 {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sViewsWithIds;
    static {
        includedLayouts = null;
// These views are located by id rather than by binding tag: content goes to slot 5 and the group
// child container to slot 6, matching the FrameLayout and LinearLayout casts in the constructor.
sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 5);
        sViewsWithIds.put(com.zalrelin.messenger.R.id.epoxy_model_group_child_container, 6);
    }

    private long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids map as 113 title, 2 avatar, 3 subtitle and 109 caption. A value of the wrong type
        // for its id throws ClassCastException, and any other id returns false without a change.
        boolean variableSet = true;
        if (113 == variableId) {
            setTitle((String) variable);
        }
        else if (2 == variableId) {
            setAvatar((ImageRequest) variable);
        }
        else if (3 == variableId) {
            setSubtitle((String) variable);
        }
        else if (109 == variableId) {
            setCaption((CharSequence) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    public void setAvatar(@Nullable ImageRequest imageRequest) {
        this.statusModel = imageRequest;
        synchronized(this) {
            // In executeBindings, bit 0x2 is tested only together with 0x10, so a new avatar
            // refreshes the image view alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setSubtitle(@Nullable String subtitle) {
        this.statusText = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setCaption(@Nullable CharSequence title) {
        this.captionText = title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    public void setTitle(String title) {
        this.contactModel = title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals once, after the flags are cleared. A setter running during
        // the pass sets a new bit, and that change is handled by the next pass.
        final String contactModelGetDisplayName = contactModel;
        final ImageRequest statusModel = this.statusModel;
        final String statusText = this.statusText;
        final CharSequence captionText = this.captionText;
        boolean contactModelDisplayNameEmptyJavaLangStringTrueJavaLangStringFalse = false;
        int contactModelDisplayNameEmptyViewGONEViewVISIBLE = 0;
        boolean statusTextEmptyJavaLangStringTrueJavaLangStringFalse = false;
        int statusTextEmptyViewGONEViewVISIBLE = 0;
        int captionTextEmptyViewGONEViewVISIBLE = 0;
        boolean captionTextEmptyJavaLangStringTrueJavaLangStringFalse = false;

        // Each mask pairs one setter's bit with 0x10: 0x11 title, 0x14 subtitle, 0x18 caption,
        // 0x12 avatar. For example, after only setSubtitle(""), dirtyFlags is 0x4. Since 0x4 &
        // 0x14 is nonzero, the subtitle view gets "" and GONE. Since 0x4 & 0x11, 0x4 & 0x18 and
        // 0x4 & 0x12 are zero, the other views are left untouched.
        if ((dirtyFlags & 0x11L) != 0) {

            contactModelDisplayNameEmptyJavaLangStringTrueJavaLangStringFalse = TextUtils.isEmpty(contactModelGetDisplayName);
            if((dirtyFlags & 0x11L) != 0) {
                if(contactModelDisplayNameEmptyJavaLangStringTrueJavaLangStringFalse) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // TextUtils.isEmpty is true for null as well as for length 0, so a null title also
            // collapses its view. GONE, unlike INVISIBLE, frees the space the view took.
            contactModelDisplayNameEmptyViewGONEViewVISIBLE = contactModelDisplayNameEmptyJavaLangStringTrueJavaLangStringFalse ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x14L) != 0) {

            statusTextEmptyJavaLangStringTrueJavaLangStringFalse = TextUtils.isEmpty(statusText);
            if((dirtyFlags & 0x14L) != 0) {
                if(statusTextEmptyJavaLangStringTrueJavaLangStringFalse) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            statusTextEmptyViewGONEViewVISIBLE = statusTextEmptyJavaLangStringTrueJavaLangStringFalse ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x18L) != 0) {

            captionTextEmptyJavaLangStringTrueJavaLangStringFalse = TextUtils.isEmpty(captionText);
            if((dirtyFlags & 0x18L) != 0) {
                if(captionTextEmptyJavaLangStringTrueJavaLangStringFalse) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            captionTextEmptyViewGONEViewVISIBLE = captionTextEmptyJavaLangStringTrueJavaLangStringFalse ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // clearImage receives the request even when it is null; what happens to the view is
            // decided inside ImageBindingAdapter.
            ImageBindingAdapter.clearImage(this.iconView, statusModel);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, statusText);
                    this.primaryText.setVisibility(statusTextEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, captionText);
                    this.nameText.setVisibility(captionTextEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, contactModelGetDisplayName);
                    this.detailText.setVisibility(contactModelDisplayNameEmptyViewGONEViewVISIBLE);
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
            // 0x10 is assigned rather than ORed, which drops pending setter bits. Every mask above
            // includes 0x10, so all four views are still rewritten.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ListItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // localFieldCount is 0, so no observable fields are registered and onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
        ,(ImageView) bindings[2]
        ,(FrameLayout) bindings[5]
        ,(LinearLayout) bindings[6]
        ,(TextView) bindings[1]
        ,(LongPressConstraintLayout) bindings[0]
        ,(TextView) bindings[4]
        ,(TextView) bindings[3]
        );
        this.iconView.setTag(null);
        this.primaryText.setTag(null);
        this.pressLayout.setTag(null);
        this.nameText.setTag(null);
        this.detailText.setTag(null);
        setRootTag(root);
        // This runs last, after every view is assigned and untagged, so the scheduled pass can
        // write all of them.
        invalidateAll();
    }

    public ListItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
                includedLayouts, sViewsWithIds));
    }

}
