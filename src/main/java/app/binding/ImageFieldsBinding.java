/*
 * Holds an avatar image view with bindable name, description and attachment values. Only
 * attachment has a getter, and with no setters declared, a concrete subclass must assign all
 * three.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.utils.ImageRequest;

public abstract class ImageFieldsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @Bindable
  protected String name;

  @Bindable
  protected String description;

  @Bindable
  protected ImageRequest attachment;

  protected ImageFieldsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
  }

  @Nullable
  public ImageRequest getAttachment() {
    // Returns null until a subclass assigns attachment, since the field starts null.
    return attachment;
  }
}
