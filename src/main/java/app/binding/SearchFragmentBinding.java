/*
 * Binds a search screen: a ConstraintLayout root with an included toolbar binding, progress
 * indicators, a recycler view and two ViewStubs whose layouts may be inflated later. Work on this
 * binding fans out to its children. executeBindings runs the toolbar and any stub binding that
 * exists, and invalidateAll also invalidates the toolbar. A toolbar change reported as local field
 * 0 marks this binding dirty. The search text given to setVariable is stored only on the inherited
 * heading field.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.ui.DisablePoolEpoxyRecyclerView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class SearchFragmentBinding extends SimpleListWithToolbarFragmentBinding
{
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags = -1;
    static
    {
        // There are seven slots. The toolbar_lightning include in the root fills slot 1, and the
        // remaining views are located by id into slots 2 to 6.
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        includedLayouts.setIncludes(0, new String[]{"toolbar_lightning" }, new int[]{1 }, new int[]{R.layout.toolbar_lightning });

        sViewsWithIds.put(R.id.progress, 2);
        sViewsWithIds.put(R.id.searchHeader, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.circularProgress, 5);
        sViewsWithIds.put(R.id.userEducation, 6);
    }

    public SearchFragmentBinding(DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
            includedLayouts, sViewsWithIds));
    }
    private SearchFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // localFieldCount is 1, reserving the local field that onFieldChange handles as 0 for the
        // toolbar. Each ViewStub is wrapped in a ViewStubProxy, so its binding is created when the
        // stub inflates.
        super(bindingComponent, root, 1 ,(ContentLoadingProgressBar) bindings[5]
            ,(ConstraintLayout) bindings[0]
            ,(ToolbarBinding6) bindings[1]
            ,(MaterialProgressBar) bindings[2]
            ,(DisablePoolEpoxyRecyclerView) bindings[4]
            ,new ViewStubProxy((ViewStub) bindings[3])
            ,new ViewStubProxy((ViewStub) bindings[6])
        );
        this.rootLayout.setTag(null);
        this.setContainedBinding(toolbarInclude);
        // Making this the containing binding lets a stub's binding, once inflated, sit under this
        // one.
        this.firstStub.setContainingBinding(this);
        this.userEducation.setContainingBinding(this);
        setRootTag(root);
        this.invalidateAll();
    }
    private boolean onToolbarChange(ToolbarBinding6 ToolbarBinding6, int fieldId)
    {
        // Only fieldId 0 counts as a change: it sets bit 0x1 and returns true, which lets the
        // runtime schedule a rebind. Any other field id returns false.
        if (fieldId == 0)
        {
            synchronized (this)
            {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        switch(variableId)
        {
            case 35 :
            {
                setSearchText((String) variable);
                return true;
            }
        }
        return false;
    }

    public void setSearchText(@Nullable String searchText)
    {
        this.heading = searchText;
    }

    @Override
    protected void executeBindings()
    {
        synchronized (this)
        {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbarInclude);
        // A stub that has not been inflated has no binding, so it is skipped rather than passed to
        // executeBindingsOn.
        if (this.firstStub.getBinding() != null)
            ViewDataBinding.executeBindingsOn(this.firstStub.getBinding());
        if (this.userEducation.getBinding() != null)
            ViewDataBinding.executeBindingsOn(this.userEducation.getBinding());
    }
    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarInclude.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // 0x4 is assigned rather than ORed, so a pending 0x1 from a toolbar change is cleared
            // here. The toolbar is invalidated directly instead.
            mDirtyFlags = 0x4L;
        }
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        switch (localFieldId)
        {
            case 0 :
                return onToolbarChange((ToolbarBinding6) object, fieldId);
        }
        return false;
    }

}
