/*
 * Provides the shared base for a layout with a spacer, a barrier, four buttons, an avatar image,
 * five text views and a bottom spacer. Subclasses pass the views they have resolved to the
 * constructor. Each view is then exposed as a public final field so callers can reach it directly,
 * and a protected education view-data field is left for subclasses to fill.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zalrelin.messenger.userEducation.UserEducationManager.UserEducationInterstitial.EducationViewData;

public abstract class VisitActionsBindingBase extends ViewDataBinding {

    public final Space spacer;
    public final Barrier barrier;
    public final MaterialButton primaryButton;
    public final ImageView avatarImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView detailText;
    public final MaterialButton secondaryButton;
    public final MaterialButton tertiaryButton;
    public final MaterialButton quaternaryButton;
    public final TextView statusText;
    public final Space bottomSpacer;
    public final TextView footerText;
    /**
     * Not set here; subclasses are responsible for assigning it.
     */
    protected EducationViewData viewModel;

    protected VisitActionsBindingBase(final Object _bindingComponent, final View _root, final int _localFieldCount, final Space spacer,
            final Barrier barrier, final MaterialButton primaryButton, final ImageView avatarImage, final TextView titleText,
            final TextView subtitleText, final TextView detailText, final MaterialButton secondaryButton,
            final MaterialButton tertiaryButton, final MaterialButton quaternaryButton, final TextView statusText,
            final Space bottomSpacer, final TextView footerText) {
        // The binding component, root and local field count go to ViewDataBinding unchanged. The
        // thirteen views are then stored as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.spacer = spacer;
        this.barrier = barrier;
        this.primaryButton = primaryButton;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.quaternaryButton = quaternaryButton;
        this.statusText = statusText;
        this.bottomSpacer = bottomSpacer;
        this.footerText = footerText;
    }

}
