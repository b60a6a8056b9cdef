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

/**
 * Binding for a thread list row inside a SwipeLayout; deleteFrame and readFrame are the layout's
 * swipe-action frames. It has no inflate helpers, so instances come only from a subclass or
 * DataBindingUtil.
 */
public abstract class ThreadEdgeItemBinding extends ViewDataBinding {
  protected ThreadEdge.Node node;

  /**
   * The row holds two image request states; which view each drives is decided by the subclass.
   */
  protected ImageRequest primaryState;

  protected ImageRequest secondaryState;

  public final FrameLayout avatarFrame;

  public final ImageView attachmentIcon;

  public final ImageView avatarImage;

  public final ImageView favoriteImage;

  public final ImageView isRead;

  public final TextView content;

  public final Guideline contentGuideline;

  public final TextView counter;

  public final FrameLayout contentTint;

  public final TextView lastMessageText;

  public final FrameLayout deleteFrame;

  public final FrameLayout mainLayout;

  public final ImageView iconImage;

  public final TextView messagePreviewText;

  public final SwipeLayout container;

  public final FrameLayout readFrame;

  public final LinearLayout textContent;

  /**
   * viewStub and viewStub2 are proxies, so their layouts inflate only when used; check isInflated
   * before touching their views.
   */
  public final ViewStubProxy viewStub;

  public final ViewStubProxy viewStub2;

  public final FrameLayout frame;

  public final View view;

  /**
   * Twenty-one view references, each stored in the field of the same name; the argument order must
   * match the subclass call.
   */
  protected ThreadEdgeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout avatarFrame, ImageView attachmentIcon, ImageView avatarImage,
      ImageView favoriteImage, ImageView isRead, TextView content, Guideline contentGuideline,
      TextView counter, FrameLayout contentTint, TextView lastMessageText, FrameLayout deleteFrame,
      FrameLayout mainLayout, ImageView iconImage, TextView messagePreviewText,
      SwipeLayout container, FrameLayout readFrame, LinearLayout textContent,
      ViewStubProxy viewStub, ViewStubProxy viewStub2, FrameLayout frame, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarFrame = avatarFrame;
    this.attachmentIcon = attachmentIcon;
    this.avatarImage = avatarImage;
    this.favoriteImage = favoriteImage;
    this.isRead = isRead;
    this.content = content;
    this.contentGuideline = contentGuideline;
    this.counter = counter;
    this.contentTint = contentTint;
    this.lastMessageText = lastMessageText;
    this.deleteFrame = deleteFrame;
    this.mainLayout = mainLayout;
    this.iconImage = iconImage;
    this.messagePreviewText = messagePreviewText;
    this.container = container;
    this.readFrame = readFrame;
    this.textContent = textContent;
    this.viewStub = viewStub;
    this.viewStub2 = viewStub2;
    this.frame = frame;
    this.view = view;
  }

  /**
   * Each setter stores one bound value; subclasses implement the view update.
   */
  public abstract void setPrimaryState(ImageRequest primaryState);

  public abstract void setSecondaryState(ImageRequest secondaryState);

  /**
   * Stores the thread node the row displays.
   */
  public abstract void setNode(ThreadEdge.Node node);
}
