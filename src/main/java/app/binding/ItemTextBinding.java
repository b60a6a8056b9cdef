/*
 * Binds one string to a single TextView that is the layout root, and sets a bold font on it. Calls
 * to setText or invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits and applies only the work the bits call for. Bit 0x1 means the text
 * changed, and bit 0x2 means everything must be bound again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.utils.FontUtils2;

public class ItemTextBinding extends TextValueBinding2  {

  /**
   * With no included layouts and no id-mapped views, mapBindings only fills slot 0 with the root.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private final TextView textView;

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x2 before
   * any binding runs.
   */
  private long mDirtyFlags = -1L;

  public ItemTextBinding(DataBindingComponent bindingComponent, View root) {
    // Asks mapBindings for a one-slot array, because the root TextView is the only bound view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ItemTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.textView = (TextView) bindings[0];
    // Clearing the tag stops the runtime from treating this view as still needing to be mapped.
    this.textView.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first pass sets both text and font.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes a snapshot and resets the flags under the lock, so changes made while binding runs are
    // kept for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String myValueText = this.text;
    // Mask 0x3 covers a text change and a full rebind. For example, after setText only 0x1 is set,
    // so the text is applied here but the font step below is skipped.
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, myValueText);
    }
    // Only a full rebind (0x2) sets the font again; setting the text alone leaves it as it was.
    if ((dirtyFlags & 0x2L) != 0) {
      FontUtils2.setFont(this.textView, "roboto-bold");
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Id 111 is the only variable this binding accepts; any other id returns false and changes
    // nothing.
    if (111 == variableId) {
      setText((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the value, flags 0x1, notifies observers of property 111 and schedules a rebind instead
   * of updating the view right away.
   */
  @Override
  public void setText(String Text) {
    this.text = Text;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(111);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, dropping any pending 0x1, because 0x2 alone already makes both
      // the text and font steps run.
      mDirtyFlags = 0x2L;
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
