/*
 * Hands a bound ImageRequest to ImageBindingAdapter.clearImage together with the image view.
 * setModel stores the model, notifies property 55 for observers and requests a rebind, and
 * executeBindings makes the call once per pending batch.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.utils.ImageBindingAdapter;
import com.zalrelin.messenger.utils.ImageRequest;

/**
 * Binding of item_clinic_image: the model's image request is loaded into the image. Bit 0x1 marks
 * the model as changed and bit 0x2 is a full rebind.
 */
public class AvatarBinding extends ImageItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public AvatarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the image at 1, found by its tag since no ids are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private AvatarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        this.image.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setModel(@Nullable ImageRequest Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 55 is the model, matching the id setModel notifies; a value of another type
        // under 55 fails the cast.
        if (55 == variableId) {
            setModel((ImageRequest) variable);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The call runs when 0x1 or 0x2 is pending and passes the model as it is, null included;
        // for example, invalidateAll alone leaves 0x2, and 0x2 & 0x3 is nonzero.
        ImageRequest model = this.model;
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapter.clearImage(this.image, model);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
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
}
