package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a binding with title and subtitle views; subclasses decide how setText updates the
 * view.
 */
public abstract class BaseTitleBinding2 extends ViewDataBinding {
  protected String text;

  public final TextView subtitleView;

  public final TextView titleView;

  public final View visitManagerButton;

  protected BaseTitleBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView subtitleView, TextView titleView, View visitManagerButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.visitManagerButton = visitManagerButton;
  }

  public abstract void setText(String text);
}
