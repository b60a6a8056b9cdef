/*
 * Binding base for one thread row. It holds a SwipeLayout, swipe-from-left and swipe-from-right
 * views, FrameLayouts named archive, star, resolve, more and top, avatar and status icons, text
 * views, and two lazily inflated stubs. The row's data is a ThreadEdge.Node plus two ImageRequest
 * values. Each is written by an abstract setter that the subclass implements and read back through
 * a public getter.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.daimajia.swipe.SwipeLayout;
import com.zalrelin.messenger.domain.apollo.fragment.ThreadEdge;
import com.zalrelin.messenger.utils.ImageRequest;

public abstract class ThreadEdgeItemBinding extends ViewDataBinding {
  protected ThreadEdge.Node node;

  /**
   * Returns the field as it stands; it is null until something writes it.
   */
  public ThreadEdge.Node getNode() {
      return node;
  }

  protected ImageRequest primaryState;

  public ImageRequest getPrimaryState() {
      return primaryState;
  }

  protected ImageRequest secondaryState;

  public ImageRequest getSecondaryState() {
      return secondaryState;
  }

  public final FrameLayout archive;

  public final ImageView archived;

  public final ImageView assignedTo;

  public final ImageView atRef;

  public final ImageView avatar;

  public final TextView body;

  public final Guideline endGuideline;

  public final TextView internalEndpoint;

  public final FrameLayout more;

  public final TextView previewText;

  public final FrameLayout resolve;

  public final FrameLayout star;

  public final ImageView stared;

  public final TextView subtitle;

  /**
   * swipeLayout, swipeFromLeft and swipeFromRight are separate references. Which views act as the
   * swipe surfaces is fixed by the layout, not by this class.
   */
  public final SwipeLayout swipeLayout;

  public final FrameLayout swipeFromLeft;

  public final LinearLayout swipeFromRight;

  /**
   * tagsData and threadData are proxies, so their layouts inflate only when used; check isInflated
   * before touching their views.
   */
  public final ViewStubProxy tagsData;

  /**
   * Same lazy rule as tagsData: getBinding() and getRoot() on the proxy stay null until its stub
   * is inflated.
   */
  public final ViewStubProxy threadData;

  public final FrameLayout top;

  public final View unread;

  /**
   * Twenty-one view arguments follow the three base ones, including six FrameLayouts, five
   * ImageViews and four TextViews. Because of that a reordered call still compiles, so arguments
   * must match the field order.
   */
  protected ThreadEdgeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout archive, ImageView archived, ImageView assignedTo,
      ImageView atRef, ImageView avatar, TextView body, Guideline endGuideline,
      TextView internalEndpoint, FrameLayout more, TextView previewText, FrameLayout resolve,
      FrameLayout star, ImageView stared, TextView subtitle,
      SwipeLayout swipeLayout, FrameLayout swipeFromLeft, LinearLayout swipeFromRight,
      ViewStubProxy tagsData, ViewStubProxy threadData, FrameLayout top, View unread) {
    super(_bindingComponent, _root, _localFieldCount);
    this.archive = archive;
    this.archived = archived;
    this.assignedTo = assignedTo;
    this.atRef = atRef;
    this.avatar = avatar;
    this.body = body;
    this.endGuideline = endGuideline;
    this.internalEndpoint = internalEndpoint;
    this.more = more;
    this.previewText = previewText;
    this.resolve = resolve;
    this.star = star;
    this.stared = stared;
    this.subtitle = subtitle;
    this.swipeLayout = swipeLayout;
    this.swipeFromLeft = swipeFromLeft;
    this.swipeFromRight = swipeFromRight;
    this.tagsData = tagsData;
    this.threadData = threadData;
    this.top = top;
    this.unread = unread;
  }

  /**
   * The setters are the only public way to write primaryState, secondaryState and node, because
   * the fields are protected. The getters return whatever the fields currently hold.
   */
  public abstract void setPrimaryState(ImageRequest primaryState);

  public abstract void setSecondaryState(ImageRequest secondaryState);

  public abstract void setNode(ThreadEdge.Node node);
}
