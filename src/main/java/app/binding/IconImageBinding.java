/*
 * Binds a single image view to an ImageRequest: setAvatarInfo stores the request in the inherited
 * item field, sets bit 0x1, notifies property id 9 and requests a rebind. executeBindings hands
 * the view and the request to ImageBindingAdapter.clearImage whenever that bit or the full-bind
 * bit 0x2 is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.utils.ImageRequest;

public class IconImageBinding extends AvatarBaseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  public IconImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot, the root itself, which is the image view.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private IconImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[0]);
    this.iconView.setTag(null);
    setRootTag(root);
    // Sets bit 0x2 so the first pass binds the current request, which is null if none has been
    // set.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Flags start at -1, so a binding is pending until the first executeBindings.
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public void setAvatarInfo(@Nullable ImageRequest AvatarInfo) {
    this.item = AvatarInfo;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 9 is the only variable this binding accepts; others return false.
    if (9 == variableId) {
      setAvatarInfo((ImageRequest) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The bits are read and cleared together under the lock, so a concurrent setter is never lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.zalrelin.messenger.utils.ImageRequest avatarInfo = this.item;

    if ((dirtyFlags & 0x3) != 0) {
      com.zalrelin.messenger.utils.ImageBindingAdapter.clearImage(this.iconView, avatarInfo);
    }
  }
}
