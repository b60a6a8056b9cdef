/*
 * Abstract data-binding base that only holds a protected text variable for subclasses to bind.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseLabelBinding2 extends ViewDataBinding {
  protected String text;

  protected BaseLabelBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
