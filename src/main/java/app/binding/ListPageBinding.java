/*
 * Binds a searchable list page whose root holds a search input, a progress bar, a divider,
 * empty-state text, a recycler view and an included toolbar binding. Its own work is only applying
 * the regular font to the search input on a full pass (bit 0x4). Everything else goes to the
 * included toolbar binding, which is invalidated, checked for pending work and executed through
 * this binding. setVariable accepts id 67 for the empty text, and the toolbar binding is observed
 * as local field 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.ui.DisablePoolEpoxyRecyclerView;
import com.zalrelin.messenger.utils.FontUtils2;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class ListPageBinding extends EntityPickerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The toolbar_lightning include sits in root slot 0, and its binding takes slot 2 of 7;
        // progress, divider, emptyView and recyclerView take slots 3 to 6 by id.
        sIncludes.setIncludes(0, new String[] {"toolbar_lightning"}, new int[] {2}, new int[] {R.layout.toolbar_lightning});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.emptyView, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }

    // Bit flags marking which bindings still have to be applied.
    private long dirtyFlags = -1;

    public ListPageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (View) bindings[4]
            , (TextView) bindings[5]
            , (EditText) bindings[1]
            , (ToolbarBinding6) bindings[2]
            , (MaterialProgressBar) bindings[3]
            , (DisablePoolEpoxyRecyclerView) bindings[6]
            );
        // Here root is the base class's ConstraintLayout field, not the constructor parameter; the
        // parameter goes to setRootTag below.
        this.root.setTag(null);
        this.searchInput.setTag(null);
        // The included toolbar binding is stored as listItems; marking it contained routes its
        // rebinds through this binding.
        setContainedBinding(this.listItems);
        setRootTag(root);
        this.invalidateAll();

    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4L;
        }
        // Invalidating the include as well means a full pass also reapplies everything inside the
        // toolbar.
        this.listItems.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in listItems counts here, because executeBindings below is what runs it.
        if (listItems.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        switch (mLocalFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBinding6) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding6 Toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Id 67 is the only variable this layout accepts; false is returned for every other
            // id.
            if (67 == variableId) {
                setEmptyText((String) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setEmptyText(String EmptyText) {
        this.mEmptyText = EmptyText;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            FontUtils2.setFont(this.searchInput, "roboto-regular");
        }
        // The toolbar binding's pending work runs every time, after the font step.
        ViewDataBinding.executeBindingsOn(listItems);
    }
}
