/*
 * Binds an avatar layout: a FrameLayout root, an avatar ImageView and a cancel view found by id.
 * The setters store recipient name, avatar request and description in the inherited fields, mark a
 * dirty bit and request a rebind. executeBindings later takes and clears those bits. Name,
 * description or a full invalidate rebuild the list handed to FontUtils2.updateItems on the root.
 * Avatar changes or a full invalidate pass the request to ImageBindingAdapter.clearImage.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;

import java.util.List;
import com.zalrelin.messenger.utils.FontUtils2;

public class AvatarCancelBinding extends ImageFieldsBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Only the cancel view is looked up by id; the root and avatar are tagged views that
     * mapBindings puts at indexes 0 and 1.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 2 of the bindings array becomes the cancel ImageView given to the superclass.
        sViewsWithIds.put(R.id.cancel, 2);
    }
    private final FrameLayout frameLayout;
    private final ImageView avatarView;

    /**
     * Bits used: 0x1 name, 0x2 avatar, 0x4 description, 0x8 full invalidate; the constructor's
     * invalidateAll replaces the all-ones start value with 0x8.
     */
    private long mDirtyFlags = -1L;

    public AvatarCancelBinding(DataBindingComponent bindingComponent, View root) {
        // The size of 3 must cover the highest index used, 2 for cancel.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, sViewsWithIds));
    }
    private AvatarCancelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0

            , (ImageView) bindings[2]
        );
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.avatarView = (ImageView) bindings[1];
        this.avatarView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Setting only 0x8 is enough, because every mask in executeBindings includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each known id is cast to its setter's type, so a wrong object type throws
        // ClassCastException; unknown ids return false.
        if (6 == variableId) {
            setRecipientName((String) variable);
        }
        else if (55 == variableId) {
            setAvatar((com.zalrelin.messenger.utils.ImageRequest) variable);
        }
        else if (74 == variableId) {
            setDescription((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setRecipientName(String RecipientName) {
        super.name = RecipientName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public void setAvatar(com.zalrelin.messenger.utils.ImageRequest Avatar) {
        super.attachment = Avatar;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    public void setDescription(String Description) {
        super.description = Description;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String recipientNameValue = name;
        com.zalrelin.messenger.utils.ImageRequest avatarValue = attachment;
        String descriptionValue = description;
        List items = null;

        // 0xd is name, description or invalidate; with only setAvatar called the flags are 0x2, so
        // this step is skipped.
        if ((dirtyFlags & 0xdL) != 0) {
            items = FontUtils2.emptyList(recipientNameValue, descriptionValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            FontUtils2.updateItems(this.frameLayout, items);
        }
        // 0xa is avatar or invalidate, so a name-only change (0x1) leaves the image alone.
        if ((dirtyFlags & 0xaL) != 0) {
            com.zalrelin.messenger.utils.ImageBindingAdapter.clearImage(this.avatarView, avatarValue);
        }
    }
}
