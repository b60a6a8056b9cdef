/*
 * Binds a layout whose root is a single EditText to SearchInputBinding and shows the query
 * variable as the field's hint. setQuery stores the string in hint, sets bit 0x1, notifies
 * observers of id 52 and requests a rebind. executeBindings takes and clears the flags and calls
 * setHint when bit 0x1 or the full-invalidation bit 0x2 is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class TextInputBinding extends SearchInputBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Null because the only mapped view is the root EditText in slot 0.
   */
  private static final SparseIntArray viewsWithIds = null;
  private long dirtyFlags = -1L;

  public TextInputBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
  }
  private TextInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.EditText) bindings[0]
      );
    this.text.setTag(null);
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
    if (52 == variableId) {
      setQuery((String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setQuery(String Query) {
    this.hint = Query;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(52);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String query = this.hint;
    // Example: the constructor's invalidateAll leaves 0x2, and 0x2 & 0x3 is nonzero. The first
    // pass therefore sets the hint from whatever hint holds, even if setQuery was never called.
    if ((dirtyFlags & 0x3L) != 0) {
      this.text.setHint(query);
    }
  }

}
