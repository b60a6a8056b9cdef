/*
 * Holds the views of a contact detail screen, plus the binding of an included button-group layout.
 * The views are an avatar image, name, phone, address and edit labels, guidelines, a barrier, a
 * divider, a progress bar, a swipe-to-refresh container, a MotionLayout, a fragment container and
 * a toolbar. The constructor only stores each reference in its final field. Name, description and
 * avatar sit in protected fields behind abstract setters and plain getters. Both inflate overloads
 * reach ViewDataBinding.inflateInternal with fragment_contact_detail and cast the result to this
 * type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalrelin.messenger.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class ContactDetailBinding extends ViewDataBinding {

    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final Guideline guideStart;
    @NonNull
    public final View headerDivider;
    @NonNull
    public final Guideline guideTop;
    @NonNull
    public final FragmentContainerView lists;
    @NonNull
    public final Guideline guideEnd;
    @NonNull
    public final MotionLayout motionContainer;
    /**
     * Holds a ButtonGroupBinding, the binding of an included layout, not a view; its views are
     * reached through that binding's own fields.
     */
    @NonNull
    public final ButtonGroupBinding motionLayout;
    @NonNull
    public final TextView nameLabel;
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final MaterialProgressBar progressIndicator;
    @NonNull
    public final View dividerView;
    @NonNull
    public final Guideline guideBottom;
    @NonNull
    public final TextView autoformat;
    @NonNull
    public final TextView phoneLabel;
    @NonNull
    public final SwipeRefreshLayout swipeContainer;
    @NonNull
    public final TextView addressLabel;
    @NonNull
    public final TextView editLabel;
    @NonNull
    public final Guideline guideMiddle;
    @NonNull
    public final Toolbar topToolbar;

    /**
     * The name, description and avatar values are the last ones set through the abstract setters.
     */
    protected String mName;

    protected String mDescription;

    protected com.zalrelin.messenger.utils.ImageRequest mAvatar;

    protected ContactDetailBinding(
        @NonNull Object _bindingComponent,
        @NonNull View _root,
        int _localFieldCount,
        @NonNull ImageView avatarView,
        @NonNull Guideline guideStart,
        @NonNull View headerDivider,
        @NonNull Guideline guideTop,
        @NonNull FragmentContainerView lists,
        @NonNull Guideline guideEnd,
        @NonNull MotionLayout motionContainer,
        @NonNull ButtonGroupBinding motionLayout,
        @NonNull TextView nameLabel,
        @NonNull Barrier barrier,
        @NonNull MaterialProgressBar progressIndicator,
        @NonNull View dividerView,
        @NonNull Guideline guideBottom,
        @NonNull TextView autoformat,
        @NonNull TextView phoneLabel,
        @NonNull SwipeRefreshLayout swipeContainer,
        @NonNull TextView addressLabel,
        @NonNull TextView editLabel,
        @NonNull Guideline guideMiddle,
        @NonNull Toolbar topToolbar) {
        // Each argument lands in the field of the same name. Many arguments share a type, such as
        // the five Guidelines and the text views, so swapping two of them compiles but wires the
        // wrong view.
        super(_bindingComponent, _root, _localFieldCount);
            this.avatarView = avatarView;
            this.guideStart = guideStart;
            this.headerDivider = headerDivider;
            this.guideTop = guideTop;
            this.lists = lists;
            this.guideEnd = guideEnd;
            this.motionContainer = motionContainer;
            this.motionLayout = motionLayout;
            this.nameLabel = nameLabel;
            this.barrier = barrier;
            this.progressIndicator = progressIndicator;
            this.dividerView = dividerView;
            this.guideBottom = guideBottom;
            this.autoformat = autoformat;
            this.phoneLabel = phoneLabel;
            this.swipeContainer = swipeContainer;
            this.addressLabel = addressLabel;
            this.editLabel = editLabel;
            this.guideMiddle = guideMiddle;
            this.topToolbar = topToolbar;
    }

    public abstract void setName(@Nullable String name);

    public abstract void setDescription(@Nullable String description);

    public abstract void setAvatar(@Nullable com.zalrelin.messenger.utils.ImageRequest avatar);

    /**
     * Each getter returns its field unchanged, and the field is null before anything assigns it.
     */
    @Nullable
    public String getName() {
        return mName;
    }

    @Nullable
    public String getDescription() {
        return mDescription;
    }

    @Nullable
    public com.zalrelin.messenger.utils.ImageRequest getAvatar() {
        return mAvatar;
    }

    @NonNull
    public static ContactDetailBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component from DataBindingUtil. root is nullable here; with a null
        // root, LayoutInflater ignores attachToRoot and the view has no parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ContactDetailBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the layout's binding is not a
        // ContactDetailBinding.
        return (ContactDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_contact_detail, root, attachToRoot, bindingComponent);
    }
}
