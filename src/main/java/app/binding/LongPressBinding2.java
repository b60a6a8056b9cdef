/*
 * Holds the views of a row: an image, a label, and primary and secondary text inside a long-press
 * constraint layout, under a LinearLayout root. It also keeps an ImageRequest for the subclass.
 * The constructor only stores the references. No setter or inflate method is declared here, so
 * instances exist only as concrete subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrelin.messenger.ui.widgets.LongPressConstraintLayout;
import com.zalrelin.messenger.utils.ImageRequest;

public abstract class LongPressBinding2 extends androidx.databinding.ViewDataBinding {
  public final LinearLayout root;

  public final ImageView image;

  public final TextView label;

  public final LongPressConstraintLayout container;

  public final TextView primaryText;

  public final TextView secondaryText;

  protected ImageRequest stateHolder;

  protected LongPressBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, ImageView image, TextView label, LongPressConstraintLayout container,
      TextView primaryText, TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.image = image;
    this.label = label;
    this.container = container;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }
}
