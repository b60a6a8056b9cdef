/*
 * Binds an ImageRequest item to an avatar image inside a FrameLayout that also holds done and
 * cancel image views. setItem stores the item, sets dirty bit 0x1, notifies property 55 and
 * requests a rebind; invalidateAll sets bit 0x2 instead. executeBindings takes and clears the
 * flags under the lock. If either bit is set, it passes the avatar and the item to
 * ImageBindingAdapter.clearImage. setVariable is the generic entry point and forwards id 55 to
 * setItem.
 */
package app.binding;

import android.view.View;

public class ImageActionBindingImpl extends ImagePairBinding2  {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalrelin.messenger.R.id.done, 2);
        // Slots 2 and 3 hold the done and cancel views; slots 0 and 1 are the root frame and
        // avatar, so mapBindings is asked for four slots.
        sViewsWithIds.put(com.zalrelin.messenger.R.id.cancel, 3);
    }
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout rootFrame;
    @androidx.annotation.NonNull
    private final com.makeramen.roundedimageview.RoundedImageView avatarImage;
    // bits of values still to bind; -1 until the first invalidateAll()
    private long dirtyFlags = -1L;

    public ImageActionBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent component, @androidx.annotation.NonNull View root) {
        this(component, root, androidx.databinding.ViewDataBinding.mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }
    private ImageActionBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // The superclass receives the cancel view (slot 3) before the done view (slot 2).
        super(component, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.avatarImage = (com.makeramen.roundedimageview.RoundedImageView) bindings[1];
        this.avatarImage.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first pass calls clearImage even if setItem is never called; the
        // item is then null.
        invalidateAll();
    }

    @Override
    public void setItem(@androidx.annotation.Nullable com.zalrelin.messenger.utils.ImageRequest Item) {
        this.item = Item;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 from invalidateAll, so both causes are handled by one
            // pass.
            dirtyFlags |= 0x1L;
        }
        // Tells listeners the item property changed; setVariable uses the same id to select
        // setItem.
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (55 == variableId) {
            setItem((com.zalrelin.messenger.utils.ImageRequest) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setItem during the pass sets a fresh bit and
        // schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.zalrelin.messenger.utils.ImageRequest item = this.item;
        // Mask 0x3 covers both bits. After setItem alone the flags are 0x1, and 0x1 & 0x3 = 0x1;
        // after invalidateAll they are 0x2. Either way the adapter runs.
        if ((dirtyFlags & 0x3L) != 0) {
            com.zalrelin.messenger.utils.ImageBindingAdapter.clearImage(this.avatarImage, item);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @androidx.annotation.Nullable Object variable, int bindingLocal) {
        return false;
    }
}
