/*
 * Binds the email verification layout to ResetPasswordFragmentBinding. Its single variable, set by
 * setEmail, is stored as errorText and written as the text of emailInput. setEmail marks bit 0x1,
 * notifies observers of id 39 and requests a rebind. executeBindings takes and clears the flags,
 * then sets the text only when a bit of the 0x3 mask is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.zalrelin.messenger.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class EmailVerifyBinding extends ResetPasswordFragmentBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    // emailInput (slot 1) and the root scrollView (slot 0) are not listed here and are found
    // through their layout tags. That is why only those two have their tags cleared in the
    // constructor.
    viewsWithIds.put(R.id.emailLayout, 2);
    viewsWithIds.put(R.id.send, 3);
    viewsWithIds.put(R.id.progress, 4);
  }
  private long dirtyFlags = -1L;

  public EmailVerifyBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
  }
  private EmailVerifyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.google.android.material.textfield.TextInputEditText) bindings[1]
      , (com.google.android.material.textfield.TextInputLayout) bindings[2]
      , (android.widget.ScrollView) bindings[0]
      , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[4]
      , (com.google.android.material.button.MaterialButton) bindings[3]
      );
    this.emailInput.setTag(null);
    this.scrollView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is the full invalidation. Together with bit 0x1 from setEmail it makes up
        // the 0x3 mask tested in executeBindings.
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
    if (39 == variableId) {
      setEmail((String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setEmail(String ErrorText) {
    // Stored in errorText, which executeBindings writes as the text of emailInput.
    this.errorText = ErrorText;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(39);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String errorText = this.errorText;
    // Example: after setEmail the flags are 0x1, and 0x1 & 0x3 is nonzero, so the text is set.
    // With no setter call and no invalidation the flags are 0, and the field keeps whatever text
    // it already holds.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.emailInput, errorText);
    }
  }

}
