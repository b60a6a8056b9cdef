/*
 * Each setter stores its value, sets one dirty bit, notifies observers of the variable id and
 * requests a rebind. executeBindings copies and clears the flags under the lock, then updates only
 * what those bits select. The bits are 0x1 for the placeholder, 0x2 for the text and 0x4 for a
 * full invalidation, which the constructor triggers once through invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.zalrelin.messenger.utils.FontUtils2;

import com.zalrelin.messenger.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds a search bar. The placeholder text goes to counterText, the text goes to the text field, and
 * fonts are applied once per full refresh.
 */
public class SearchBarBinding4 extends ComposeInputBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

  /**
   * The action, clear and expand icons are located by id in slots 3 to 5. counterText and text
   * (slots 1 and 2) are found by layout tag, and slot 0 is the root.
   */
  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    viewsWithIds.put(R.id.icon_action, 3);
    viewsWithIds.put(com.zalrelin.messenger.R.id.clear, 4);
    viewsWithIds.put(com.zalrelin.messenger.R.id.expand, 5);
  }
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  private long dirtyFlags = -1L;

  public SearchBarBinding4(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
  }
  private SearchBarBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[4]
      , (android.widget.ImageView) bindings[5]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.TextView) bindings[1]
      , (android.widget.EditText) bindings[2]
      );
    this.counterText.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.text.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x4L;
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
    // Ids other than 67 and 111 return false without changing any state.
    if (67 == variableId) {
      setPlaceholder((String) variable);
    }
    else if (111 == variableId) {
      setText((String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setPlaceholder(String Placeholder) {
    this.placeholder = Placeholder;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(67);
    super.requestRebind();
  }
  @Override
  public void setText(String Text) {
    // Stored in mText, which executeBindings writes into the text EditText.
    this.mText = Text;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(111);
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
    String placeholder = this.placeholder;
    String text = this.mText;
    // Example: after setText alone the flags are 0x2. Here 0x2 & 0x5 and 0x2 & 0x4 are 0 while 0x2
    // & 0x6 is nonzero, so only the EditText's text is replaced and the fonts are not reapplied.
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.counterText, placeholder);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      FontUtils2.setFont(this.counterText, "roboto-regular");
      FontUtils2.setFont(this.text, "roboto-regular");
    }
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.text, text);
    }
  }

}
