/*
 * Abstract data-binding base with one text view and a protected string field; the constructor only
 * stores the view.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding10 extends ViewDataBinding {

  public final TextView textView;

  protected String text;

  protected SingleTextBinding10(Object component, View view, int viewCount, TextView textView) {
    super(component, view, viewCount);
    this.textView = textView;
  }
}
