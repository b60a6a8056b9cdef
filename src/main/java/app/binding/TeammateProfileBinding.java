/*
 * Gives the teammate profile screen typed access to its views: an avatar, name, phone, location
 * and subtitle texts, a toolbar with its own subtitle, a recycler view, a loading indicator and an
 * overlay. It also carries three bindable values, an avatar ImageRequest, a title and a subtitle.
 * Callers create it with inflate, set the values through the abstract setters that a concrete
 * subclass implements, and read them back through getters that return the protected fields as they
 * stand.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.MaterialToolbar;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.utils.ImageRequest;

/**
 * Binding for the teammate profile screen. container drives animated transitions. The guides
 * and the barrier are layout helpers and hold no data.
 */
public abstract class TeammateProfileBinding extends ViewDataBinding {

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final Guideline bottomGuide;

    @NonNull
    public final Guideline centerGuide;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final Guideline endGuide;

    /**
     * ContentLoadingProgressBar applies a minimum delay before showing and a minimum display time
     * before hiding, so show and hide calls do not take effect at once.
     */
    @NonNull
    public final ContentLoadingProgressBar loadingIndicator;

    @NonNull
    public final View overlay;

    @NonNull
    public final MotionLayout container;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final EpoxyRecyclerView recyclerView;

    @NonNull
    public final TextView locationText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final Space spacer;

    @NonNull
    public final Guideline startGuide;

    @NonNull
    public final Guideline topGuide;

    @NonNull
    public final TextView toolbarSubtitle;

    @NonNull
    public final MaterialToolbar topToolbar;

    /**
     * The avatar, title and subtitle variables; subclasses store them here and rebind.
     */
    protected ImageRequest mAvatar;

    /**
     * Stays null until a subclass's setTitle assigns it, so getTitle can return null.
     */
    protected String mTitle;

    protected String mSubtitle;

    /**
     * Parameters arrive in a different order from the field declarations. A subclass must pass
     * each view in exactly this order, since several parameters share a type such as Guideline,
     * TextView or View and a swap would still compile.
     */
    protected TeammateProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatarImage,
            Guideline topGuide, View divider, Guideline startGuide,
            MotionLayout container, Guideline endGuide, Space spacer, TextView nameText, Barrier barrier,
            ContentLoadingProgressBar loadingIndicator, View overlay, EpoxyRecyclerView recyclerView,
            Guideline bottomGuide, TextView phoneText, TextView subtitle, TextView locationText, TextView toolbarSubtitle,
            Guideline centerGuide, MaterialToolbar topToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.topGuide = topGuide;
        this.divider = divider;
        this.startGuide = startGuide;
        this.container = container;
        this.endGuide = endGuide;
        this.spacer = spacer;
        this.nameText = nameText;
        this.barrier = barrier;
        this.loadingIndicator = loadingIndicator;
        this.overlay = overlay;
        this.recyclerView = recyclerView;
        this.bottomGuide = bottomGuide;
        this.phoneText = phoneText;
        this.subtitle = subtitle;
        this.locationText = locationText;
        this.toolbarSubtitle = toolbarSubtitle;
        this.centerGuide = centerGuide;
        this.topToolbar = topToolbar;
    }

    @NonNull
    public static TeammateProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates with the component from DataBindingUtil.getDefaultComponent, which is null
        // when none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TeammateProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The returned object is the concrete subclass chosen for this layout id, cast to this
        // abstract type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_teammate_profile, root, attachToRoot,
                component);
    }

    /**
     * Implemented by the concrete subclass; getAvatar only reflects what that implementation
     * stores in mAvatar.
     */
    public abstract void setAvatar(@Nullable ImageRequest avatar);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setTitle(@Nullable String title);

    /**
     * Returns the field directly, so null means no avatar has been stored.
     */
    @Nullable
    public ImageRequest getAvatar() {
        return mAvatar;
    }

    @Nullable
    public String getSubtitle() {
        return mSubtitle;
    }

    @Nullable
    public String getTitle() {
        return mTitle;
    }

}
