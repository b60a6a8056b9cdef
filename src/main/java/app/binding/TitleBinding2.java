/*
 * Concrete binding for a layout of three TextViews inside a LinearLayout. setTitle, reached
 * through variable id 66, stores the string in the inherited label field, sets dirty bit 0x1,
 * notifies property 66 and requests a rebind. executeBindings writes that string into subtitleView
 * when bit 0x1 or 0x2 is set. It applies fonts to all three text views only when bit 0x2, set by
 * invalidateAll, is present.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrelin.messenger.utils.FontUtils2;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TitleBinding2 extends TripleTextBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIdMap = null;

  @NonNull
  private final LinearLayout container;

  private long dirtyFlags = -1L;

  public TitleBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has four slots: index 0 is the LinearLayout, and indices 1 to 3 are the text views
    // passed to the superclass constructor.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdMap));
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch(variableId) {
      case 66:
        setTitle((String) variable);
        return true;
    }
    return false;
  }

  public void setTitle(@Nullable String Title) {
    this.label = Title;
    synchronized (this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(66);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking a snapshot of the flags and clearing them under the lock keeps a concurrent setTitle
    // from being lost; its bit lands in the cleared field and triggers another pass.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String Title = this.label;
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(subtitleView, Title);
    }
    // Example: the constructor leaves the flags at 2, so the first pass sets both the text and the
    // fonts. A later setTitle gives flags of 1, and 1 & 2 is zero, so the fonts are not applied
    // again.
    if ((dirtyFlags & 0x2L) != 0) {
      FontUtils2.setFont(titleView, "roboto-medium");
        FontUtils2.setFont(subtitleView, "roboto-regular");
        FontUtils2.setFont(actionView, "roboto-medium");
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

  private TitleBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    // The three text views are assigned only by this superclass call, so the setTag calls on
    // titleView, subtitleView and actionView below must come after it.
    super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    this.actionView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
