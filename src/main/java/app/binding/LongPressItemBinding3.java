/*
 * Concrete binding for a long-press list item that shows one image. setItem or setVariable stores
 * an ImageRequest, marks bit 0 dirty and requests a rebind. executeBindings later passes the
 * stored request to ImageBindingAdapter.clearImage for the image view. dirtyFlags is shared
 * between the setters and executeBindings under a lock on this binding. Bit 1 stands for a full
 * rebind set by invalidateAll, which the constructor calls so the first pass always binds the
 * image.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.ui.widgets.LongPressConstraintLayout;
import com.zalrelin.messenger.utils.ImageBindingAdapter;
import com.zalrelin.messenger.utils.ImageRequest;

public class LongPressItemBinding3 extends LongPressBinding2 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    private long dirtyFlags = -1L;

    static {
        includes = null;
        // Views listed here are found by id and placed at these slots; slots 0 and 1, the
        // container and the image, are located by their binding tags instead.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.name, 2);
        viewsWithIds.put(R.id.epoxy_model_group_child_container, 3);
        viewsWithIds.put(R.id.summary, 4);
        viewsWithIds.put(R.id.subtitle, 5);
    }


    public LongPressItemBinding3(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private LongPressItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (LongPressConstraintLayout) bindings[0]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        // Clear the binding tags that mapBindings used to locate the two tag-found views.
        this.image.setTag(null);
        this.container.setTag(null);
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
            dirtyFlags = 0b10L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the only one handled; the value must be an ImageRequest or null,
        // otherwise the cast throws ClassCastException.
        if (2 == variableId) {
            setItem((ImageRequest) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ImageRequest item) {
        this.stateHolder = item;
        synchronized (this) {
            dirtyFlags |= 0b1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ImageRequest item = this.stateHolder;

        // Mask 0b11 covers a new item (bit 0) and a full rebind (bit 1); for example, setItem
        // alone leaves 0b01, which still matches.
        if ((dirtyFlags & 0b11L) != 0) {

            ImageBindingAdapter.clearImage(this.image, item);
        }
    }
}
