/*
 * Binds a layout made of one root view in slot 0. Its single text variable is stored but bound to
 * no view, so each binding pass only clears the flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SingleLabelBinding extends BaseTextBinding {
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;

  private final View labelRoot;

  /**
   * All bits are set at first, and the constructor's invalidateAll replaces them with 0x2, which
   * marks a pass as pending.
   */
  private long dirtyFlags = -1L;

  public SingleLabelBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private SingleLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.labelRoot = (android.view.View) bindings[0];
    this.labelRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only id 35 is accepted, and a value that is not a String fails at the cast.
    if (35 == variableId) {
      setText((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * This sets no dirty bit and requests no rebind, so a new text never reaches the screen through
   * this binding.
   */
  public void setText(String Text) {
    this.mText = Text;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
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

}
