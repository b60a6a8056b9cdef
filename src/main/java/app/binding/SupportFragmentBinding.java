/*
 * Connects a support screen layout to JoinOrganizationBinding. Three text views, a chip and two
 * buttons are located by id and passed up, and the LinearLayout root is kept in a private field.
 * setOrganizationName, reached through variable id 35, only stores the string. executeBindings
 * changes no views and just clears dirtyFlags, so after the first bind hasPendingBindings stays
 * false until invalidateAll runs again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.zalrelin.messenger.R;

public class SupportFragmentBinding extends JoinOrganizationBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

  /**
   * The ids map to slots 1 to 6 of the seven requested from mapBindings; slot 0 is the root.
   */
  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    viewsWithIds.put(R.id.text, 1);
    viewsWithIds.put(R.id.title, 2);
    viewsWithIds.put(com.zalrelin.messenger.R.id.subtitle, 3);
    viewsWithIds.put(com.zalrelin.messenger.R.id.openEmail, 4);
    viewsWithIds.put(com.zalrelin.messenger.R.id.emailSupport, 5);
    viewsWithIds.put(com.zalrelin.messenger.R.id.openHelpCenter, 6);
  }
  private final LinearLayout rootLayout;
  private long dirtyFlags = -1L;

  public SupportFragmentBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
  }
  private SupportFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, so the slots appear out of sequence: 5, 4,
    // 6, 3, 1, 2.
    super(bindingComponent, root, 0
      , (com.google.android.material.button.MaterialButton) bindings[5]
      , (com.google.android.material.chip.Chip) bindings[4]
      , (com.google.android.material.button.MaterialButton) bindings[6]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[2]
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
      setOrganizationName((String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * Does not set a dirty bit or request a rebind.
   */
  public void setOrganizationName(String OrganizationName) {
    this.organizationName = OrganizationName;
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
