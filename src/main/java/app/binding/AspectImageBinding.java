/*
 * Loads an image link into an aspect-ratio image view through ImageBindingAdapter.loadImage
 * whenever the link changes or the binding is fully invalidated, while the caption view is left
 * for the caller to fill directly.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.ui.widgets.AspectRatioImageView;
import com.zalrelin.messenger.utils.ImageBindingAdapter;

/**
 * Binding of visit_dialog_info_image_item: the caption is set by the caller, the image link is
 * bound by loading it into the image.
 */
public class AspectImageBinding extends VisitInfoImageItemBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.title, 2);
    }

    // flag 0 (0x1L): imageLink; flag 1 (0x2L): null
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AspectImageBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root layout, 1 the tagged image, 2 the title found by its id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
    }

    private AspectImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (AspectRatioImageView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        // The image's tag, which mapBindings matched on, is cleared once its slot is filled.
        this.image.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setImageLink(String imageLink) {
        this.imageLink = imageLink;
        // The bit is set under the same lock executeBindings uses to read and zero the flags, so a
        // change that comes in during a rebind stays pending for the next one.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the link can only be set through setImageLink.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3 covers a new link (0x1) and a full rebind (0x2); after invalidateAll alone, 0x2 &
        // 0x3 is nonzero, so the current link, null included, is passed to loadImage again.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapter.loadImage(this.image, imageLink);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
