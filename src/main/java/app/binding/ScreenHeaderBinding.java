/*
 * Declares the base binding for a header with one title TextView and a bindable title string; it
 * has no setter, so a subclass decides how title reaches titleView.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ScreenHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @Bindable
  protected String title;

  protected ScreenHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }
}
