/*
 * Holds typed references to a scrolling screen: a CoordinatorLayout with a Toolbar, an
 * ObservableNestedScrollView, header and footer sections with icons and texts, an action row and a
 * bottom bar. Two protected strings are kept for subclasses. The abstract class only stores the
 * views its constructor receives, and the ViewDataBinding base manages the root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.zalrelin.messenger.ui.widgets.ObservableNestedScrollView;

public abstract class ScrollableContentBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Title and subtitle strings kept for subclasses to bind; this class never reads them.
   */
  protected String titleText;
  protected String subtitleText;
  public final TextView headerTitle;
  public final ImageView headerIcon;
  public final LinearLayout contentLayout;
  public final CoordinatorLayout coordinatorLayout;
  public final TextView footerTitle;
  public final ImageView footerIcon;
  public final LinearLayout footerLayout;
  public final TextView footerText;
  public final LinearLayout actionLayout;
  public final TextView actionText;
  public final TextView actionSubtext;
  /**
   * A project scroll view whose scroll events can be observed, for example to react to the toolbar
   * as content scrolls.
   */
  public final ObservableNestedScrollView scrollView;
  public final Toolbar toolbar;
  public final LinearLayout bottomLayout;
  public final TextView bottomText;

  /**
   * Passes the base arguments up, then assigns each view. Callers must pass the views in this
   * parameter order, since several share a type and a swap would not be caught at compile time.
   */
  protected ScrollableContentBinding(Object bindingComponent, View root, int localFieldCount, TextView headerTitle, ImageView headerIcon, LinearLayout contentLayout, CoordinatorLayout coordinatorLayout, TextView footerTitle, ImageView footerIcon, LinearLayout footerLayout, TextView footerText, LinearLayout actionLayout, TextView actionText, TextView actionSubtext, ObservableNestedScrollView scrollView, Toolbar toolbar, LinearLayout bottomLayout, TextView bottomText) {
    super(bindingComponent, root, localFieldCount);
    this.headerTitle = headerTitle;
    this.headerIcon = headerIcon;
    this.contentLayout = contentLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.footerTitle = footerTitle;
    this.footerIcon = footerIcon;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
    this.actionLayout = actionLayout;
    this.actionText = actionText;
    this.actionSubtext = actionSubtext;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.bottomLayout = bottomLayout;
    this.bottomText = bottomText;
  }

}
