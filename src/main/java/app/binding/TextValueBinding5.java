/*
 * Abstract data-binding base holding a string value: subclasses implement setText, and getText
 * returns the stored field.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextValueBinding5 extends ViewDataBinding {

  protected String value;

  protected TextValueBinding5(Object component, View view, int viewCount) {
    super(component, view, viewCount);
  }

  public abstract void setText(String value);

  public String getText() {
    return value;
  }
}
