/*
 * Binds a call row: the entity's display name goes to nameView, the user image request goes to
 * avatarView, and four text views receive a fixed font. Each setter raises its own dirty bit
 * (entity 0x1, user 0x2) and requests a rebind. invalidateAll sets 0x4, which every block in
 * executeBindings also accepts, so the first pass after construction applies all values.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.communication.network.responses.Entity;
import com.zalrelin.messenger.utils.FontUtils2;
import com.zalrelin.messenger.utils.ImageBindingAdapter;
import com.zalrelin.messenger.utils.ImageRequest;

public class CallControlsBinding extends EntityRowsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final android.util.SparseIntArray viewsWithIds;
    /**
     * The bits are 0x1 for entity, 0x2 for user and 0x4 for a full refresh. The -1 start is
     * replaced by 0x4 in the constructor.
     */
    private long mDirtyFlags = -1;

    private final android.widget.ImageView avatarView;
    private final android.widget.TextView detailView;
    private final TextView durationView;
    private final TextView nameView;
    private final TextView statusView;

    public CallControlsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are 8 slots: 0 is the root layout, 1 to 5 are the image and text views, and 6 and
        // 7 are the two call button containers from viewsWithIds.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8,
                includedLayouts, viewsWithIds));
    }

    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.endCall, 6);
        viewsWithIds.put(R.id.acceptCall, 7);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean result = true;
        switch(variableId) {
        // Variable ids are 45 for the entity and 9 for the user. Any other id returns false,
        // telling the caller that the value was not applied.
        case 45 :
            setEntity((Entity) value);
            break;
        case 9 :
            setUser((ImageRequest) value);
            break;
        default :
            result = false;
            break;
        }
        return result;
    }
    @Override
    public void setUser(ImageRequest User) {
        this.user = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setEntity(Entity Entity) {
        this.entity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and resets the flags in one locked step, so a setter running concurrently
            // lands in the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Entity entity = this.entity;
        ImageRequest user = this.user;
        String entityDisplayName = null;

        // Mask 0x5 is the entity bit or a full refresh. A null entity leaves the name null, so
        // nameView is given null rather than keeping an older name.
        if ((dirtyFlags & 0x5L) != 0) {
            if (entity != null) {
                entityDisplayName = entity.getDisplayName();
            }
        }
        // Mask 0x6 is the user bit or a full refresh. The current request, which may be null, is
        // handed to clearImage together with the avatar view.
        if ((dirtyFlags & 0x6L) != 0) {
            ImageBindingAdapter.clearImage(this.avatarView, user);
        }
        // Fonts are applied only on a full refresh, not on each entity or user change.
        if ((dirtyFlags & 0x4L) != 0) {
            FontUtils2.setFont(this.detailView, "roboto-regular");
            FontUtils2.setFont(this.durationView, "roboto-regular");
            FontUtils2.setFont(this.nameView, "roboto-regular");
            FontUtils2.setFont(this.statusView, "roboto-regular");
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, entityDisplayName);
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private CallControlsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the two button containers (slots 7 and 6) and the root (slot 0) to the base class
        // in the order its constructor expects.
        super(bindingComponent, root, 0, (LinearLayout) bindings[7], (LinearLayout) bindings[6], (LinearLayout) bindings[0]);
        // Each view with a binding expression is cast from its slot and has its lookup tag
        // cleared.
        this.avatarView = (ImageView) bindings[1];
        this.avatarView.setTag(null);
        this.detailView = (TextView) bindings[2];
        this.detailView.setTag(null);
        this.durationView = (TextView) bindings[3];
        this.durationView.setTag(null);
        this.nameView = (TextView) bindings[4];
        this.nameView.setTag(null);
        this.statusView = (TextView) bindings[5];
        this.statusView.setTag(null);
        this.endLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 so the first pass applies the fonts, the avatar and the name.
        invalidateAll();
    }
}
