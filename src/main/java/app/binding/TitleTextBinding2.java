/*
 * Declares the base binding for a view with one title TextView and two bindable strings, heading
 * and description, whose abstract setters a subclass implements to push the values into the view.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TitleTextBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @Bindable
  protected String heading;

  @Bindable
  protected String description;

  protected TitleTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }

  public abstract void setHeading(@Nullable String heading);

  public abstract void setDescription(@Nullable String description);
}
