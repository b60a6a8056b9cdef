/*
 * Binds a single label, with a linear root in slot 0 and the label TextView in slot 1 passed to
 * the superclass. setLabel records the new CharSequence, sets bit 0x1 and requests a rebind.
 * executeBindings writes the label when that bit or the full-rebind bit 0x2 is set, and applies
 * the font only on full rebinds.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.utils.FontUtils2;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class SummaryTextBinding extends BaseLabelBinding {
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;

  private final LinearLayout rootLayout;

  private long dirtyFlags = -1L;

  public SummaryTextBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private SummaryTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.mLabelView.setTag(null);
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
    if (67 == variableId) {
      setLabel((CharSequence) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setLabel(CharSequence Label) {
    // The field is written before the bit is set, so the pass that the bit triggers reads this
    // value or a newer one.
    this.mLabel = Label;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(67);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.CharSequence Label = mLabel;

    // 0x3 covers both bits, so the label is also written on the first pass after construction,
    // when only 0x2 is set.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.mLabelView, Label);
    }
    // The font is set once per full rebind, not on each label change.
    if ((dirtyFlags & 0x2L) != 0) {
      FontUtils2.setFont(this.mLabelView, "roboto-regular");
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
