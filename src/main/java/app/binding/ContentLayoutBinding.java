/*
 * Binds a layout that wraps two nested bindings plus two text views of its own. It registers both
 * nested bindings as children and forwards invalidateAll, hasPendingBindings and executeBindings
 * to them. Their whole-object changes are recorded in its own flags. Its own view work is limited
 * to applying the regular font to the title and subtitle on a full invalidation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.utils.FontUtils2;

public class ContentLayoutBinding extends AgreementsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots are used. The view in slot 0 includes toolbar_default, whose binding
        // lands in slot 4, and the view in slot 1 includes list_item_footer in slot 5; contentView
        // is slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"toolbar_default"},
            new int[]{4},
            new int[]{R.layout.toolbar_default});
        sIncludes.setIncludes(1, new String[]{"list_item_footer"},
            new int[]{5},
            new int[]{R.layout.list_item_footer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zalrelin.messenger.R.id.contentView, 6);
    }
    @NonNull
    private final LinearLayout panelStart;
    @NonNull
    private final LinearLayout panelEnd;

    public ContentLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull  View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ContentLayoutBinding(DataBindingComponent bindingComponent, View root,  Object[] bindings) {
        // Local field count 2 makes room for the two nested bindings, observed through
        // onFieldChange as fields 0 and 1.
        super(bindingComponent, root, 2
            , (FrameLayout) bindings[6]
            , (ToolbarDefaultBinding) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (LabelBinding3) bindings[4]
            );
        // setContainedBinding makes this binding the container of the nested one, so the child's
        // rebind requests are routed through this one.
        setContainedBinding(this.content);
        this.panelStart = (LinearLayout) bindings[0];
        this.panelStart.setTag(null);
        this.panelEnd = (LinearLayout) bindings[1];
        this.panelEnd.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        setContainedBinding(this.footer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The children are invalidated too, so one call refreshes the whole tree.
                dirtyFlags = 0x4L;
        }
        this.footer.invalidateAll();
        this.content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first, then each child in turn; pending work in either child
        // counts as pending here.
        if (footer.hasPendingBindings()) {
            return true;
        }
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the nested ToolbarDefaultBinding and field 1 the LabelBinding3; any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onContentChanged((ToolbarDefaultBinding) object, fieldId);
            case 1 :
                return onFooterChanged((LabelBinding3) object, fieldId);
        }
        return false;
    }
    private boolean onContentChanged(ToolbarDefaultBinding Content, int fieldId) {
        // field id 0 stands for all properties
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 records a change of the content binding; returning true tells the
                    // base class that a rebind is needed.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onFooterChanged(LabelBinding3 Footer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 0x4 is set only by invalidateAll, so fonts are applied on the first pass and after
        // full invalidations.
        if ((dirtyFlags & 0x4L) != 0) {

                FontUtils2.setFont(this.title, "roboto-regular");
                FontUtils2.setFont(this.subtitle, "roboto-regular");
        }
        // The children run on every pass regardless of the local flags, so their pending bindings
        // are flushed after the parent's own work.
        ViewDataBinding.executeBindingsOn(this.footer);
        ViewDataBinding.executeBindingsOn(this.content);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): footer
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
