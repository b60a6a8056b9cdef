/*
 * Abstract data-binding base that holds one ShapeableImageView, exposed as avatarView, and a
 * protected imageUrl string field; the constructor only stores the view it is given.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class AvatarImageBinding extends ViewDataBinding {

  public final ShapeableImageView avatarView;

  protected String imageUrl;

  protected AvatarImageBinding(Object component, View view, int viewCount,
      ShapeableImageView avatarView) {
    super(component, view, viewCount);
    this.avatarView = avatarView;
  }
}
