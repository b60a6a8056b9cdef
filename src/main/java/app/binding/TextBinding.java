/*
 * Abstract binding with no view fields that keeps protected subtitle and title strings for
 * subclasses.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextBinding extends ViewDataBinding {
  protected String subtitle;

  protected String title;

  protected TextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
