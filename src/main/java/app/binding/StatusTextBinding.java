/*
 * Declares the base binding for a row with three labels and a "more" icon. It holds a bindable
 * Boolean flag and two bindable char sequences, with getters and abstract setters. getLabel and
 * setLabel pair with the secondaryText field, since there is no field named label.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class StatusTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final ImageView more;

  /**
   * A boxed Boolean, so the flag can be null as well as true or false.
   */
  @Bindable
  protected Boolean flag;

  public Boolean getFlag() {
      return flag;
  }

  @Bindable
  protected CharSequence primaryText;

  public CharSequence getPrimaryText() {
      return primaryText;
  }

  @Bindable
  protected CharSequence secondaryText;

  /**
   * Returns secondaryText; the abstract setLabel is the matching setter that a subclass
   * implements.
   */
  public CharSequence getLabel() {
    return secondaryText;
  }

  protected StatusTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstLabel, TextView secondLabel, TextView thirdLabel, ImageView more) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.more = more;
  }

  public abstract void setFlag(@Nullable Boolean flag);

  public abstract void setPrimaryText(@Nullable CharSequence primaryText);

  public abstract void setLabel(@Nullable CharSequence label);
}
