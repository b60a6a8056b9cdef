/*
 * Holds one ImageView plus protected label and description strings, which subclasses bind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

public abstract class LabeledImageBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Neither string is read in this class; subclasses decide how they reach the views.
   */
  protected String labelText;
  protected String descriptionText;
  public final ImageView imageView;

  protected LabeledImageBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView) {
    super(bindingComponent, root, localFieldCount);
    this.imageView = imageView;
  }

}
