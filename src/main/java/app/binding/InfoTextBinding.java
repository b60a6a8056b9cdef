/*
 * Binds a small info layout inside a FrameLayout root. A tagged title view in slot 1 and an
 * ImageView found by id in slot 2 are passed to SavedComposerHeaderBinding. Its only binding work
 * is setting the medium font on the title, which happens when invalidateAll has set bit 2.
 * setVariable with id 35 stores a string through setLabel.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.utils.FontUtils2;

import com.zalrelin.messenger.R;

public class InfoTextBinding extends SavedComposerHeaderBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;
    private final FrameLayout frame;

    static {
        ViewDataBinding.IncludedLayouts noIncludes = null;
        includes = noIncludes;
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // The image view is located by its id rather than by a binding tag.
        sparseIntArray.put(R.id.info, 2);
    }

    public InfoTextBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includes, viewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object obj) {
        // Any id other than 35 is rejected with false.
        if (35 == variableId) {
            setLabel((String) obj);
            return true;
        }
        return false;
    }

    public void setLabel(String str) {
        this.label = str;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long flags;
        // The word is read and cleared under the lock, so a rebind requested meanwhile is kept for
        // the next pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 2 comes only from invalidateAll, so the font is set on the first pass and after each
        // full invalidation.
        if ((flags & 2) != 0) {
            FontUtils2.setFont(this.titleView, "roboto-medium");
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    private InfoTextBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ImageView) bindings[2], (TextView) bindings[1]);
        // Starts with every bit set; invalidateAll below stores 2 and requests the first binding
        // pass.
        this.dirtyFlags = -1L;
        // The root in slot 0 is kept locally. Its tag and the title's are cleared, removing the
        // markers mapBindings relied on.
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.frame = frameLayout;
        frameLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
