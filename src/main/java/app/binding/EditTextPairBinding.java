package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for a label and a text field plus clear, expand and icon views.
 */
public abstract class EditTextPairBinding extends ViewDataBinding {
  protected String firstValue;

  public String getFirstValue() {
      return firstValue;
  }

  protected String secondValue;

  public final ImageView clear;

  public final ImageView expand;

  public final ImageView clearIcon;

  public final EditText label;

  public final EditText text;

  protected EditTextPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView clear, ImageView expand, ImageView clearIcon, EditText label,
      EditText text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clear = clear;
    this.expand = expand;
    this.clearIcon = clearIcon;
    this.label = label;
    this.text = text;
  }

  /**
   * Stores firstValue; the subclass implements the view update.
   */
  public abstract void setFirstValue(String firstValue);

  /**
   * Stores secondValue despite being named setText.
   */
  public abstract void setText(String secondValue);
}
