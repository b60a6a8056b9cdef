/*
 * Ties the fragment_entity_profile layout to three bound values (one ImageRequest and two strings)
 * and to nineteen final fields. These include a MotionLayout, an Epoxy recycler, several
 * guidelines and a nested ButtonLayoutBinding. The getters return the protected fields directly,
 * with no copy or default. A getter therefore shows exactly what a subclass setter last stored.
 * Static helpers inflate the layout through inflateInternal and return the binding typed as this
 * base.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.utils.ImageRequest;

/**
 * Base for the entity profile screen. Unlike its siblings it declares its setters abstract, so
 * every subclass must implement avatar, heading, and subheading.
 */
public abstract class EntityProfileBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Subclasses store the values in mAvatar, mHeading and mSubheading and request a rebind.
     */
    public abstract void setAvatar(ImageRequest data);
    /**
     * Avatar request as last stored by a subclass setter; getAvatar returns this same reference.
     */
    protected ImageRequest mAvatar;

    public abstract void setHeading(String data);
    /**
     * Heading string backing getHeading. Its value depends entirely on what the subclass stores.
     */
    protected String mHeading;

    public abstract void setSubheading(String data);
    /**
     * Subheading string backing getSubheading.
     */
    protected String mSubheading;

    /**
     * Returns the field as is, so callers share the same ImageRequest object.
     */
    public ImageRequest getAvatar() {
        return mAvatar;
    }

    public String getHeading() {
        return mHeading;
    }

    public String getSubheading() {
        return mSubheading;
    }

    public final android.widget.ImageView imageView;
    public final androidx.constraintlayout.widget.Guideline topGuideline;
    public final android.view.View divider;
    public final androidx.constraintlayout.widget.Guideline bottomGuideline;
    public final androidx.constraintlayout.motion.widget.MotionLayout motionLayout;
    public final androidx.constraintlayout.widget.Guideline startGuideline;
    /**
     * Binding of an included layout rather than a view; the views of that layout are reached
     * through this object.
     */
    public final app.binding.ButtonLayoutBinding headerBinding;
    public final android.widget.TextView nameText;
    /**
     * Barrier that constraints in the layout can align to; it has no content of its own.
     */
    public final androidx.constraintlayout.widget.Barrier barrier;
    public final androidx.core.widget.ContentLoadingProgressBar progressBar;
    public final android.view.View headerBackground;
    /**
     * Epoxy recycler; its content comes from whatever controller the screen attaches, not from
     * this binding.
     */
    public final com.airbnb.epoxy.EpoxyRecyclerView recyclerView;
    public final androidx.constraintlayout.widget.Guideline endGuideline;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitle;
    public final android.widget.TextView statusText;
    public final android.widget.TextView toolbarSubtitle;
    public final androidx.constraintlayout.widget.Guideline toolbarGuideline;
    public final androidx.appcompat.widget.Toolbar topToolbar;

    /**
     * Parameters are matched by position. Swapping two Guideline or two TextView arguments still
     * compiles but puts the wrong views in these fields.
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
            android.view.View headerBackground,
            com.airbnb.epoxy.EpoxyRecyclerView recyclerView,
            androidx.constraintlayout.widget.Guideline endGuideline,
            android.widget.TextView titleText,
            android.widget.TextView subtitle,
            android.widget.TextView statusText,
            android.widget.TextView toolbarSubtitle,
            androidx.constraintlayout.widget.Guideline toolbarGuideline,
            androidx.appcompat.widget.Toolbar topToolbar) {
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
        this.headerBackground = headerBackground;
        this.recyclerView = recyclerView;
        this.endGuideline = endGuideline;
        this.titleText = titleText;
        this.subtitle = subtitle;
        this.statusText = statusText;
        this.toolbarSubtitle = toolbarSubtitle;
        this.toolbarGuideline = toolbarGuideline;
        this.topToolbar = topToolbar;
    }

    public static EntityProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component currently held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EntityProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflates R.layout.fragment_entity_profile and narrows the binding inflateInternal
        // returns for it; the cast fails if that layout maps to another binding type.
        return (EntityProfileBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_entity_profile, root, attachToRoot, bindingComponent);
    }

}
