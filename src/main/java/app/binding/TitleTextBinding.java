/*
 * Binds a layout whose root is itself the title TextView, found in slot 0 of a one-slot map and
 * kept in a private titleView field. setTitle stores the string, sets bit 0x1, notifies id 116 and
 * requests a rebind. executeBindings writes the title whenever that bit or the full-rebind bit 0x2
 * is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class TitleTextBinding extends BaseTitleBinding {
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;

  private final TextView titleView;

  /**
   * Every bit is set at first, and the constructor's invalidateAll narrows this to 0x2.
   */
  private long dirtyFlags = -1L;

  public TitleTextBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private TitleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.titleView = (TextView) bindings[0];
    this.titleView.setTag(null);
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
    if (116 == variableId) {
      setTitle((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitle(String Title) {
    this.mTitle = Title;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(116);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are read and cleared under the lock, so a setTitle call during the pass triggers
    // another pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String Title = mTitle;

    // A null title clears the text. Because the mask is 0x3, the first pass writes the title even
    // if setTitle was never called.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.titleView, Title);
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
