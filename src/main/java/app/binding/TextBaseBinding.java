/*
 * Abstract base that stores five views as public final fields: a title, a frame container, a
 * subtitle, an actions row and the push-notification prompt text. It also keeps a label string for
 * subclasses. Its constructor forwards the framework arguments and assigns the views in parameter
 * order.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextBaseBinding extends ViewDataBinding {
    public final TextView titleView;
    public final FrameLayout container;
    public final TextView subtitleView;
    public final LinearLayout actionsLayout;
    public final TextView turnOnPushNotifications;
    /**
     * Nothing here reads the label, so subclasses choose how it reaches a view.
     */
    protected String label;
    protected TextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
        , FrameLayout container
        , TextView subtitleView
        , LinearLayout actionsLayout
        , TextView turnOnPushNotifications
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.container = container;
        this.subtitleView = subtitleView;
        this.actionsLayout = actionsLayout;
        this.turnOnPushNotifications = turnOnPushNotifications;
    }
}
