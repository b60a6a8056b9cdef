/*
 * Holds typed references to the views of the fragment_conversation layout: a container and a
 * footer frame, a header row with title and subtitle text, and a divider view. A subclass passes
 * the views in through the protected constructor, and the static methods create it from the layout
 * and return it as this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;

public abstract class ConversationFragmentBinding extends ViewDataBinding {

    public final FrameLayout container;
    public final LinearLayout header;
    public final TextView title;
    public final TextView subtitle;
    public final FrameLayout footer;
    public final View divider;
    protected ConversationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        , LinearLayout header
        , TextView title
        , TextView subtitle
        , FrameLayout footer
        , View divider
    ) {
        // The base class receives the component, root and local field count unchanged before the
        // view references are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.header = header;
        this.title = title;
        this.subtitle = subtitle;
        this.footer = footer;
        this.divider = divider;
    }
    /**
     * Uses DataBindingUtil's default component for callers that do not supply one.
     */
    public static ConversationFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ConversationFragmentBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast throws ClassCastException if the binding built for fragment_conversation is not
        // a subclass of this type.
        return (ConversationFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_conversation, root, attachToRoot, component);
    }
}
