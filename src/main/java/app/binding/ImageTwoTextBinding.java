/*
 * Holds an icon and primary and secondary text views, with bindable title and subtitle strings set
 * through abstract setters that a concrete subclass implements.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTwoTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @Bindable
  protected String title;

  @Bindable
  protected String subtitle;

  protected ImageTwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView primaryText, TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  public abstract void setTitle(@Nullable String title);

  /**
   * The second text is set through setText, not a setSubtitle, so callers must use this name to
   * fill subtitle.
   */
  public abstract void setText(@Nullable String text);
}
