/*
 * Abstract data-binding base for the view_list_element layout, holding an icon, two text views and
 * a protected string. The static inflate methods build an instance through
 * ViewDataBinding.inflateInternal and cast the result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;

public abstract class ViewListElementBinding extends ViewDataBinding {

  public final ImageView iconView;
  public final TextView titleText;
  public final TextView subtitleText;

  protected String text;

  protected ViewListElementBinding(Object component, View view, int viewCount, ImageView iconView, TextView titleText, TextView subtitleText) {
    super(component, view, viewCount);
    this.iconView = iconView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Uses the default binding component from DataBindingUtil; attachToRoot decides whether the
   * inflated view is added to root.
   */
  @NonNull
  public static ViewListElementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; the component argument is passed through to inflateInternal unchanged.
   */
  @NonNull
  @Deprecated
  public static ViewListElementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewListElementBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_list_element, root, attachToRoot, component);
  }
}
