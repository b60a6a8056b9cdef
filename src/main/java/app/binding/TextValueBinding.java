/*
 * Binding base for a layout with one TextView, whose string value a subclass receives through the
 * abstract setter.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding whose setter is named setText but stores textValue.
 */
public abstract class TextValueBinding extends ViewDataBinding {
  protected String textValue;

  /**
   * The single view reference, which the subclass passes in through the constructor.
   */
  public final TextView textView;

  protected TextValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public abstract void setText(String textValue);
}
