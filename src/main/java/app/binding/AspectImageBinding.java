package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.ui.widgets.AspectRatioImageView;
import com.zalrelin.messenger.utils.FontUtils2;
import com.zalrelin.messenger.utils.ImageBindingAdapter;
import com.zalrelin.messenger.utils.ImageRequest;

/**
 * Binds visit_dialog_info_image_item: the info dialog's image, loaded from its link, over its
 * caption.
 */
public class AspectImageBinding extends VisitInfoImageItemBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = null;

    private final LinearLayout rootLayout;

    /**
     * 0x1 the image link, 0x2 the full rebind.
     */
    private long dirtyFlags = -1L;

    public AspectImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    private AspectImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (AspectRatioImageView) bindings[1]
            );
        this.image.setTag(null);
        this.title.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void setImageLink(String imageLink) {
        this.imageLink = imageLink;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String imageLink = this.imageLink;
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapter.clearImage(this.image,
                    imageLink == null || imageLink.isEmpty() ? null : ImageRequest.Companion.fromUrlPlain(imageLink));
        }
        if ((dirtyFlags & 0x2L) != 0) {
            FontUtils2.setFont(this.title, "roboto-regular");
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
