/*
 * Binds a visit screen with a RelativeLayout root, a LinearLayout, a title TextView, a divider
 * bound through RootViewBinding and two included layouts, toolbar_light and visit_next.
 * setScreenName stores the title, sets bit 0x4 and requests a rebind. A full rebind (0x8) also
 * sets the title font. Invalidation, rebinding and the pending check are all passed on to the two
 * included bindings. Changes they report set bits 0x1 and 0x2 through onFieldChange.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.utils.FontUtils2;

public class ToolbarVisitBinding extends VisitNotSupportedBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    // Sized to match the six-slot bindings array.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // Both includes sit inside the root (index 0): toolbar_light goes into slot 4 and visit_next
    // into slot 5.
    sIncludes.setIncludes(0, new String[]{"toolbar_light", "visit_next"}, new int[]{4, 5}, new int[]{R.layout.toolbar_light, R.layout.visit_next});

    sViewsWithIds = new SparseIntArray();
    // The divider is located by R.id.titleDivider and placed into slot 3.
    sViewsWithIds.put(R.id.titleDivider, 3);
  }

  private final TextView titleView;
  private final RelativeLayout rootLayout2;

  private long mDirtyFlags = -1L;

  public ToolbarVisitBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ToolbarVisitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 2 lets the runtime watch both included bindings, as local ids 0 and
    // 1.
    super(bindingComponent, root, 2
        , (LinearLayout) bindings[1]
        , (BaseTitleBinding2) bindings[5]
        , bindings[3] != null ? RootViewBinding.bind((View) bindings[3]) : null
        , (ToolbarBinding4) bindings[4]
        );
    this.rootLayout.setTag(null);
    this.rootLayout2 =
        (RelativeLayout) bindings[0];
    this.rootLayout2.setTag(null);
    this.titleView =
        (TextView) bindings[2];
    this.titleView.setTag(null);
    // Registers both included bindings as children so that they follow this binding's lifecycle.
    setContainedBinding(this.providerItem);
    setContainedBinding(this.supportView);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String title = this.title;
    // Mask 0xc covers a title change (0x4) and a full rebind (0x8); the included-binding bits 0x1
    // and 0x2 alone do not touch the title.
    if ((dirtyFlags & 0xcL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
    }
    // The font is set only on a full rebind.
    if ((dirtyFlags & 0x8L) != 0) {
      FontUtils2.setFont(this.titleView, "roboto-medium");
    }
    // Runs both included bindings' pending work in the same pass.
    executeBindingsOn(this.supportView);
    executeBindingsOn(this.providerItem);
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Id 116 is the only variable accepted; other ids return false.
    if (116 == variableId) {
      setScreenName((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the title, sets 0x4, notifies property 116 and schedules a rebind.
   */
  @Override
  public void setScreenName(String Title) {
    this.title = Title;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(116);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the flags with 0x8, which triggers both the title and the font steps on the next
      // pass.
      mDirtyFlags = 0x8L;
    }
    // Also invalidates the included bindings, so a full rebind reaches their views too.
    this.supportView.invalidateAll();
    this.providerItem.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (this.supportView.hasPendingBindings()) {
      return true;
    }
    if (this.providerItem.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local id 0 and 1 are the two watched included bindings; any other id is ignored and returns
    // false.
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((BaseTitleBinding2) object, fieldId);
      case 1 :
        return onChangeVisitNext((ToolbarBinding4) object, fieldId);
    }
    return false;
  }
  /**
   * Only field id 0, which reports every property as changed, marks 0x1; other field ids return
   * false.
   */
  private boolean onChangeToolbar(BaseTitleBinding2 Toolbar, int fieldId) {
    // 0 stands for a change of all properties
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Same rule as above for local id 1, setting bit 0x2.
   */
  private boolean onChangeVisitNext(ToolbarBinding4 VisitNext, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

}
