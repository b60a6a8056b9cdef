/*
 * Wraps a layout with a single bound TextView and stores a label string for a subclass; the
 * constructor only keeps the view reference.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

public abstract class SingleTextBinding8 extends androidx.databinding.ViewDataBinding {
  public final TextView textView;

  protected String label;

  protected SingleTextBinding8(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }
}
