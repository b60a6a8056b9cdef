/*
 * Base binding that holds references to nine views: a container, a progress bar, title, subtitle
 * and message text, and action and footer areas. It also carries a subtitle string variable for
 * subclasses to apply.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.ui.widgets.TouchThroughTextView;

public abstract class ProgressListBinding3 extends ViewDataBinding {
    // views
    public final LinearLayout container;
    public final ProgressBar progressBar;
    public final TextView titleView;
    public final LinearLayout actionLayout;
    public final TextView subtitleView;
    public final ConstraintLayout rootLayout;
    public final TouchThroughTextView messageView;
    public final LinearLayout footerLayout;
    public final TextView footerText;
    // variables
    protected String subtitle;

    /**
     * Subclasses pass each located view once. The fields are final, so the same view objects are
     * used for the life of the binding. The root ConstraintLayout arrives as its own argument,
     * alongside the root View that is handed to ViewDataBinding.
     */
    protected ProgressListBinding3(Object bindingComponent, View root, int localFieldCount, LinearLayout container, ProgressBar progressBar, TextView titleView, LinearLayout actionLayout, TextView subtitleView, ConstraintLayout rootLayout, TouchThroughTextView messageView, LinearLayout footerLayout, TextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.actionLayout = actionLayout;
        this.subtitleView = subtitleView;
        this.rootLayout = rootLayout;
        this.messageView = messageView;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
    }
}
