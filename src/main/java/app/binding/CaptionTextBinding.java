/*
 * Abstract data-binding base that holds one caption text view, stored by the constructor and
 * exposed as a public final field.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CaptionTextBinding extends ViewDataBinding {

  public final TextView captionView;

  protected CaptionTextBinding(Object component, View view, int viewCount, TextView captionView) {
    super(component, view, viewCount);
    this.captionView = captionView;
  }
}
