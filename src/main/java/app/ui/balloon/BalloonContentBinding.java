/*
 * Binds the balloon body layout by finding five required children under its root and holding them,
 * with the root, in one object. bind checks the children in a fixed order and stops at the first
 * missing one, throwing with that view's resource name. inflate creates the layout unattached,
 * adds it to the parent only if asked, then calls bind, so a layout lacking any child fails right
 * there.
 */
package app.ui.balloon;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.skydoves.balloon.R;
import com.skydoves.balloon.radius.RadiusLayout;
import com.skydoves.balloon.vectortext.VectorTextView;

public final class BalloonContentBinding implements ViewBinding {
    public final AppCompatImageView icon;
    public final FrameLayout container;
    private final FrameLayout rootLayout;
    public final RadiusLayout radiusLayout;
    public final FrameLayout contentLayout;
    public final VectorTextView textView;
    public final FrameLayout footerLayout;

    private BalloonContentBinding(
            FrameLayout rootLayout,
            FrameLayout container,
            AppCompatImageView icon,
            RadiusLayout radiusLayout,
            FrameLayout contentLayout,
            VectorTextView textView,
            FrameLayout footerLayout) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.icon = icon;
        this.radiusLayout = radiusLayout;
        this.contentLayout = contentLayout;
        this.textView = textView;
        this.footerLayout = footerLayout;
    }

    public static BalloonContentBinding bind(View view) {
        int id;
        // The labeled block gives every failed lookup one exit to the error after it. id always
        // holds the ID tried last, which is the missing one.
        missingId:
        {
            // The root is cast rather than looked up, so container and the view returned by
            // getRoot are the same FrameLayout.
            FrameLayout container = (FrameLayout) view;
            id = R.id.balloon_arrow;
            // The lookups nest so that each runs only after the one before it succeeded, in the
            // order arrow, card, content, text, then wrapper.
            AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (icon != null) {
                id = R.id.balloon_card;
                RadiusLayout radiusLayout = (RadiusLayout) ViewBindings.findChildViewById(view, id);
                if (radiusLayout != null) {
                    id = R.id.balloon_content;
                    FrameLayout contentLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                    if (contentLayout != null) {
                        id = R.id.balloon_text;
                        VectorTextView textView = (VectorTextView) ViewBindings.findChildViewById(view, id);
                        if (textView != null) {
                            id = R.id.balloon_wrapper;
                            FrameLayout footerLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                            if (footerLayout != null) {
                                return new BalloonContentBinding(
                                        (FrameLayout) view,
                                        container,
                                        icon,
                                        radiusLayout,
                                        contentLayout,
                                        textView,
                                        footerLayout);
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric ID into a full resource name of the form package:id/entry, so a
        // missing text view puts balloon_text in the message.
        String missingId_ = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId_));
    }

    public static BalloonContentBinding inflate(LayoutInflater inflater,
                                                ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with false and added by hand below. parent must be non-null when
        // attachToParent is true.
        View view = inflater.inflate(R.layout.balloon_layout_body, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }
}
