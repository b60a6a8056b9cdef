/*
 * Binds a form screen with an area code input, several text views, a submit button and an included
 * toolbar layout held as buttonBar. Its own bindings only apply fonts on a full rebind.
 * Invalidation, pending checks and every binding pass are also forwarded to buttonBar, and a
 * change reported by buttonBar marks this binding dirty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.utils.FontUtils2;

public class EditFieldBinding extends AreaCodeBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    // There are nine slots: the root at 0 includes toolbar_default, whose binding lands in slot 7,
    // and contentView is found by id at slot 8.
    sIncludes = new IncludedLayouts(9);
    sIncludes.setIncludes(0, new String[] {"toolbar_default"}, new int[] {7}, new int[] {R.layout.toolbar_default});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.contentView, 8);
  }

  private final RelativeLayout rootLayout;

  private final TextView titleView;

  private final TextView messageView;

  private final TextView hintView;

  private final TextView captionView;

  private long dirtyFlags = -1L;

  public EditFieldBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private EditFieldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The count 1 declares one observed local field, id 0, which onFieldChange routes to
    // buttonBar.
    super(bindingComponent, root, 1
        , (EditText) bindings[4]
        , (FrameLayout) bindings[8]
        , (MaterialButton) bindings[6]
        , (LabelBinding3) bindings[7]
        );
    this.areaCodeInput.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleView = (TextView) bindings[1];
    this.titleView.setTag(null);
    this.messageView = (TextView) bindings[2];
    this.messageView.setTag(null);
    this.hintView = (TextView) bindings[3];
    this.hintView.setTag(null);
    this.captionView = (TextView) bindings[5];
    this.captionView.setTag(null);
    this.submitButton.setTag(null);
    // buttonBar is handed to ViewDataBinding as a contained binding before the first
    // invalidateAll.
    setContainedBinding(buttonBar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
    switch (localFieldId) {
      case 0 :
        return onButtonBarChanged((LabelBinding3) variable, variableId);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (35 == variableId) {
      setAreaCode((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * The area code is stored without setting a bit, so no view changes and no rebind is requested.
   */
  public void setAreaCode(String AreaCode) {
    this.areaCode = AreaCode;
  }

  private boolean onButtonBarChanged(LabelBinding3 BaseLabel, int fieldId) {
    // Only field id 0 counts as a change. The bit 0x1 it sets is tested by no step in
    // executeBindings, so it only makes hasPendingBindings true until the next pass flushes
    // buttonBar.
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    if ((dirtyFlags & 0x4L) != 0) {
      FontUtils2.setFont(this.areaCodeInput, "roboto-light");
      FontUtils2.setFont(this.titleView, "roboto-medium");
      FontUtils2.setFont(this.messageView, "roboto-regular");
      FontUtils2.setFont(this.hintView, "roboto-light");
      FontUtils2.setFont(this.captionView, "roboto-light");
      FontUtils2.setFont(this.submitButton, "roboto-medium");
    }
    // This runs on every pass, not only on full rebinds, so the toolbar binding's pending work
    // follows this binding's own.
    ViewDataBinding.executeBindingsOn(buttonBar);
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x4L;
    }
    // The child is invalidated too, so a full rebind of this screen also redoes the toolbar.
    buttonBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (buttonBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

}
