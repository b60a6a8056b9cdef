/*
 * Declares the views and title value of the visit_dialog_info layout and inflates it, returning
 * whichever concrete binding the data binding runtime creates for that layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;

/**
 * Binding for the visit_dialog_info layout; holds the images container and the text view, and the
 * title value for subclasses.
 */
public abstract class VisitDialogInfoBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final TextView text;

  /**
   * Protected so that subclasses can store and bind the title.
   */
  protected String title;

  protected VisitDialogInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.text = text;
  }

  public static VisitDialogInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with the application-wide default component taken from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VisitDialogInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout and creates its binding; the cast holds because the
    // runtime builds a subclass of this type for this layout.
    return (VisitDialogInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.visit_dialog_info, root, attachToRoot, component);
  }
}
