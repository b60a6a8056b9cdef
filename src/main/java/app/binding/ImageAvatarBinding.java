/*
 * Holds one image view with two bindable values, an ImageRequest and a placeholder resource id.
 * Each value has a getter here and an abstract setter that a concrete subclass implements.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.utils.ImageRequest;

public abstract class ImageAvatarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @Bindable
  protected ImageRequest image;

  public ImageRequest getImage() {
      return image;
  }

  /**
   * placeholderRes is a boxed Integer that starts null, so unboxing getPlaceholder() into an int
   * before a placeholder is set throws a NullPointerException.
   */
  @Bindable
  protected Integer placeholderRes;

  protected ImageAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  public Integer getPlaceholder() {
      return placeholderRes;
  }

  public abstract void setImage(@Nullable ImageRequest image);

  /**
   * The setter is named setPlaceholder while the field is placeholderRes.
   */
  public abstract void setPlaceholder(@Nullable Integer placeholderRes);
}
