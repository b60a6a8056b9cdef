/*
 * Holds a title and subtitle TextView and an icon ImageView, plus a protected label string;
 * subclasses bind the text.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class TextImageBinding extends androidx.databinding.ViewDataBinding {

  protected String label;
  public final TextView titleView;
  public final ImageView icon;
  public final TextView subtitleView;

  protected TextImageBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView, ImageView icon, TextView subtitleView) {
    super(bindingComponent, root, localFieldCount);
    this.titleView = titleView;
    this.icon = icon;
    this.subtitleView = subtitleView;
  }

  /**
   * Each subclass decides how this string reaches the views or the label field.
   */
  public abstract void setText(String text);
}
