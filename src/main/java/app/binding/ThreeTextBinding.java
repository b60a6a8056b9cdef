/*
 * Abstract binding that exposes three TextViews and keeps a protected title string. It has no
 * factory or setter; only the constructor is declared.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ThreeTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView first;

  @NonNull
  public final TextView second;

  @NonNull
  public final TextView third;

  /**
   * title is a plain String, and this class declares no setter for it.
   */
  protected String title;

  protected ThreeTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView first, TextView second, TextView third) {
    super(_bindingComponent, _root, _localFieldCount);
    this.first = first;
    this.second = second;
    this.third = third;
  }
}
