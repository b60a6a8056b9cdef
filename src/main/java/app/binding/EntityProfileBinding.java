package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.utils.ImageRequest;

/**
 * Base for the entity profile screen. Unlike its siblings it declares its setters abstract, so
 * every subclass must implement viewModel, heading, and subheading.
 */
public abstract class EntityProfileBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Subclasses are expected to store the value into viewModel and trigger a rebind.
     */
    public abstract void setViewModel(ImageRequest data);
    protected ImageRequest viewModel;

    public abstract void setHeading(String data);
    protected String heading;

    public abstract void setSubheading(String data);
    protected String subheading;

    public final android.widget.ImageView imageView;
    public final androidx.constraintlayout.widget.Guideline topGuideline;
    public final android.view.View divider;
    public final androidx.constraintlayout.widget.Guideline bottomGuideline;
    /**
     * The MotionLayout drives the collapsing header; guidelines and the barrier are its constraint
     * anchors and do not draw.
     */
    public final androidx.constraintlayout.motion.widget.MotionLayout motionLayout;
    public final androidx.constraintlayout.widget.Guideline startGuideline;
    /**
     * Nested binding for the included header layout.
     */
    public final app.binding.ButtonLayoutBinding headerBinding;
    public final android.widget.TextView nameText;
    public final androidx.constraintlayout.widget.Barrier barrier;
    /**
     * ContentLoadingProgressBar delays show and hide to avoid flicker on quick loads.
     */
    public final androidx.core.widget.ContentLoadingProgressBar progressBar;
    public final android.view.View overlay;
    public final com.airbnb.epoxy.EpoxyRecyclerView recyclerView;
    public final androidx.constraintlayout.widget.Guideline endGuideline;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView statusText;
    public final android.widget.TextView detailText;
    public final androidx.constraintlayout.widget.Guideline toolbarGuideline;
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * The parameter order is fixed by the generated subclass; keep it in step when views change.
     */
    protected EntityProfileBinding(Object bindingComponent,
            View root, int localFieldCount,
            android.widget.ImageView imageView,
            androidx.constraintlayout.widget.Guideline topGuideline,
            android.view.View divider,
            androidx.constraintlayout.widget.Guideline bottomGuideline,
            androidx.constraintlayout.motion.widget.MotionLayout motionLayout,
            androidx.constraintlayout.widget.Guideline startGuideline,
            app.binding.ButtonLayoutBinding headerBinding,
            android.widget.TextView nameText,
            androidx.constraintlayout.widget.Barrier barrier,
            androidx.core.widget.ContentLoadingProgressBar progressBar,
            android.view.View overlay,
            com.airbnb.epoxy.EpoxyRecyclerView recyclerView,
            androidx.constraintlayout.widget.Guideline endGuideline,
            android.widget.TextView titleText,
            android.widget.TextView subtitleText,
            android.widget.TextView statusText,
            android.widget.TextView detailText,
            androidx.constraintlayout.widget.Guideline toolbarGuideline,
            androidx.appcompat.widget.Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.topGuideline = topGuideline;
        this.divider = divider;
        this.bottomGuideline = bottomGuideline;
        this.motionLayout = motionLayout;
        this.startGuideline = startGuideline;
        this.headerBinding = headerBinding;
        this.nameText = nameText;
        this.barrier = barrier;
        this.progressBar = progressBar;
        this.overlay = overlay;
        this.recyclerView = recyclerView;
        this.endGuideline = endGuideline;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.detailText = detailText;
        this.toolbarGuideline = toolbarGuideline;
        this.toolbar = toolbar;
    }

    public static EntityProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EntityProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast assumes fragment_entity_profile generates a subclass of this type.
        return (EntityProfileBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_entity_profile, root, attachToRoot, bindingComponent);
    }

}
