/*
 * Abstract binding for a row rooted in a LongPressConstraintLayout. The row holds an icon inside a
 * FrameLayout and a LinearLayout of text views. Four protected variables are kept for subclasses:
 * subtitle, description, title and viewModel.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.ui.widgets.LongPressConstraintLayout;

public abstract class LongPressBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout iconContainer;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final TextView label;

  @NonNull
  public final LongPressConstraintLayout root;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  /**
   * subtitle is a CharSequence, so it can carry styled text such as spans, unlike description and
   * title, which are Strings.
   */
  protected CharSequence subtitle;

  protected String description;

  protected String title;

  /**
   * viewModel is typed as an ImageRequest, so check that type rather than the name before
   * assigning.
   */
  protected com.zalrelin.messenger.utils.ImageRequest viewModel;

  protected LongPressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, FrameLayout iconContainer, LinearLayout textContainer, TextView label,
      LongPressConstraintLayout root, TextView primaryText, TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.iconContainer = iconContainer;
    this.textContainer = textContainer;
    this.label = label;
    this.root = root;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }
}
