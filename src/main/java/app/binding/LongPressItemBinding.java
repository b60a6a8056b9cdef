/*
 * Declares the base binding for an item whose root is a long-press layout, exposing a
 * touch-through text view, two plain text views and a bindable mLabel string. It declares no
 * setter, so a subclass decides how mLabel reaches the views.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.ui.widgets.LongPressConstraintLayout;
import com.zalrelin.messenger.ui.widgets.TouchThroughTextView;

public abstract class LongPressItemBinding extends ViewDataBinding {
  @NonNull
  public final TouchThroughTextView touchText;

  @NonNull
  public final LongPressConstraintLayout container;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @Bindable
  protected String mLabel;

  protected LongPressItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TouchThroughTextView touchText, LongPressConstraintLayout container, TextView textOne,
      TextView textTwo) {
    // The views arrive already found and cast by the subclass; this constructor only stores them.
    super(_bindingComponent, _root, _localFieldCount);
    this.touchText = touchText;
    this.container = container;
    this.textOne = textOne;
    this.textTwo = textTwo;
  }
}
