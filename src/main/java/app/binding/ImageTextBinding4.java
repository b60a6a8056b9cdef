/*
 * Binds an icon and a text view inside a ConstraintLayout, with a caption string that the subclass
 * stores through setCaption and that getCaption reads back.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ImageTextBinding4 extends androidx.databinding.ViewDataBinding {
  public final ConstraintLayout root;

  public final ImageView icon;

  public final TextView text;

  protected String caption;

  /**
   * Returns whatever the subclass stored, or null if no caption has been stored.
   */
  public String getCaption() {
      return caption;
  }

  protected ImageTextBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, ImageView icon, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.icon = icon;
    this.text = text;
  }

  public abstract void setCaption(String caption);
}
