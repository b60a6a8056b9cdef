/*
 * Declares the base binding for a row with left and right icons and two text views. It holds a
 * bindable label string and a bindable subtitle, which a concrete subclass sets through the
 * abstract setters.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding4 extends ViewDataBinding {
  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @Bindable
  protected String label;

  @Bindable
  protected CharSequence subtitle;

  protected IconTextBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, ImageView rightIcon, TextView firstText, TextView secondText) {
    // Passes the local field count to ViewDataBinding, which sizes its observed-field slots from
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  public abstract void setLabel(@Nullable String label);

  public abstract void setSubtitle(@Nullable CharSequence subtitle);
}
