/*
 * Abstract base that holds the card and its content layout as public final views, plus a hint
 * string for subclasses; the constructor only forwards the framework arguments and stores the two
 * views.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardBinding2 extends ViewDataBinding {
  public final MaterialCardView card;

  public final LinearLayout contentLayout;

  /**
   * Nothing in this class reads the hint, so each subclass decides how it reaches a view.
   */
  protected String hint;

  protected CardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView card, LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.contentLayout = contentLayout;
  }
}
