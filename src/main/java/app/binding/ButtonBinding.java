/*
 * Abstract binding that exposes one MaterialButton from its layout, along with a protected text
 * string kept for subclasses.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton button;

  protected String text;

  protected ButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }
}
