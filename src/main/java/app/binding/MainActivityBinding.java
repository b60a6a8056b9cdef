/*
 * Connects the main activity layout to MainNavBinding. A ComposeView, a fragment container, a
 * bottom navigation bar, a speed-dial menu with its overlay, and a frame are located by id and
 * passed up. The LinearLayout root is kept in a private field. setTitle, reached through variable
 * id 35, only stores the string in label. executeBindings performs no view updates and just clears
 * the flags that invalidateAll set in the constructor.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.zalrelin.messenger.R;

public class MainActivityBinding extends MainNavBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

  /**
   * The six ids map to slots 1 to 6. Slot 0 is the root, which gives the seven slots requested
   * from mapBindings.
   */
  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    viewsWithIds.put(R.id.compose_view, 1);
    viewsWithIds.put(com.zalrelin.messenger.R.id.content, 2);
    viewsWithIds.put(com.zalrelin.messenger.R.id.bottom_navigation, 3);
    viewsWithIds.put(com.zalrelin.messenger.R.id.overlay, 4);
    viewsWithIds.put(com.zalrelin.messenger.R.id.fab_menu, 5);
    viewsWithIds.put(com.zalrelin.messenger.R.id.listSelector, 6);
  }
  /**
   * Held here because the superclass constructor receives only the six id-mapped views.
   */
  private final android.widget.LinearLayout rootLayout;
  private long dirtyFlags = -1L;

  public MainActivityBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
  }
  private MainActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order, so slot 3 (bottom
    // navigation) comes first. Reordering these casts would hand the wrong view to a parameter or
    // fail the cast.
    super(bindingComponent, root, 0
      , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[3]
      , (androidx.compose.ui.platform.ComposeView) bindings[1]
      , (androidx.fragment.app.FragmentContainerView) bindings[2]
      , (com.leinardi.android.speeddial.SpeedDialView) bindings[5]
      , (android.widget.FrameLayout) bindings[6]
      , (com.leinardi.android.speeddial.SpeedDialOverlayLayout) bindings[4]
      );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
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

  public void setTitle(String Title) {
    this.label = Title;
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
