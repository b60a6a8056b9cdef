/*
 * Holds a zoomable PhotoView and a progress bar from one layout, plus a nullable heading value
 * declared for subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

public abstract class PhotoViewBinding extends ViewDataBinding {

    @NonNull
    public final PhotoView photoView;
    @NonNull
    public final ProgressBar progressBar;

    @Nullable
    protected String heading;

    /**
     * Looks nothing up; the caller supplies both views and they are stored as given.
     */
    protected PhotoViewBinding(@NonNull Object bindingComponent, @NonNull View root,
                                           int localFieldCount, PhotoView photoView,
                                           ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount
        );
        this.photoView = photoView;
        this.progressBar = progressBar;
    }


}
