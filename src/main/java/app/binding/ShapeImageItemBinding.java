/*
 * Abstract base binding that holds a single ShapeableImageView and a protected label string for
 * subclasses.
 */
package app.binding;

import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ShapeImageItemBinding extends androidx.databinding.ViewDataBinding {
  public final ShapeableImageView avatarView;
  protected String label;

  protected ShapeImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    , ShapeableImageView avatarView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
  }
}
