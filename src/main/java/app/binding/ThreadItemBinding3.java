/*
 * Abstract data-binding base for a thread list item with a title, a subtitle and an avatar. A
 * subclass implements setThread to store a thread node. An avatarData image request is declared
 * alongside it, with no setter here.
 */
package app.binding;

import android.view.View;

public abstract class ThreadItemBinding3 extends androidx.databinding.ViewDataBinding {

    // views
    public final android.widget.ImageView avatarView;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView titleText;
    // variables
    protected com.zalrelin.messenger.utils.ImageRequest avatarData;
    protected com.zalrelin.messenger.domain.apollo.fragment.ThreadEdge.Node thread;

    protected ThreadItemBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText, android.widget.ImageView avatarView, android.widget.TextView subtitleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.avatarView = avatarView;
        this.subtitleText = subtitleText;
    }

    /**
     * Accepts null; the subclass decides how the views show a missing thread.
     */
    public abstract void setThread(@androidx.annotation.Nullable com.zalrelin.messenger.domain.apollo.fragment.ThreadEdge.Node thread);
}
