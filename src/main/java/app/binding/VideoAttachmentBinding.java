/*
 * Binds video_attachment, a FrameLayout root with the thumbnail ImageView at index 1.
 * setImageRequest, or setVariable(55), stores the request, sets flag 0x1, notifies property 55 and
 * requests a rebind. executeBindings then hands the thumbnail and the stored request to
 * ImageBindingAdapter.clearImage when the request flag or the full-rebind flag is set. The
 * constructor calls invalidateAll, so the first pass runs with whatever request has been stored by
 * then, which may be null.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.utils.ImageBindingAdapter;
import com.zalrelin.messenger.utils.ImageRequest;

/**
 * Binds video_attachment: the still of a video attachment in a thread item, loaded from an image
 * request.
 * The request (variable 55, imageRequest) is kept on the binding so a rebind can reuse it.
 */
public class VideoAttachmentBinding extends androidx.databinding.ViewDataBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts NO_INCLUDE_MAP = null;

    /**
     * There is no id table, so mapBindings finds both views by the binding tags the layout puts on
     * them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final ImageView thumbnail;

    @Nullable
    protected ImageRequest mImageRequest;

    // 0x1: imageRequest, 0x2: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public VideoAttachmentBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the size of the bindings array: the root frame and the thumbnail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, NO_INCLUDE_MAP, sViewsWithIds));
    }

    private VideoAttachmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((FrameLayout) bindings[0]).setTag(null);
        this.thumbnail = (ImageView) bindings[1];
        // Clears the binding tag from the thumbnail once it has been mapped.
        this.thumbnail.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 55 is accepted. A value that is not an ImageRequest throws ClassCastException at
        // the cast.
        if (55 == variableId) {
            setImageRequest((ImageRequest) variable);
            return true;
        }
        return false;
    }

    public void setImageRequest(@Nullable ImageRequest ImageRequest) {
        this.mImageRequest = ImageRequest;
        synchronized(this) {
            // ORing keeps a full-rebind flag that has not run yet.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Nullable
    public ImageRequest getImageRequest() {
        return mImageRequest;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3 covers both flags. Example: just after construction the flags are 0x2, so clearImage
        // runs, with a null request unless setImageRequest was called before the pass.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapter.clearImage(this.thumbnail, mImageRequest);
        }
    }

    @NonNull
    public static VideoAttachmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The type argument lets inflateInternal return a VideoAttachmentBinding with no cast.
        return androidx.databinding.ViewDataBinding.<VideoAttachmentBinding>inflateInternal(inflater, R.layout.video_attachment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
