/*
 * Abstract base with no views of its own that keeps a text string and requires subclasses to
 * implement setText, which decides how the string is stored and rebound.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextItemBinding2 extends ViewDataBinding {
  protected String text;

  protected TextItemBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setText(String Text);
}
