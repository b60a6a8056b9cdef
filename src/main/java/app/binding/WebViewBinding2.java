/*
 * Connects a web view screen to WebViewFragmentBinding and includes the toolbar_default layout as
 * a nested LabelBinding3 exposed as errorView. Invalidation, pending-binding checks and execution
 * are all forwarded to errorView. This binding marks itself dirty when errorView reports a change
 * on field 0. setUrl, reached through variable id 35, only stores the string.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.zalrelin.messenger.R;

public class WebViewBinding2 extends WebViewFragmentBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
  static {
    // Sized to the five binding slots. The include sits inside slot 0 (the root), and its binding
    // is placed in slot 1 using R.layout.toolbar_default.
    includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
    includes.setIncludes(
      0,
      new String[] { "toolbar_default" },
      new int[] { 1 },
      new int[] { R.layout.toolbar_default }
    );
  }

  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    viewsWithIds.put(R.id.frameRoot, 2);
    viewsWithIds.put(R.id.webView, 3);
    viewsWithIds.put(R.id.progress, 4);
  }

  private final RelativeLayout rootLayout;
  private long dirtyFlags = -1L;

  public WebViewBinding2(DataBindingComponent bindingComponent, View root) {
    this(
      bindingComponent,
      root,
      androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds)
    );
  }

  private WebViewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count: the single observed field, handled as id 0 in onFieldChange,
    // is the included errorView.
    super(
      bindingComponent,
      root,
      1,
      (android.widget.FrameLayout) bindings[2],
      (android.widget.ProgressBar) bindings[4],
      (app.binding.LabelBinding3) bindings[1],
      (android.webkit.WebView) bindings[3]
    );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Links errorView to this binding as its container. This call must follow super, which assigns
    // errorView.
    setContainedBinding(this.errorView);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x4L;
    }
    // Also resets the included binding, so a full refresh reaches its views too.
    errorView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included binding counts as pending here, even when this binding's own
    // flags are 0.
    if (errorView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (35 == variableId) {
      setUrl((String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setUrl(String Url) {
    this.url = Url;
  }

  private boolean onChangeErrorView(app.binding.LabelBinding3 ErrorView, int fieldId) {
    // Only field id 0 sets bit 0x1 and returns true; any other id is reported as not handled.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeErrorView((app.binding.LabelBinding3) object, fieldId);
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
    // Runs errorView's pending bindings as part of this pass.
    executeBindingsOn(this.errorView);
  }

}
