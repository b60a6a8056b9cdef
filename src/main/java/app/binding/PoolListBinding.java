/*
 * Binds a layout whose only view is its root, a DisablePoolEpoxyRecyclerView, to
 * ThreadListFragmentBinding as threadList. setThreadTitle, reached through variable id 35, stores
 * the string without touching dirtyFlags. executeBindings updates nothing, so the only pending
 * state is the invalidation set in the constructor.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PoolListBinding extends ThreadListFragmentBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Null because no view is located by id: the single slot asked of mapBindings is the root view
   * itself.
   */
  private static final SparseIntArray viewsWithIds = null;
  private long dirtyFlags = -1L;

  public PoolListBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
  }
  private PoolListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.zalrelin.messenger.ui.DisablePoolEpoxyRecyclerView) bindings[0]
      );
    this.threadList.setTag(null);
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
      setThreadTitle((String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setThreadTitle(String ThreadTitle) {
    this.threadTitle = ThreadTitle;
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
