/*
 * Concrete binding for a one-view layout, extending TextValueBinding3. It maps the root into a
 * one-slot array and keeps slot 0 as labelView. Pending work is tracked in dirtyFlags. setLabel
 * stores into the inherited text field without touching dirtyFlags. executeBindings only clears
 * the flags, so no view content is written by this class.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LabelBinding5 extends TextValueBinding3 {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIdMap = null;

  @NonNull
  private final View labelView;

  /**
   * All bits are set until the constructor's invalidateAll replaces the value with 2. Any non-zero
   * value makes hasPendingBindings return true.
   */
  private long dirtyFlags = -1L;

  public LabelBinding5(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewIdMap));
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch(variableId) {
      // Only variable id 35 is accepted; a value that is not a String makes the cast throw
      // ClassCastException.
      case 35:
        setLabel((String) variable);
        return true;
    }
    return false;
  }

  public void setLabel(@Nullable String Label) {
    this.text = Label;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
        dirtyFlags = 0;
    }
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  private LabelBinding5(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.labelView = (View) bindings[0];
    this.labelView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
