/*
 * Holds typed references to a zoomable PhotoView, a progress bar and a row with cancel and select
 * image views, all found in one mapBindings pass. Its one variable, an image URL string, is stored
 * by setImageUrl without marking anything dirty. executeBindings has no expressions to apply and
 * only clears the flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import com.zalrelin.messenger.R;

public class PhotoItemBinding extends ImageFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts NO_INCLUDES = null;
    private static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.image, 1);
        viewIdToIndex.put(com.zalrelin.messenger.R.id.progress, 2);
        viewIdToIndex.put(com.zalrelin.messenger.R.id.selectParent, 3);
        viewIdToIndex.put(com.zalrelin.messenger.R.id.cancel, 4);
        viewIdToIndex.put(com.zalrelin.messenger.R.id.select, 5);
    }

    // views
    private final FrameLayout rootLayout;
    // runtime variables
    private long mDirtyFlags = -1L;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts only id 35; a non-String value fails the cast.
        if (35 == variableId) {
            setImageUrl((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

	public void setImageUrl(String ImageUrl) {
		this.imageUrl = ImageUrl;
	}

    public PhotoItemBinding(DataBindingComponent bindingComponent, View root) {
        // Uses six slots: the root FrameLayout at 0 by tag, and the image, progress, selection
        // row, cancel and select views at 1 to 5 by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, NO_INCLUDES, viewIdToIndex));
    }
    private PhotoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (PhotoView) bindings[1]
            , (MaterialProgressBar) bindings[2]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[3]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the root's binding tag; invalidateAll then requests the first pass.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
