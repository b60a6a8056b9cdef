/*
 * Abstract data-binding base for a thread list row that keeps final references to nineteen views
 * of the inflated layout, plus two protected variables for subclasses to bind. The constructor
 * passes the binding component, root and observed-field count to ViewDataBinding and then stores
 * each view reference. A subclass must therefore locate the views itself and pass them in the
 * constructor's parameter order.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.daimajia.swipe.SwipeLayout;
import com.zalrelin.messenger.communication.network.responses.ThreadEdge;
import com.zalrelin.messenger.utils.ImageRequest;

public abstract class BaseThreadItemBinding extends ViewDataBinding {
  /**
   * These variables are bound by subclasses; nothing here reads them, and they stay null until a
   * subclass assigns them.
   */
  protected ImageRequest item;

  protected ThreadEdge threadEdge;

  public final LinearLayout actionsLayout;

  public final LinearLayout headerLayout;

  public final ImageView avatarView;

  public final TextView badgeView;

  public final TextView messageView;

  public final ConstraintLayout contentLayout;

  /**
   * A Guideline draws nothing; it only gives the constraint layout's children a line to position
   * against.
   */
  public final Guideline startGuideline;

  public final ImageView rightIconView;

  public final TextView nameView;

  public final LinearLayout rootLayout;

  public final LinearLayout bottomLayout;

  public final ImageView iconView;

  public final ImageView leftIconView;

  public final TextView statusView;

  public final SwipeLayout swipeLayout;

  public final ConstraintLayout footerLayout;

  public final LinearLayout detailsLayout;

  public final TextView timeView;

  public final LinearLayout statusLayout;

  /**
   * Each view argument is stored once in a final field, so the references cannot be replaced after
   * construction; a null argument is stored as is.
   */
  protected BaseThreadItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionsLayout, LinearLayout headerLayout, ImageView avatarView,
      TextView badgeView, TextView messageView, ConstraintLayout contentLayout,
      Guideline startGuideline, ImageView rightIconView, TextView nameView,
      LinearLayout rootLayout, LinearLayout bottomLayout, ImageView iconView,
      ImageView leftIconView, TextView statusView, SwipeLayout swipeLayout,
      ConstraintLayout footerLayout, LinearLayout detailsLayout, TextView timeView,
      LinearLayout statusLayout) {
    // Java requires this superclass call before any field assignment, so the view fields are set
    // only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionsLayout = actionsLayout;
    this.headerLayout = headerLayout;
    this.avatarView = avatarView;
    this.badgeView = badgeView;
    this.messageView = messageView;
    this.contentLayout = contentLayout;
    this.startGuideline = startGuideline;
    this.rightIconView = rightIconView;
    this.nameView = nameView;
    this.rootLayout = rootLayout;
    this.bottomLayout = bottomLayout;
    this.iconView = iconView;
    this.leftIconView = leftIconView;
    this.statusView = statusView;
    this.swipeLayout = swipeLayout;
    this.footerLayout = footerLayout;
    this.detailsLayout = detailsLayout;
    this.timeView = timeView;
    this.statusLayout = statusLayout;
  }
}
