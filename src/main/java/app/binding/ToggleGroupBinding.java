/*
 * Holds an icon and two MaterialButtons inside a MaterialButtonToggleGroup, plus a selectedLabel
 * string for the subclass; the constructor only stores the references. Which button is checked is
 * tracked by the toggle group, not by this class.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

public abstract class ToggleGroupBinding extends androidx.databinding.ViewDataBinding {
  public final ImageView icon;

  public final MaterialButton leftButton;

  public final MaterialButton rightButton;

  public final MaterialButtonToggleGroup toggleButtonGroup;

  protected String selectedLabel;

  protected ToggleGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, MaterialButton leftButton, MaterialButton rightButton,
      MaterialButtonToggleGroup toggleButtonGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.toggleButtonGroup = toggleButtonGroup;
  }
}
