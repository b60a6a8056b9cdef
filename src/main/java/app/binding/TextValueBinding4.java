/*
 * Concrete binding for a one-view layout, extending PatientVisitHeaderBinding; slot 0 of the
 * mapped views becomes valueView. setRootId, reached through variable id 35, stores an int into
 * the inherited rootId field without marking anything dirty. executeBindings only clears
 * dirtyFlags, so no view content is written here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class TextValueBinding4 extends PatientVisitHeaderBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIdMap = null;

  @NonNull
  private final TextView valueView;

  /**
   * Every bit is set at first; the constructor's invalidateAll then sets the value to 2, so
   * hasPendingBindings stays true until a binding pass clears it.
   */
  private long dirtyFlags = -1L;

  public TextValueBinding4(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewIdMap));
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch(variableId) {
      case 35:
        // The cast unboxes an Integer: null throws NullPointerException, and a non-Integer value
        // throws ClassCastException.
        setRootId((Integer) variable);
        return true;
    }
    return false;
  }

  public void setRootId(int RootId) {
    this.rootId = RootId;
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

  private TextValueBinding4(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.valueView = (TextView) bindings[0];
    this.valueView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
