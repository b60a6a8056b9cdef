/*
 * Binds a layout made of a ScrollView root with one TextView inside, passing both views to
 * ScrollTextBinding. Both views are found by binding tags, so no id map is needed. The one binding
 * step sets the regular font on the text when invalidateAll has set bit 2. setMessage stores the
 * string given for variable id 35.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.utils.FontUtils2;

public class ScrollMessageBinding extends ScrollTextBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts noIncludes = null;
        includes = noIncludes;
        // No view is located by id, so mapBindings gets a null map and two slots.
        viewsWithIds = null;
    }

    public ScrollMessageBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, includes, viewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object obj) {
        // Any other id returns false.
        if (35 == variableId) {
            setMessage((String) obj);
            return true;
        }
        return false;
    }

    public void setMessage(String str) {
        this.text = str;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 2 comes only from invalidateAll, so the font is applied on the first pass and after
        // each full invalidation.
        if ((flags & 2) != 0) {
            FontUtils2.setFont(this.emptyText, "roboto-regular");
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

    private ScrollMessageBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ScrollView) bindings[0], (TextView) bindings[1]);
        // Starts with every bit set; invalidateAll below narrows the word to 2.
        this.dirtyFlags = -1L;
        // Tags on the scroll root and its text view are cleared once mapBindings has located them.
        this.emptyParent.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
