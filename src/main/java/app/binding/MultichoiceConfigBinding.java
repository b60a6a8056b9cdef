/*
 * Declares the base binding for a multichoice row with a check box, an icon and a bindable mLabel,
 * plus static inflate helpers. Both inflate overloads end in inflateInternal on one fixed layout
 * resource, so the concrete binding returned depends on that layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;

public abstract class MultichoiceConfigBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView icon;

  @Bindable
  protected String mLabel;

  protected MultichoiceConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.icon = icon;
  }

  @NonNull
  public static MultichoiceConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the app-wide default binding component, which may be null when none was registered.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MultichoiceConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates the fixed multichoice layout and returns its binding cast to this type;
    // attachToParent is passed through unchanged.
    return ViewDataBinding.<MultichoiceConfigBinding>inflateInternal(inflater, R.layout.visit_multichoice_config_multichoice, parent, attachToParent, component);
  }
}
