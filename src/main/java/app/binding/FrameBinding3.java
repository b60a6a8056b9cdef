/*
 * Wraps a layout whose only bound view is a FrameLayout and stores a label string for a subclass.
 * The constructor only keeps the frame reference.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

public abstract class FrameBinding3 extends androidx.databinding.ViewDataBinding {
  public final FrameLayout frame;

  protected String label;

  protected FrameBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
  }
}
