/*
 * Abstract binding for a visit auto-complete row with an icon and a title view, plus a label
 * variable for subclasses. The three-argument inflate uses the default binding component and
 * delegates to the four-argument form. That form inflates visit_auto_complete_item and casts the
 * result, so that layout's generated binding must be of this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;

public abstract class VisitAutoCompleteItemBinding extends ViewDataBinding {
  protected String label;

  public final ImageView icon;

  public final TextView titleView;

  protected VisitAutoCompleteItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleView = titleView;
  }

  public static VisitAutoCompleteItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VisitAutoCompleteItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (VisitAutoCompleteItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.visit_auto_complete_item, root, attachToRoot, component);
  }
}
