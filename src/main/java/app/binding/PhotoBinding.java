/*
 * Binds a full-screen image layout: a FrameLayout root holding a PhotoView and a
 * MaterialProgressBar, passed to the FullScreenImageBinding constructor. One string variable, id
 * 35, is accepted and kept in the inherited imageUrl field. invalidateAll sets bit 0x2 and
 * requests a rebind, while executeBindings only clears the flags, so a bind pass leaves the views
 * unchanged.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrelin.messenger.R;

public class PhotoBinding extends FullScreenImageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The image and the progress bar are found by id into slots 1 and 2; the root is slot 0.
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(com.zalrelin.messenger.R.id.progress, 2);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;

    /**
     * Starts at -1 until the constructor's invalidateAll sets 0x2.
     */
    private long dirtyFlags = -1L;
    public PhotoBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of 3 covers slots 0 through 2.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PhotoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.github.chrisbanes.photoview.PhotoView) bindings[1]
                , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[2]
                );
        // The root must be a FrameLayout, or this cast throws ClassCastException.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 35 is accepted, as the image URL; other ids return false.
        if (35 == variableId) {
            setImageUrl((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setImageUrl(@Nullable String ImageUrl) {
        // Assigns the field without marking the binding dirty or requesting a rebind.
        this.imageUrl = ImageUrl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to bind, so the pass only zeroes the flags.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
