/*
 * Binds the balloon overlay layout, whose root view is itself the anchor overlay, so root and
 * anchorOverlay always hold one object. inflate creates the view unattached, adds it to the parent
 * only on request, then passes it to bind.
 */
package app.ui.balloon;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.skydoves.balloon.R;
import com.skydoves.balloon.overlay.BalloonAnchorOverlayView;

public final class BalloonAnchorOverlayBinding implements androidx.viewbinding.ViewBinding {
    private final BalloonAnchorOverlayView root;
    public final BalloonAnchorOverlayView anchorOverlay;

    private BalloonAnchorOverlayBinding(BalloonAnchorOverlayView rootView,
                                        BalloonAnchorOverlayView anchorOverlay) {
        this.root = rootView;
        this.anchorOverlay = anchorOverlay;
    }

    @Override
    public BalloonAnchorOverlayView getRoot() {
        return root;
    }

    public static BalloonAnchorOverlayBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // This is a plain cast rather than a child lookup, so a root of any other type throws
        // ClassCastException.
        BalloonAnchorOverlayView anchorOverlay = (BalloonAnchorOverlayView) rootView;

        return new BalloonAnchorOverlayBinding((BalloonAnchorOverlayView) rootView, anchorOverlay);
    }

    public static BalloonAnchorOverlayBinding inflate(LayoutInflater inflater,
                                                      ViewGroup parent, boolean attachToParent) {
        // Inflating with false and adding by hand keeps the returned view the layout root. parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.balloon_layout_overlay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
