/*
 * Holds the views of the message composer: an Epoxy list of messages, two guidelines, attach,
 * media, more and submit buttons with their labels, two groups, the input container and the text
 * input. It also carries an action listener and a composer view model for subclasses to bind.
 * There is no inflate method here, so a concrete subclass is built with the views already found,
 * and every view field is final once the constructor has run.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.zalrelin.messenger.composer.ComposerViewModel;
import com.zalrelin.messenger.composer.DynamicTintImageView;
import com.zalrelin.messenger.composer.ViewActionListener;
import com.zalrelin.messenger.ui.widgets.ComposerTextView;

public abstract class ComposerBinding3 extends ViewDataBinding {

    public final EpoxyRecyclerView messageList;

    /**
     * Guidelines only position other views and draw nothing themselves.
     */
    public final androidx.constraintlayout.widget.Guideline leftGuideline;

    public final androidx.constraintlayout.widget.Guideline rightGuideline;

    public final DynamicTintImageView attachButton;

    /**
     * Groups let the attach controls and the send controls be shown or hidden together.
     */
    public final Group attachGroup;

    public final Group sendGroup;

    public final TextView attachLabel;

    public final DynamicTintImageView mediaButton;

    public final TextView mediaLabel;

    public final androidx.constraintlayout.widget.ConstraintLayout inputLayout;

    public final com.zalrelin.messenger.composer.DynamicTintImageView moreButton;

    public final TextView moreLabel;

    public final com.zalrelin.messenger.composer.DynamicTintImageView submitButton;

    public final ComposerTextView messageInput;

    /**
     * Protected with no setter or getter here, so only subclasses set and read it.
     */
    protected ViewActionListener actionListener;

    /**
     * Source of composer state for the views, likewise left to subclasses.
     */
    protected ComposerViewModel viewModel;

    protected ComposerBinding3(Object _bindingComponent, View _root, int _localFieldCount,
            EpoxyRecyclerView messageList, androidx.constraintlayout.widget.Guideline leftGuideline, androidx.constraintlayout.widget.Guideline rightGuideline,
            DynamicTintImageView attachButton, Group attachGroup, Group sendGroup,
            TextView attachLabel, DynamicTintImageView mediaButton, TextView mediaLabel,
            androidx.constraintlayout.widget.ConstraintLayout inputLayout, com.zalrelin.messenger.composer.DynamicTintImageView moreButton, TextView moreLabel,
            com.zalrelin.messenger.composer.DynamicTintImageView submitButton, ComposerTextView messageInput) {
        // Java requires the super call first, so it runs before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.messageList = messageList;
        this.leftGuideline = leftGuideline;
        this.rightGuideline = rightGuideline;
        this.attachButton = attachButton;
        this.attachGroup = attachGroup;
        this.sendGroup = sendGroup;
        this.attachLabel = attachLabel;
        this.mediaButton = mediaButton;
        this.mediaLabel = mediaLabel;
        this.inputLayout = inputLayout;
        this.moreButton = moreButton;
        this.moreLabel = moreLabel;
        this.submitButton = submitButton;
        this.messageInput = messageInput;
    }

}
