/*
 * Binds a contact-list screen layout in which imageView is the only view this class updates, fed
 * from an ImageRequest. setViewState stores the request in the inherited user field, raises bit
 * 0x2 and requests a rebind. invalidateAll sets 0x8, and executeBindings hands the request to
 * ImageBindingAdapter.clearImage when either bit is set. setName and setSubtitle only store
 * strings in title and subtitle, and no code in this class reads them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.utils.ImageBindingAdapter;
import com.zalrelin.messenger.utils.ImageRequest;

public class ConversationListBinding extends ContactListBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final android.util.SparseIntArray viewsWithIds;
    /**
     * The bits used are 0x2 for the view state and 0x8 for a full refresh.
     */
    private long mDirtyFlags = -1;

    public ConversationListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are 13 slots: 0 is the root content layout, 1 is the image view, and 2 to 12 are
        // the id-only views mapped in the static block.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 13,
                includedLayouts, viewsWithIds));
    }

    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.realShadow, 2);
        viewsWithIds.put(R.id.motionLayout, 3);
        viewsWithIds.put(R.id.topToolbar, 4);
        viewsWithIds.put(R.id.toolbarName, 5);
        viewsWithIds.put(R.id.toolbarSubtitle, 6);
        viewsWithIds.put(R.id.name, 7);
        viewsWithIds.put(R.id.status, 8);
        viewsWithIds.put(R.id.subtitle, 9);
        viewsWithIds.put(R.id.progress, 10);
        viewsWithIds.put(R.id.list, 11);
        viewsWithIds.put(R.id.compatShadow, 12);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean result = true;
        switch(variableId) {
        // Variable ids are 79 for the name, 9 for the view state (an ImageRequest) and 106 for the
        // subtitle.
        case 79 :
            setName((String) value);
            break;
        case 9 :
            setViewState((ImageRequest) value);
            break;
        case 106 :
            setSubtitle((String) value);
            break;
        default :
            result = false;
            break;
        }
        return result;
    }
    public void setViewState(ImageRequest viewState) {
        this.user = viewState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Only stores the value: no dirty bit is raised and no rebind is requested, so no view is
     * redrawn by this call.
     */
    public void setName(String Name) {
        this.title = Name;
    }
    public void setSubtitle(String Subtitle) {
        this.subtitle = Subtitle;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ImageRequest image = user;
        // Mask 0xa is bit 0x2 or bit 0x8. Example: the constructor's invalidateAll leaves 0x8, so
        // the first pass passes the current request, possibly null, to clearImage.
        if ((dirtyFlags & 0xaL) != 0) {
            ImageBindingAdapter.clearImage(this.imageView, image);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ConversationListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is fixed by the base constructor. Each cast must match the view type
        // at that slot or a ClassCastException is thrown.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (View) bindings[12], (EpoxyRecyclerView) bindings[11],
                (ConstraintLayout) bindings[0], (Space) bindings[3], (TextView) bindings[7],
                (ContentLoadingProgressBar) bindings[10], (View) bindings[2], (TextView) bindings[8],
                (TextView) bindings[9], (TextView) bindings[5], (TextView) bindings[6], (Toolbar) bindings[4]);
        this.imageView.setTag(null);
        // The root content layout gets the string tag "parent" instead of null, so that tag value
        // stays readable by other code.
        this.contentLayout.setTag("parent");
        setRootTag(root);
        // Sets bit 0x8 so the first pass pushes the image request.
        invalidateAll();
    }
}
