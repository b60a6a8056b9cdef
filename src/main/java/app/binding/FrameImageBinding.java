/*
 * Binds a FrameLayout holding an image and a cancel ImageView. The cancel view goes to the parent
 * binding, while the frame and image are kept in private fields. setPhoto stores an ImageRequest,
 * sets dirty bit 0x1 and requests a rebind. Each pass that sees bit 0x1 or the invalidation bit
 * 0x2 hands the current request to ImageBindingAdapter.clearImage for the image view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.utils.ImageBindingAdapter;

public class FrameImageBinding extends AvatarPickerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cancel, 2);
    }
    /**
     * Slot 0, the root of the layout.
     */
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    /**
     * Slot 1, the view the photo request is passed with.
     */
    @NonNull
    private final android.widget.ImageView imageView;

    // dirty bits of pending rebinds
    private long dirtyFlags = -1;

    public FrameImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FrameImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (55 == variableId) {
            setPhoto((com.zalrelin.messenger.utils.ImageRequest) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read after the lock is released, so the value used is whatever mPhoto holds at this
        // point of the pass.
        com.zalrelin.messenger.utils.ImageRequest photo = mPhoto;
        // Flags of 0x2 after construction, or 0x1 after setPhoto, both pass the 0x3 mask. A null
        // photo is passed through as is.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapter.clearImage(this.imageView, photo);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setPhoto(@Nullable com.zalrelin.messenger.utils.ImageRequest photo) {
        // Any value, including null or the same request again, sets bit 0x1 and so triggers a
        // pass.
        this.mPhoto = photo;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

}
