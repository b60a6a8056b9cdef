/*
 * Binds a web view screen (a root RelativeLayout, a toolbar and a FrameLayout in slots 0 to 2)
 * without pushing any value to a view. setTitle stores the title in titleText only. invalidateAll
 * sets bit 0x2 and requests a rebind, and executeBindings just clears the flags.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.zalrelin.messenger.R;

public class WebViewLayoutBinding extends PublicProfileBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final android.util.SparseIntArray viewsWithIds;
    private long mDirtyFlags = -1;

    public WebViewLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are 3 slots: 0 is the root, and 1 and 2 are the toolbar and the web view container
        // found through viewsWithIds.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3,
                includedLayouts, viewsWithIds));
    }

    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(com.zalrelin.messenger.R.id.webView, 2);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean result = true;
        switch(variableId) {
        // Variable id 35 is the title.
        case 35 :
            setTitle((String) value);
            break;
        default :
            result = false;
            break;
        }
        return result;
    }
    /**
     * Only stores the value: no dirty bit is raised and no rebind is requested.
     */
    public void setTitle(String Title) {
        this.titleText = Title;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags makes hasPendingBindings return false after one pass.
            mDirtyFlags = 0;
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private WebViewLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RelativeLayout) bindings[0], (Toolbar) bindings[1], (FrameLayout) bindings[2]);
        // Clears the root's lookup tag; invalidateAll then schedules the first pass.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
