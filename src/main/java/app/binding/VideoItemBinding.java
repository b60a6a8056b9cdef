/*
 * Binds a name string and an image request onto a video row. The avatar image and title text
 * belong to the AvatarRowBinding parent, and a play image and a progress bar are found by id.
 * Setters raise bits in mDirtyFlags and request a rebind, and executeBindings takes and clears
 * those bits and updates only the matching views. The image goes through
 * ImageBindingAdapter.clearImage and the name through the standard text adapter, and the
 * constructor's invalidateAll makes the first pass do both.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;

@SuppressWarnings("unchecked")
public class VideoItemBinding extends AvatarRowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.play, 3);
        // The play and progress views have ids but no expressions, so they are mapped to slots 3
        // and 4.
        sViewsWithIds.put(R.id.progressBar, 4);

    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    private long mDirtyFlags = -1L;
    public VideoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root 0, avatar image 1, title 2, play 3 and progress 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private VideoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            );
        this.avatarImage.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // One id sets the name and the other the avatar; anything else returns false.
        if (79 == variableId) {
            setName((java.lang.String) variable);
        }
        else if (55 == variableId) {
            setAvatar((com.zalrelin.messenger.utils.ImageRequest) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAvatar(@Nullable com.zalrelin.messenger.utils.ImageRequest Avatar) {
        // The image request is stored in avatarData. Bit 0x2 pairs with the 0x6 mask, which
        // reapplies the image.
        this.avatarData = Avatar;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable java.lang.String Name) {
        this.name = Name;
        synchronized(this) {
            // Bit 0x1 pairs with the 0x5 mask, which rewrites the title.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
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
                // The full-refresh bit 0x4 lies in both masks, so the first pass updates both the
                // image and the title.
                mDirtyFlags = 0x4L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing inside the lock means a setter that runs mid-pass leaves its bit for the
            // next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // name
        java.lang.String name = null;
        // avatar
        com.zalrelin.messenger.utils.ImageRequest avatar = null;


        name = this.name;
        avatar = this.avatarData;



        // Example: setName alone gives flags 0x1. Since 0x1 & 0x6 is zero the image is left
        // untouched, while 0x1 & 0x5 rewrites the title.
        if ((dirtyFlags & 0x6L) != 0) {
                com.zalrelin.messenger.utils.ImageBindingAdapter.clearImage(this.avatarImage, avatar);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, name);
        }
    }
    /* flag mapping
        flag 0 (0x1L): name
        flag 1 (0x2L): avatar
        flag 2 (0x4L): null
    flag mapping end*/
}
