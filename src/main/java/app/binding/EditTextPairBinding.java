package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for two edit fields plus back, clear and search icons.
 */
public abstract class EditTextPairBinding extends ViewDataBinding {
  protected String firstValue;

  public String getFirstValue() {
      return firstValue;
  }

  protected String secondValue;

  public final ImageView backIcon;

  public final ImageView clearIcon;

  public final ImageView searchIcon;

  public final EditText firstEditText;

  public final EditText secondEditText;

  protected EditTextPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, ImageView clearIcon, ImageView searchIcon, EditText firstEditText,
      EditText secondEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.clearIcon = clearIcon;
    this.searchIcon = searchIcon;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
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
