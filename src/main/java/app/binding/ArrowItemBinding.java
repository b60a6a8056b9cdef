/*
 * Loads an ImageRequest into a conversation banner's icon on the data-binding rebind cycle.
 * setModel or invalidateAll marks a bit in mDirtyFlags and requests a rebind, and executeBindings
 * later takes and clears those bits under the lock and loads the image once.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.utils.ImageRequest;

/**
 * Binding of item_message_banner (banner and profile attachments in a conversation): the model's
 * image is loaded into the icon.
 */
public class ArrowItemBinding extends ConversationItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @NonNull
    private static final SparseIntArray sViewsWithIds;
    static {
        // mapBindings fills slot 0 with the root and slots 1 to 5 with the views found by these
        // ids, and the private constructor casts them in that order, hence the slot count of 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.primaryText, 4);
        sViewsWithIds.put(R.id.secondaryText, 5);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x2, the
     * full-rebind bit; 0x1 marks a new model.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ArrowItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ArrowItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (ConstraintLayout) bindings[2],
                (ImageView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // Any variable id is accepted: a null or ImageRequest value goes to setModel and true is
        // returned, while any other type returns false and leaves the model unchanged.
        if (variable == null || variable instanceof ImageRequest) {
            setModel((ImageRequest) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable ImageRequest model) {
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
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
        // The 0x3 mask covers a new model (0x1) and a full rebind (0x2); when model is null
        // nothing is loaded and the icon keeps what it showed before.
        if ((dirtyFlags & 0x3L) != 0 && model != null) {
            model.loadInto(icon);
        }
    }
}
