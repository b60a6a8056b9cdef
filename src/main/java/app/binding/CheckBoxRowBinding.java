/*
 * Abstract binding for a row that holds a CheckBox and two TextViews inside a ConstraintLayout,
 * plus a subtitle string for subclasses. It declares no inflate factory or setter. It is reached
 * through other bindings, such as the checkRow field of TouchThroughBinding.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CheckBoxRowBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView detail;

  @NonNull
  public final ConstraintLayout root;

  protected String subtitle;

  protected CheckBoxRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, TextView title, TextView detail, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.title = title;
    this.detail = detail;
    this.root = root;
  }
}
