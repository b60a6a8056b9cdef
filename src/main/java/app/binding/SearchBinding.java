/*
 * Binds a tag search screen: a ConstraintLayout root, a tag input, an empty-state text, a divider,
 * a Group, an epoxy RecyclerView, and an included toolbar_lightning layout held as tagListBinding.
 * The included binding is a child: its pending work counts here, it is invalidated along with this
 * binding, and its bindings run at the end of each pass. Otherwise a pass only sets fonts on the
 * input and empty view after full invalidation. The query variable, id 67, is stored in
 * mSearchText and shown in no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.utils.FontUtils2;

public class SearchBinding extends FragmentConversationAddTagsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Uses seven slots. The toolbar include is inside the root, and its binding fills slot 3.
        sIncludes.setIncludes(0,
            new String[] {"toolbar_lightning"},
            new int[] {3},
            new int[] {com.zalrelin.messenger.R.layout.toolbar_lightning});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.search, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }

    // dirty bits of pending rebinds
    private long dirtyFlags = -1;

    public SearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 provides the observable slot that onFieldChange maps to
        // tagListBinding.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (ToolbarBinding6) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.zalrelin.messenger.ui.DisablePoolEpoxyRecyclerView) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            );
        this.rootLayout.setTag(null);
        this.tagInput.setTag(null);
        setContainedBinding(this.tagListBinding);
        this.emptyView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (67 == variableId) {
            setQuery((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 0x4 is set only by invalidateAll, so fonts are applied on the first pass and after
        // full invalidation, not when the child reports a change.
        if ((dirtyFlags & 0x4L) != 0) {
            FontUtils2.setFont(this.tagInput, "roboto-regular");
            FontUtils2.setFont(this.emptyView, "roboto-regular");
        }
        // Runs on every pass, after this binding's own work, so the toolbar binding's pending work
        // is applied each time.
        executeBindingsOn(tagListBinding);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (tagListBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    public void setQuery(@Nullable String query) {
        // Stores the query only; it sets no dirty bit and requests no rebind.
        this.mSearchText = query;

    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        tagListBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTagListBinding((ToolbarBinding6) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTagListBinding(ToolbarBinding6 TagListBinding, int fieldId) {
        switch (fieldId) {
            // Bit 0x1 makes hasPendingBindings true and schedules a pass. executeBindings has no
            // step for it beyond running the child.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

}
