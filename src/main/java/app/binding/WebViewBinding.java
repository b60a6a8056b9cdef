/*
 * Binds a constraint layout that includes a toolbar layout alongside a web frame, a web view and a
 * progress bar, and drives the included toolbar binding as a child. The toolbar is both a
 * contained binding and observed field 0, so invalidateAll, hasPendingBindings and executeBindings
 * each act on it along with this binding's own flags. The URL variable is only kept in a field; no
 * view is updated from it here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;

/**
 * Web viewer
 */
public class WebViewBinding extends WebBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The toolbar layout is included in the root at index 0 and occupies slot 1 of the mapped
        // array.
        sIncludes.setIncludes(0, new String[]{"toolbar_lightning"},
                new int[]{1}, new int[]{R.layout.toolbar_lightning});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webFrame, 2);
        sViewsWithIds.put(R.id.webview, 3);
        sViewsWithIds.put(R.id.progress, 4);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public WebViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private WebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observed field count; the toolbar at slot 1 becomes local field 0.
        super(bindingComponent, root, 1
                , (ToolbarBinding6) bindings[1]
                , (ContentLoadingProgressBar) bindings[4]
                , (FrameLayout) bindings[2]
                , (WebView) bindings[3]
        );
        // Routes the toolbar's rebind requests through this binding and relies on the toolbar
        // field already set by the super call.
        this.setContainedBinding(this.toolbar);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar also counts as pending here.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 replaces any pending bits; the toolbar is invalidated as well.
            mDirtyFlags = 4;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarBinding6) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarBinding6 Toolbar, int fieldId) {
        // Only field id 0 marks bit 0x1; returning true asks the base class for a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 35 is accepted; any other id returns false.
        if (35 == variableId) {
            setUrl((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUrl(@Nullable String Url) {
        this.url = Url;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Executes the toolbar's pending bindings within this pass.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
}
