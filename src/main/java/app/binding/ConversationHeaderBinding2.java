/*
 * Binds a header row: an image request goes to the icon, the primary text to titleText and the
 * title to subtitleText. Each setter stores its value, sets its own dirty bit, notifies observers
 * of its variable id and requests a rebind. executeBindings then takes and clears the flags under
 * the lock and updates only the views whose bits are set. The bits are 0x1 for primary text, 0x2
 * for the model, 0x4 for the title and 0x8 for a full invalidation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.utils.ImageBindingAdapter;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ConversationHeaderBinding2 extends MessageItemBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    viewsWithIds.put(R.id.nameSubtitleBarrier, 4);
    viewsWithIds.put(R.id.bottomView, 5);
  }
  /**
   * The root ConstraintLayout is kept here because the superclass receives only the other five
   * views.
   */
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  private long dirtyFlags = -1L;

  public ConversationHeaderBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
  }
  private ConversationHeaderBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.view.View) bindings[5]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.TextView) bindings[2]
      , (androidx.constraintlayout.widget.Barrier) bindings[4]
      , (android.widget.TextView) bindings[3]
      );
    this.icon.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x8L;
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
    // Unknown ids leave the binding unchanged and return false. A value of the wrong type for a
    // matched id throws ClassCastException at the cast.
    if (116 == variableId) {
      setPrimaryText((String) variable);
    }
    else if (9 == variableId) {
      setModel((com.zalrelin.messenger.utils.ImageRequest) variable);
    }
    else if (106 == variableId) {
      setTitle((String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setModel(com.zalrelin.messenger.utils.ImageRequest Model) {
    this.model = Model;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }
  @Override
  public void setTitle(String Title) {
    // Stored in secondaryText, which executeBindings writes to subtitleText rather than titleText.
    this.secondaryText = Title;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(106);
    super.requestRebind();
  }
  @Override
  public void setPrimaryText(String PrimaryText) {
    this.primaryText = PrimaryText;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(116);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and zeroed in one locked step. A setter that runs after this point
    // therefore leaves its bit for the next pass instead of losing it.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String primaryText = this.primaryText;
    com.zalrelin.messenger.utils.ImageRequest model = this.model;
    String secondaryText = this.secondaryText;
    // Example: after only setTitle the flags are 0x4. Here 0x4 & 0xa and 0x4 & 0x9 are 0 while 0x4
    // & 0xc is nonzero, so only subtitleText changes. After invalidateAll the flags are 0x8, and
    // all three checks pass.
    if ((dirtyFlags & 0xaL) != 0) {
      ImageBindingAdapter.clearImage(this.icon, model);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, primaryText);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      TextViewBindingAdapter.setText(this.subtitleText, secondaryText);
    }
  }

}
