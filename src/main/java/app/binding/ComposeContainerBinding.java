/*
 * Binds a frame that hosts a ComposeView, mapping the root frame to slot 0 and the compose_view id
 * to slot 1, then passing the ComposeView to its superclass. Its only variable, a title, is stored
 * but never drawn, and each binding pass merely clears the flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;

public class ComposeContainerBinding extends AudioCallOverlayPopupBinding {
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.compose_view, 1);
  }

  private final FrameLayout rootLayout;

  /**
   * This starts with all bits set. invalidateAll narrows it to 0x2, which only keeps
   * hasPendingBindings true until the first pass.
   */
  private long dirtyFlags = -1L;

  public ComposeContainerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ComposeContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ComposeView) bindings[1]
        );
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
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
    if (35 == variableId) {
      setTitle((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Storing the title sets no dirty bit and requests no rebind, so changing it schedules no work.
   */
  public void setTitle(String Title) {
    this.mTitle = Title;
  }

  @Override
  protected void executeBindings() {
    // No view depends on a variable, so a pass only resets the flags.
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
