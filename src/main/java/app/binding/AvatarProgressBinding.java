/*
 * Binds an ImageRequest and an Integer to a layout made of a root ConstraintLayout, an image view
 * and a circular progress indicator. Each setter stores its value, sets a bit in the shared
 * dirtyFlags mask under the instance lock, notifies its id and requests a rebind. executeBindings
 * later takes and clears the mask and updates only the views whose bits are set. The image goes to
 * ImageBindingAdapter.clearImage together with the image view. The integer becomes the indicator's
 * progress and, through a below-100 test, its visibility. The constructor ends with invalidateAll,
 * so the first pass fills both views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public class AvatarProgressBinding extends ImageAvatarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdsIndex = null;

    @NonNull
    private final ConstraintLayout root;
    @NonNull
    private final CircularProgressIndicator progressIndicator;

    /**
     * Starts at -1, with every bit set, until the constructor's invalidateAll narrows it to 0x4.
     * Bit 0x1 marks the image, 0x2 marks the placeholder and 0x4 marks a full refresh.
     */
    private long dirtyFlags = -1;

    public AvatarProgressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns three slots: index 0 is the root ConstraintLayout, 1 is the image
        // view handed to the base class and 2 is the progress indicator.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdsIndex));
    }

    private AvatarProgressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
            @Nullable Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
        );
        this.imageView.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.progressIndicator = (CircularProgressIndicator) bindings[2];
        this.progressIndicator.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        // Zero was passed as the local field count, so no observable field is tracked and every
        // index falls to the default branch.
        switch (index) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for the two ids this layout uses; any other id is reported back as not
        // handled.
        if (54 == variableId) {
            setImage((com.zalrelin.messenger.utils.ImageRequest) variable);
        }
        else if (90 == variableId) {
            setPlaceholder((Integer) variable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public void setImage(@Nullable com.zalrelin.messenger.utils.ImageRequest iImage) {
        this.image = iImage;
        // The field is written before the lock, but the bit is set under it, so executeBindings
        // can read and clear the whole mask in one step.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public void setPlaceholder(@Nullable Integer iPlaceholder) {
        this.placeholderRes = iPlaceholder;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock, so a setter called while this pass runs sets
        // a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.zalrelin.messenger.utils.ImageRequest image = this.image;
        java.lang.Integer placeholderRes = this.placeholderRes;

        int androidxDatabindingViewDataBindingSafeUnboxPlaceholderRes = 0;
        int androidxDatabindingViewDataBindingSafeUnboxPlaceholderResInt0 = 0;
        int roomsOneCircularProgress = 0;
        boolean placeholderResInt100 = false;

        // Mask 0x6 means a placeholder change or a full refresh. safeUnbox turns a null
        // placeholder into 0. For example, 42 gives progress 42 and VISIBLE, 150 gives progress
        // 150 and GONE, and null gives progress 0 and VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {

                // read ViewDataBinding.safeUnbox(placeholderRes)
                androidxDatabindingViewDataBindingSafeUnboxPlaceholderRes = ViewDataBinding.safeUnbox(placeholderRes);


                // read ViewDataBinding.safeUnbox(placeholderRes) < 100
                placeholderResInt100 = (androidxDatabindingViewDataBindingSafeUnboxPlaceholderRes) < (100);
            if((dirtyFlags & 0x6L) != 0) {
                if(placeholderResInt100) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // read androidxDatabindingViewDataBindingSafeUnboxPlaceholderResInt0
            androidxDatabindingViewDataBindingSafeUnboxPlaceholderResInt0 = (androidxDatabindingViewDataBindingSafeUnboxPlaceholderRes);
            // read placeholderResInt100 ? View.VISIBLE : View.GONE
            roomsOneCircularProgress = (placeholderResInt100) ? (View.VISIBLE) : (View.GONE);
        }

        // Mask 0x5 means an image change or a full refresh, so a placeholder-only change (mask
        // 0x2) leaves the image view untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            com.zalrelin.messenger.utils.ImageBindingAdapter.clearImage(this.imageView, image);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.progressIndicator.setProgress(androidxDatabindingViewDataBindingSafeUnboxPlaceholderResInt0);
            this.progressIndicator.setVisibility(roomsOneCircularProgress);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the full-refresh bit left by invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the mask rather than adding to it; 0x4 alone is enough because both update
            // masks, 0x5 and 0x6, contain it.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

}
