/*
 * Binds a layout with a name TextView and a CheckBox to two values, an Entity and a selected flag.
 * setEntity and setSelected store the value, set bit 0x1 or 0x2 and request a rebind.
 * invalidateAll replaces the flags with 0x4. executeBindings reads both values once and updates
 * only the views whose bit, or the full-rebind bit, is set. setVariable accepts no id, so values
 * reach the binding only through the typed setters.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.communication.network.responses.Entity;

/**
 * Binds item_member: one organization member in the new-team-thread picker. The entity variable
 * fills the name; the selected variable checks the box.
 */
public class ItemMemberBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final TextView name;
    @NonNull
    public final CheckBox checkbox;

    @Nullable
    protected Entity mEntity;
    protected boolean mSelected;

    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.checkbox, 2);
    }

    public ItemMemberBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the name at 1 and the checkbox at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemMemberBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0);
        this.name = (TextView) bindings[1];
        this.checkbox = (CheckBox) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.item_member, parent, attachToParent);
    }

    @NonNull
    public static ItemMemberBinding bind(@NonNull View root) {
        return androidx.databinding.DataBindingUtil.bind(root);
    }

    @Nullable
    public Entity getEntity() {
        return mEntity;
    }

    public void setEntity(@Nullable Entity entity) {
        // The value is stored before the dirty bit is set, so the rebind it schedules sees the new
        // entity.
        this.mEntity = entity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public boolean getSelected() {
        return mSelected;
    }

    public void setSelected(boolean selected) {
        // Sets bit 0x2 so only the checkbox is touched on the next rebind, unless other bits are
        // already pending.
        this.mSelected = selected;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 alone means a full rebind; it passes both masks in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both values are read into locals once, so each view update in this pass uses the same
        // snapshot.
        Entity entity = mEntity;
        boolean selected = mSelected;
        // Mask 0x5 is the entity bit or the full-rebind bit. Example: after setSelected alone the
        // flags are 0x2, and 0x2 & 0x5 = 0, so the name is left as is. A null entity sets the name
        // text to null.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, entity != null ? entity.getDisplayName() : null);
        }
        // Mask 0x6 is the selected bit or the full-rebind bit; after setEntity alone the flags are
        // 0x1, and 0x1 & 0x6 = 0, so the checkbox keeps its state.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkbox, selected);
        }
    }
}
