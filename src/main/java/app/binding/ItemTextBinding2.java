/*
 * Abstract base that holds five views of a layout: two text views, a frame, a root LinearLayout
 * and a text view named turnOnPushNotifications. It also keeps a protected label string for
 * subclasses. The constructor only stores the views after the superclass has been given the root
 * and the local field count.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ItemTextBinding2 extends androidx.databinding.ViewDataBinding {
  public final TextView titleView;
  public final FrameLayout frameLayout;
  public final TextView subtitleView;
  public final LinearLayout rootLayout;
  public final TextView turnOnPushNotifications;
  protected String label;

  protected ItemTextBinding2(Object _bindingComponent, View _root, int _localFieldCount
    , TextView titleView
    , FrameLayout frameLayout
    , TextView subtitleView
    , LinearLayout rootLayout
    , TextView turnOnPushNotifications
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.frameLayout = frameLayout;
    this.subtitleView = subtitleView;
    this.rootLayout = rootLayout;
    this.turnOnPushNotifications = turnOnPushNotifications;
  }

}
