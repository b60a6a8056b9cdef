/*
 * Concrete binding that writes the inherited value string into one TextView. setValue stores the
 * string, sets dirty bit 0x1, notifies observers of property 116 and requests a rebind.
 * executeBindings later takes a snapshot of the flags, clears them under the lock, and calls
 * TextViewBindingAdapter.setText when bit 0x1 or 0x2 is set. invalidateAll sets bit 0x2, which the
 * constructor relies on to force the first write.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class TextLabelBinding3 extends TextSetterBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIdMap = null;

  @NonNull
  private final TextView textView;

  private long dirtyFlags = -1L;

  public TextLabelBinding3(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewIdMap));
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch(variableId) {
      case 116:
        setValue((String) variable);
        return true;
    }
    return false;
  }

  @Override
  public void setValue(@Nullable String Value) {
    this.value = Value;
    synchronized (this) {
        // The OR adds bit 0x1 without clearing a pending 0x2 from invalidateAll.
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(116);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing the flags inside the lock means a setValue arriving during this pass
    // sets a fresh bit and requests another pass, so the change is not lost.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String Value = this.value;
    // Example: right after construction the flags are 2, and 2 & 3 is non-zero, so the current
    // value, possibly null, is written even if setValue was never called.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.textView, Value);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  private TextLabelBinding3(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.textView = (TextView) bindings[0];
    this.textView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
