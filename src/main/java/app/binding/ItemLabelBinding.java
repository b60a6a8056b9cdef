/*
 * Abstract base for a binding with an icon, a title and a body view. Subclasses supply these views
 * through the constructor and implement setTitle and setText. The protected subtitle and label
 * fields are left for subclasses to fill.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ItemLabelBinding extends androidx.databinding.ViewDataBinding {
  public final ImageView iconView;
  public final TextView titleView;
  public final TextView bodyView;
  protected String subtitle;
  protected String label;

  protected ItemLabelBinding(Object _bindingComponent, View _root, int _localFieldCount
    , ImageView iconView
    , TextView titleView
    , TextView bodyView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleView = titleView;
    this.bodyView = bodyView;
  }

  public abstract void setTitle(String Title);

  public abstract void setText(String Text);

}
