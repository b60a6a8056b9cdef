package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for a list row; the field root holds a LinearLayout and is separate from the _root view
 * passed to super.
 */
public abstract class ListRowBinding extends ViewDataBinding {
  protected String label;

  public final LinearLayout root;

  public final TextView subtitle;

  public final MaterialButton button2;

  public final ImageView icon;

  public final TextView title;

  /**
   * Each view argument is stored unchanged; the order must match the subclass call.
   */
  protected ListRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, TextView subtitle, MaterialButton button2, ImageView icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.subtitle = subtitle;
    this.button2 = button2;
    this.icon = icon;
    this.title = title;
  }
}
