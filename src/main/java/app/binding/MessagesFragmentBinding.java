/*
 * Holds the views of the fragment_messages layout: a banner with a message text and two button
 * texts, a content frame, an included ScrollTextBinding, a send button, a
 * DisablePoolEpoxyRecyclerView and a snackbar anchor view. It also carries a bindable title. The
 * constructor takes the views by position and assigns each to a public final field in the same
 * order. inflate passes the default component to inflateWithComponent, which inflates the layout
 * through inflateInternal.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.ui.DisablePoolEpoxyRecyclerView;

public abstract class MessagesFragmentBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final LinearLayout banner;
    @NonNull
    public final TextView bannerMessage;
    @NonNull
    public final TextView bannerPrimaryButton;
    @NonNull
    public final TextView bannerSecondaryButton;
    @NonNull
    public final FrameLayout contentFrame;
    /**
     * This is a nested binding for an included layout, not a View; its own views are reached
     * through it.
     */
    @NonNull
    public final ScrollTextBinding emptyState;
    @NonNull
    public final FloatingActionButton sendButton;
    @NonNull
    public final DisablePoolEpoxyRecyclerView recyclerView;
    @NonNull
    public final View snackbarAnchor;
    @Bindable
    protected String title;

    protected MessagesFragmentBinding(Object component, View root, int localFieldCount,
            LinearLayout rootLayout,
            TextView titleText,
            TextView subtitleText,
            TextView timeText,
            FrameLayout contentFrame,
            ScrollTextBinding toolbar,
            FloatingActionButton sendButton,
            DisablePoolEpoxyRecyclerView messageList,
            View divider) {
        super(component, root, localFieldCount);
        // Arguments are assigned by position, not by parameter name: rootLayout fills banner,
        // titleText fills bannerMessage, and so on through divider, which fills snackbarAnchor.
        this.banner = rootLayout;
        this.bannerMessage = titleText;
        this.bannerPrimaryButton = subtitleText;
        this.bannerSecondaryButton = timeText;
        this.contentFrame = contentFrame;
        this.emptyState = toolbar;
        this.sendButton = sendButton;
        this.recyclerView = messageList;
        this.snackbarAnchor = divider;
    }

    @NonNull
    public static MessagesFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateWithComponent(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MessagesFragmentBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent,
            @Nullable Object component) {
        // inflateInternal infers the return type, so no cast is written; the result is the binding
        // generated for fragment_messages.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_messages, parent, attachToParent, component);
    }
}
