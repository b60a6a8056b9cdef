/*
 * Binds a swipe row that has a delete image and a title text, and styles the title with a regular
 * font. mapBindings fills three slots: the root container at index 0 and the title at index 1 by
 * binding tag, and the delete view at index 2 through the id map built in the static block. Dirty
 * flags start at -1, invalidateAll sets bit 0x2, and executeBindings reads and clears them before
 * applying the font.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.utils.FontUtils2;

public class SwipeDeleteBinding extends VisitAutoCompleteItemBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Views without a binding tag are found by resource id; this entry places R.id.delete in
        // slot 2.
        viewIdMap.put(R.id.delete, 2);
    }

    // views
    private final LinearLayout deleteContainer;

    private long dirtyFlags = -1;

    public SwipeDeleteBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, includes, viewIdMap));
    }

    private SwipeDeleteBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The superclass receives slot 2 as the delete image and slot 1 as the title; either cast
        // throws if the layout changes those view types.
        super(component, view, 0, (android.widget.ImageView) bindings[2], // delete
                (android.widget.TextView) bindings[1] // titleView
        );
        this.deleteContainer = (LinearLayout) bindings[0];
        this.deleteContainer.setTag(null);
        // titleView is the superclass field filled from slot 1, so its tag is cleared here as
        // well.
        this.titleView.setTag(null);
        setRootTag(view);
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
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 35 is handled; setLabel stores the string in the inherited label field.
        if (35 == variableId) {
            setLabel((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 0x2 is set by invalidateAll, and the initial -1 also has it, so the font is applied
        // on the first bind and on each full rebind.
        if ((dirtyFlags & 0x2L) != 0) {
            FontUtils2.setFont(this.titleView, "roboto-regular");
        }
    }
}
