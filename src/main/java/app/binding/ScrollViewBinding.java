/*
 * Binds a layout whose root is a ScrollView and which contains a TextView and a LinearLayout found
 * by R.id.images. A title variable is accepted through setVariable. setTitle only stores the
 * value: it sets no dirty bit and requests no rebind, and executeBindings never reads title. The
 * only work executeBindings does is apply a font, and it does so when bit 0x2 is set, which
 * happens only through invalidateAll. Flags are read and cleared under the object's lock.
 */
package app.binding;

import android.view.View;

import com.zalrelin.messenger.R;

public class ScrollViewBinding extends VisitDialogInfoBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewIds;
    static {
        includedLayouts = null;
        // Maps R.id.images to slot 2 so mapBindings places that view at bindings[2]. Views located
        // by tag fill the other slots.
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.images, 2);
    }
    private final android.widget.ScrollView scrollView;

    public ScrollViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings returns three slots: slot 0 is the root ScrollView, slot 1 the TextView
        // passed to the base class, and slot 2 the images LinearLayout.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
    }
    private ScrollViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.scrollView = (android.widget.ScrollView) bindings[0];
        // The root and text views were found through their tags, which are cleared once the views
        // are held in fields.
        this.scrollView.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first pass applies the font.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 35 is routed to setTitle; any other id returns false to report that the variable was
        // not taken.
        if (35 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(String Title) {
        this.title = Title;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // After construction or invalidateAll the flags are 0x2 and the font is applied; otherwise
        // this pass does nothing.
        if ((dirtyFlags & 0x2L) != 0) {
            com.zalrelin.messenger.utils.FontUtils2.setFont(this.text, "roboto-regular");
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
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

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
