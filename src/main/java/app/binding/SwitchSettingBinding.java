/*
 * Binds a settings row: a ConstraintLayout root, title and subtitle TextViews and a
 * SwitchMaterial. Setters store a string, set a dirty bit and request a rebind. executeBindings
 * then writes the title or the subtitle according to the bits, and hides the subtitle when it is
 * empty. The bits are 0x1 for the value held in secondaryText, 0x2 for primaryText and 0x4 for a
 * full rebind.
 */
package app.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.zalrelin.messenger.R;

public class SwitchSettingBinding extends ToggleRowBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Only the switch is found by id; the other views are tagged in the layout and mapped by
   * position.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Puts R.id.switcher into slot 3 of the bindings array.
    sViewsWithIds.put(R.id.switcher, 3);
  }

  private long mDirtyFlags = -1L;

  public SwitchSettingBinding(DataBindingComponent bindingComponent, View root) {
    // Requests a four-slot array: root, title, subtitle and switch.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private SwitchSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order: 0 is the root, 2 is the subtitle, 3 is the switch and 1 is the title, matching
    // the parent constructor's parameters.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[2]
        , (SwitchMaterial) bindings[3]
        , (TextView) bindings[1]
        );
    this.rootLayout.setTag(null);
    this.subtitleText.setTag(null);
    this.titleText.setTag(null);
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
    // Reads both fields once, so the whole pass uses one consistent value for each.
    java.lang.String secondaryText = this.secondaryText;
    boolean m3JavaLangObjectNullviewEmptyText = false;
    java.lang.String primaryText = this.primaryText;

    // Mask 0x5 covers the secondaryText bit and a full rebind, the cases where the subtitle has to
    // be updated.
    if ((dirtyFlags & 0x5L) != 0) {

        // TextUtils.isEmpty is true for null as well as for "", so either value hides the
        // subtitle.
        m3JavaLangObjectNullviewEmptyText = TextUtils.isEmpty(secondaryText);
      if((dirtyFlags & 0x5L) != 0) {
        if(m3JavaLangObjectNullviewEmptyText) {
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
      }
    }
    // Mask 0x6 updates the title from primaryText. For example, setSecondary("Alerts") sets only
    // 0x2, so the title changes here and the subtitle block below is skipped.
    if ((dirtyFlags & 0x6L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, primaryText);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // the subtitle is hidden while it has no text
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, secondaryText);
      // GONE removes the subtitle from the layout entirely, so the row takes up no space for it;
      // for example, setPrimary("") sets 0x1 and hides it.
      this.subtitleText.setVisibility((m3JavaLangObjectNullviewEmptyText) ? View.GONE :View.VISIBLE);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Id 108 goes to setPrimary and 117 to setSecondary; any other id returns false.
    if (108 == variableId) {
      setPrimary((java.lang.String) variable);
    }
    else if (117 == variableId) {
      setSecondary((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * The value is stored in secondaryText under bit 0x1, so it becomes the subtitle text and
   * controls whether the subtitle is visible.
   */
  @Override
  public void setPrimary(String Primary) {
    this.secondaryText = Primary;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(108);
    super.requestRebind();
  }
  /**
   * The value is stored in primaryText under bit 0x2, so it becomes the title text.
   */
  @Override
  public void setSecondary(String Secondary) {
    this.primaryText = Secondary;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(117);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the flags with 0x4, which falls inside both masks, so the next pass sets the
      // title and the subtitle together.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
