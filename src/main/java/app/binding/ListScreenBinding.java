/*
 * Connects a list screen layout to PatientStartVisitFragmentBinding. The toolbar, a RecyclerView
 * content list and a progress bar are found by id, and the CoordinatorLayout root fills slot 0.
 * Its one variable, id 35, goes to setTitle, which only stores the string. executeBindings updates
 * no views and just clears dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.zalrelin.messenger.R;

public class ListScreenBinding extends PatientStartVisitFragmentBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Values 1 to 3 are slots in the bindings array. With the root in slot 0 this fills the four
   * slots passed to mapBindings.
   */
  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    viewsWithIds.put(R.id.toolbar, 1);
    viewsWithIds.put(R.id.content, 2);
    viewsWithIds.put(com.zalrelin.messenger.R.id.progress, 3);
  }
  private long dirtyFlags = -1L;

  public ListScreenBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
  }
  private ListScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (androidx.recyclerview.widget.RecyclerView) bindings[2]
      , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
      , (android.widget.ProgressBar) bindings[3]
      , (androidx.appcompat.widget.Toolbar) bindings[1]
      );
    this.coordinatorLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (35 == variableId) {
      setTitle((String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * Does not mark a dirty bit or request a rebind, so hasPendingBindings is unaffected by this
   * call.
   */
  public void setTitle(String Title) {
    this.title = Title;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

}
