/*
 * Holds final references to the views of the fragment_camera layout (two frames, two text views, a
 * ShutterButton and an image) and offers static factories that inflate that layout. The
 * constructor only stores the views it is given. Finding those views in the inflated tree and
 * binding data to them is left to the concrete subclass, which inflateInternal returns typed as
 * this base.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelin.messenger.R;

public abstract class CameraFragmentBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.FrameLayout leftFrame;

    public final android.widget.FrameLayout rightFrame;

    public final android.widget.TextView titleView;

    public final android.widget.TextView subtitleView;

    public final com.zalrelin.messenger.ui.camera.ShutterButton shutterButton;

    public final android.widget.ImageView previewImage;

    /**
     * Storage for a bound text value that subclasses set and read; no code in this class touches
     * it.
     */
    protected String text;

    protected CameraFragmentBinding(Object bindingComponent,
            View root, int localFieldCount,
            android.widget.FrameLayout leftFrame,
            android.widget.FrameLayout rightFrame,
            android.widget.TextView titleView,
            android.widget.TextView subtitleView,
            com.zalrelin.messenger.ui.camera.ShutterButton shutterButton,
            android.widget.ImageView previewImage) {
        super(bindingComponent, root, localFieldCount);
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.shutterButton = shutterButton;
        this.previewImage = previewImage;
    }

    public static CameraFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes along whatever default component DataBindingUtil holds when the call is made.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CameraFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates R.layout.fragment_camera into root when attachToRoot is true,
        // and otherwise only uses root for layout parameters. It then returns the binding for that
        // layout, and the cast narrows it to this base type.
        return (CameraFragmentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_camera, root, attachToRoot, bindingComponent);
    }

}
