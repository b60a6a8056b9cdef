/*
 * Binds a contact-detail screen: a name string, an avatar ImageRequest and a description string go
 * into labels and an avatar view, and an included header binding is driven alongside. Each setter
 * stores its value, sets its own dirty bit and schedules a rebind, while invalidateAll sets the
 * 0x10 full-pass bit and also invalidates the included binding. executeBindings clears the flags
 * under the lock, updates only the views whose bit or the full-pass bit is set, and finally runs
 * the included binding's pending work. hasPendingBindings reports work pending in either this
 * binding or the included one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.utils.ImageRequest;

public class ContactDetailBinding2 extends ContactDetailBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // IncludedLayouts covers 20 slots; the contact_detail_header include sits inside view slot
        // 1, and its binding lands in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, new String[] {"contact_detail_header"}, new int[] {7}, new int[] {R.layout.contact_detail_header});
        sViewsWithIds = new SparseIntArray();
        // Views found by id take slots 8 to 19; slots 0 to 6 are filled from the layout's binding
        // tags.
        sViewsWithIds.put(R.id.top_inset_guideline, 8);
        sViewsWithIds.put(R.id.bottom_inset_guideline, 9);
        sViewsWithIds.put(R.id.start_inset_guideline, 10);
        sViewsWithIds.put(R.id.end_inset_guideline, 11);
        sViewsWithIds.put(R.id.realShadow, 12);
        sViewsWithIds.put(R.id.topToolbar, 13);
        sViewsWithIds.put(R.id.middleGuideLine, 14);
        sViewsWithIds.put(R.id.status, 15);
        sViewsWithIds.put(R.id.nameStatusBarrier, 16);
        sViewsWithIds.put(R.id.progress, 17);
        sViewsWithIds.put(R.id.lists, 18);
        sViewsWithIds.put(R.id.compatShadow, 19);
    }

    // Bit flags marking which bindings still have to be applied.
    private long dirtyFlags = -1;

    public ContactDetailBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ContactDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for the included header binding, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (ImageView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (View) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.fragment.app.FragmentContainerView) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[1]
            , (ButtonGroupBinding) bindings[7]
            , (TextView) bindings[5]
            , (androidx.constraintlayout.widget.Barrier) bindings[16]
            , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[17]
            , (View) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (TextView) bindings[15]
            , (TextView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[13]
            );
        this.avatarView.setTag(null);
        // motionContainer, nameLabel and addressLabel get fixed string tags instead of null, so
        // those three keep a tag after binding while the others are cleared.
        this.motionContainer.setTag("parent");
        // Marking the include as contained routes its rebind requests through this binding.
        setContainedBinding(this.motionLayout);
        this.nameLabel.setTag("name");
        this.phoneLabel.setTag(null);
        this.swipeContainer.setTag(null);
        this.addressLabel.setTag("name");
        this.editLabel.setTag(null);
        setRootTag(root);
        this.invalidateAll();

    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x10 is "all"; 0x2 name, 0x4 avatar, 0x8 description, 0x1 a header change.
            dirtyFlags = 16L;
        }
        // The included binding is invalidated too, so a full pass also refreshes everything inside
        // the header.
        this.motionLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because this binding's
        // executeBindings is what runs it.
        if (motionLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        switch (mLocalFieldId) {
            case 0 :
                return onChangeHeader((ButtonGroupBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(ButtonGroupBinding Header, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Variable ids must match the generated BR constants; 79 name, 9 avatar, 106
            // email.
            if (79 == variableId) {
                // Each cast is checked only by Java itself, so a value of the wrong type for an id
                // throws ClassCastException.
                setName((String) variable);
            }
            else if (9 == variableId) {
                setAvatar((ImageRequest) variable);
            }
            else if (106 == variableId) {
                setDescription((String) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setAvatar(ImageRequest Avatar) {
        this.mAvatar = Avatar;
        synchronized(this) {
            // Example: setAvatar sets 0x4; 0x4 & 0x14 is nonzero, so the avatar is reloaded, while
            // 0x4 & 0x12 and 0x4 & 0x18 are zero, so neither pair of labels is touched.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setName(String Name) {
        this.mName = Name;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Override
    public void setDescription(String Description) {
        this.mDescription = Description;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String nameValue = mName;
        com.zalrelin.messenger.utils.ImageRequest avatarSourceValue = mAvatar;
        java.lang.String emailValue = mDescription;
        // Mask 0x14 is the avatar bit 0x4 plus the full-pass bit 0x10; masks 0x12 and 0x18 pair
        // the name and description bits with the full-pass bit in the same way.
        if ((dirtyFlags & 0x14L) != 0) {
            com.zalrelin.messenger.utils.ImageBindingAdapter.clearImage(this.avatarView, avatarSourceValue);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameLabel, nameValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressLabel, nameValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneLabel, emailValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editLabel, emailValue);
        }
        // The included binding runs after this binding's own views, whether or not any local bit
        // was set.
        ViewDataBinding.executeBindingsOn(motionLayout);
    }
}
