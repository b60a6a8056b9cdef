/*
 * Holds the views of the full-screen image fragment: a zoomable PhotoView, a progress bar and a
 * bindable image URL for subclasses. The three-argument inflate forwards to the four-argument
 * overload with the default binding component. That overload inflates fragment_full_screen_image
 * through inflateInternal and casts the result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import com.github.chrisbanes.photoview.PhotoView;
import com.zalrelin.messenger.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class FullScreenImageBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    protected String imageUrl;

    @NonNull
    public final PhotoView photoView;

    @NonNull
    public final MaterialProgressBar progressBar;

    protected FullScreenImageBinding(Object _bindingComponent, View _root, int _localFieldCount, PhotoView photoView, MaterialProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.photoView = photoView;
        this.progressBar = progressBar;
    }

    public static FullScreenImageBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so bindings made this way share whatever
        // component was set globally.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FullScreenImageBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // A layout whose generated binding is not this type fails here with a ClassCastException.
        return (FullScreenImageBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_full_screen_image, root, attachToRoot, component);
    }
}
