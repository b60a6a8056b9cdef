/*
 * Binds a contact-style card layout. Seven setters each store a value in an inherited field, mark
 * one dirty bit and request a rebind. executeBindings later copies and clears those bits under the
 * object lock, then pushes only the affected values into the views. One Boolean chooses which text
 * goes into phoneView and noteView, and empty text hides nameView and statusView. Setters and
 * executeBindings share dirtyFlags, so every read or write of it happens inside
 * synchronized(this).
 */
package app.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.ui.widgets.LongPressConstraintLayout;

public class CardItemBinding extends ContactItemBaseBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that carry an id but no bound expression get slots 7 to 13 of the 14-entry array
        // that mapBindings fills; slots 0 to 6 hold the expression-bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zalrelin.messenger.R.id.backgroundView, 7);
        sViewsWithIds.put(com.zalrelin.messenger.R.id.contentStart, 8);
        sViewsWithIds.put(com.zalrelin.messenger.R.id.contentEnd, 9);
        sViewsWithIds.put(com.zalrelin.messenger.R.id.icon, 10);
        sViewsWithIds.put(com.zalrelin.messenger.R.id.textBarrier, 11);
        sViewsWithIds.put(com.zalrelin.messenger.R.id.title, 12);
        sViewsWithIds.put(com.zalrelin.messenger.R.id.bottomBarrier, 13);
    }

    public CardItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull  View root) {
        // mapBindings walks the inflated tree once and returns the views indexed by slot, which
        // the private constructor then casts and hands to the base class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CardItemBinding(DataBindingComponent bindingComponent, View root,  Object[] bindings) {
        // Local field count 0 means this binding observes no observable objects, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (View) bindings[7]
            , (androidx.constraintlayout.widget.Barrier) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[10]
            , (TextView) bindings[1]
            , (LongPressConstraintLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (TextView) bindings[5]
            , (TextView) bindings[12]
            );
        // The tags that mapBindings used to find these views are cleared once the views are
        // mapped; setRootTag then associates the root view with this binding.
        this.avatarView.setTag(null);
        this.nameView.setTag(null);
        this.rootLayout.setTag(null);
        this.phoneView.setTag(null);
        this.statusView.setTag(null);
        this.noteView.setTag(null);
        this.emailView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x80L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (113 == variableId) {
            setHeader((String) variable);
        }
        else if (64 == variableId) {
            setExpanded((java.lang.Boolean) variable);
        }
        else if (3 == variableId) {
            setSubtitle((String) variable);
        }
        else if (105 == variableId) {
            setLabel((String) variable);
        }
        else if (2 == variableId) {
            setAvatar((com.zalrelin.messenger.utils.ImageRequest) variable);
        }
        else if (37 == variableId) {
            setPhone((String) variable);
        }
        else if (109 == variableId) {
            setCaption((java.lang.CharSequence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order. It stores the value, ORs its bit under the lock so
     * executeBindings cannot clear it mid-update, notifies observers and requests a rebind. Avatar
     * uses bit 0x10, which is tested with mask 0x90.
     */
    public void setAvatar(@Nullable com.zalrelin.messenger.utils.ImageRequest Avatar) {
        this.mAvatar = Avatar;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Stores into mEmail, which executeBindings shows in nameView; bit 0x4.
     */
    public void setSubtitle(@Nullable String Subtitle) {
        this.mEmail = Subtitle;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Phone bit 0x20 is in both masks 0xaa and 0xa2, so a new phone refreshes phoneView and
     * noteView.
     */
    public void setPhone(@Nullable String Phone) {
        this.mPhone = Phone;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    /**
     * Stores into mVerified; bit 0x2 also drives both phoneView and noteView.
     */
    public void setExpanded(@Nullable java.lang.Boolean Expanded) {
        this.mVerified = Expanded;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    /**
     * Stores into mName, which shows in phoneView only while mVerified is false or null.
     */
    public void setLabel(@Nullable String Label) {
        this.mName = Label;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }
    /**
     * Stores into mNote, shown in statusView; bit 0x40.
     */
    public void setCaption(@Nullable java.lang.CharSequence Caption) {
        this.mNote = Caption;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }
    /**
     * Stores into mStatus, shown in emailView; bit 0x1.
     */
    public void setHeader(@Nullable String Header) {
        this.mStatus = Header;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        // Snapshot, then zero, under the lock: a setter that runs after this point sets its bit
        // again and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        
        // Fields are read into locals once, so the whole pass works on one consistent set of
        // values.
        java.lang.String mStatus = this.mStatus;
        java.lang.Boolean mVerified = this.mVerified;
        java.lang.String mEmail = this.mEmail;
        java.lang.String mName = this.mName;
        com.zalrelin.messenger.utils.ImageRequest mAvatar = this.mAvatar;
        java.lang.String mPhone = this.mPhone;
        java.lang.CharSequence mNote = this.mNote;
        java.lang.String verifiedEmptyOrPhone = null;
        java.lang.String verifiedPhoneOrName = null;
        boolean booleanUnboxMVerified = false;
        boolean textUtilsIsEmptyMEmail = false;
        boolean textUtilsIsEmptyMNote = false;
        int emailVisibility = 0;
        int noteVisibility = 0;

        // Mask 0xaa covers invalidate-all, phone, label and expanded, and it is a superset of
        // 0xa2, so the unboxed flag is ready for both derived texts. safeUnbox turns a null
        // Boolean into false.
        if ((dirtyFlags & 0xaaL) != 0) {
            // read safeUnbox(mVerified)
            booleanUnboxMVerified = ViewDataBinding.safeUnbox(mVerified);
            if((dirtyFlags & 0xa2L) != 0) {
                if(booleanUnboxMVerified) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xaaL) != 0) {
                if(booleanUnboxMVerified) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        // Mask 0x84 is invalidate-all or subtitle. TextUtils.isEmpty treats null and "" alike, so
        // either one hides nameView with GONE.
        if ((dirtyFlags & 0x84L) != 0) {

                // read TextUtils.isEmpty(mEmail)
                textUtilsIsEmptyMEmail = TextUtils.isEmpty(mEmail);
            if((dirtyFlags & 0x84L) != 0) {
                if(textUtilsIsEmptyMEmail) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read TextUtils.isEmpty(mEmail) ? View.GONE : View.VISIBLE
                emailVisibility = ((textUtilsIsEmptyMEmail) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Same rule for the caption: a null or empty mNote makes statusView GONE.
        if ((dirtyFlags & 0xc0L) != 0) {

                // read TextUtils.isEmpty(mNote)
                textUtilsIsEmptyMNote = TextUtils.isEmpty(mNote);
            if((dirtyFlags & 0xc0L) != 0) {
                if(textUtilsIsEmptyMNote) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


                // read TextUtils.isEmpty(mNote) ? View.GONE : View.VISIBLE
                noteVisibility = ((textUtilsIsEmptyMNote) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: mVerified true gives noteView ""; false or null gives mPhone, so a phone of
        // "123" appears in noteView.
        if ((dirtyFlags & 0xa2L) != 0) {

                // read safeUnbox(mVerified) ? "" : mPhone
                verifiedEmptyOrPhone = ((booleanUnboxMVerified) ? ("") : (mPhone));
        }
        // Example: with mPhone "123" and mName "Ann", true shows "123" in phoneView, and false or
        // null shows "Ann".
        if ((dirtyFlags & 0xaaL) != 0) {

                // read safeUnbox(mVerified) ? mPhone : mName
                verifiedPhoneOrName = ((booleanUnboxMVerified) ? (mPhone) : (mName));
        }

        // Each view write below runs only if one of its inputs changed or invalidate-all is set.
        // The avatar request, null included, goes to ImageBindingAdapter.clearImage.
        if ((dirtyFlags & 0x90L) != 0) {

                com.zalrelin.messenger.utils.ImageBindingAdapter.clearImage(this.avatarView, mAvatar);
        }
        // Text and visibility are written together, so an empty subtitle both clears and hides
        // nameView.
        if ((dirtyFlags & 0x84L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, mEmail);
                this.nameView.setVisibility(emailVisibility);
        }
        if ((dirtyFlags & 0xaaL) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneView, verifiedPhoneOrName);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, mNote);
                this.statusView.setVisibility(noteVisibility);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteView, verifiedEmptyOrPhone);
        }
        if ((dirtyFlags & 0x81L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailView, mStatus);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): expanded
        flag 2 (0x4L): subtitle
        flag 3 (0x8L): label
        flag 4 (0x10L): avatar
        flag 5 (0x20L): phone
        flag 6 (0x40L): caption
        flag 7 (0x80L): invalidate all
        flag 8 (0x100L): expanded false (empty or phone)
        flag 9 (0x200L): expanded true (empty or phone)
        flag 10 (0x400L): subtitle not empty
        flag 11 (0x800L): subtitle empty
        flag 12 (0x1000L): expanded false (phone or label)
        flag 13 (0x2000L): expanded true (phone or label)
        flag 14 (0x4000L): caption not empty
        flag 15 (0x8000L): caption empty
    flag mapping end*/
}
