/*
 * Binding base for a list row with title and subtitle texts, a call-to-action button and a dismiss
 * icon. It has no inflate helpers, so instances come from the subclass or from DataBindingUtil.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ListRowBinding extends ViewDataBinding {
  protected String label;

  /**
   * Not to be confused with the inherited getRoot(), which returns the View given to the
   * constructor as _root.
   */
  public final LinearLayout root;

  public final TextView subtitleText;

  public final MaterialButton ctaButton;

  public final ImageView dismiss;

  public final TextView titleText;

  protected ListRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, TextView subtitleText, MaterialButton ctaButton, ImageView dismiss, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.subtitleText = subtitleText;
    this.ctaButton = ctaButton;
    this.dismiss = dismiss;
    this.titleText = titleText;
  }
}
