/*
 * Binds a row rooted at a LongPressConstraintLayout to LongPressRowBinding. The row holds an
 * avatar ImageView, three text views and a child container. Its one variable is an ImageRequest:
 * setImage stores it in imageModel, sets bit 0x1, notifies property id 2 and requests a rebind.
 * executeBindings then passes the current request and the avatar to ImageBindingAdapter.clearImage
 * whenever that bit or the full-invalidation bit 0x2 is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.ui.widgets.LongPressConstraintLayout;
import com.zalrelin.messenger.utils.ImageBindingAdapter;
import com.zalrelin.messenger.utils.ImageRequest;

public class LongPressItemBinding2 extends LongPressRowBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Four views are located by id. Only the root (slot 0) and the avatar (slot 1) are bound,
        // which is why those two are the only views whose tags are cleared.
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.epoxy_model_group_child_container, 3);
        sViewsWithIds.put(R.id.summary, 4);
        sViewsWithIds.put(R.id.subtitle, 5);
    }

    private long dirtyFlags = -1L;


    public LongPressItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }


    private LongPressItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the child container and slots 4 and 5 are the summary and the subtitle. They
        // are passed in the superclass's parameter order, not in slot order.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[3]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (LongPressConstraintLayout) bindings[0]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
        );
        this.avatar.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (2 == variableId) {
            setImage((ImageRequest) variable);
            return true;
        }
        return false;
    }

    public void setImage(@Nullable ImageRequest image) {
        this.imageModel = image;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // imageValue is null before any setImage call and whenever null is set, and it is passed
        // to clearImage as is.
        ImageRequest imageValue = imageModel;
        // The first pass after construction always takes this branch because invalidateAll set
        // 0x2, so clearImage runs once even if setImage is never called.
        if ((flags & 0x3L) != 0L) {
            ImageBindingAdapter.clearImage(this.avatar, imageValue);
        }
    }
}
