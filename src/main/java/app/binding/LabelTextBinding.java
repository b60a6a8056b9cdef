package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a single label text view bound to label, which may be null.
 */
public abstract class LabelTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelText;

  @Bindable
  protected String label;

  protected LabelTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
  }
}
