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

/**
 * Base holder for the contact detail screen, with every view passed in through the constructor.
 */
public abstract class ContactDetailBinding extends ViewDataBinding {

    @NonNull
    public final ImageView avatar;
    @NonNull
    public final Guideline guideStart;
    @NonNull
    public final View headerDivider;
    @NonNull
    public final Guideline guideTop;
    @NonNull
    public final FragmentContainerView fragmentContainer;
    @NonNull
    public final Guideline guideEnd;
    /**
     * The MotionLayout and the guidelines and barrier are layout helpers; they are exposed so code
     * can adjust them at runtime.
     */
    @NonNull
    public final MotionLayout motionLayout;
    /**
     * The header info field is a nested binding, not a view; set its variables through it.
     */
    @NonNull
    public final ButtonGroupBinding headerInfo;
    @NonNull
    public final TextView nameLabel;
    @NonNull
    public final Barrier barrier;
    /**
     * This progress bar comes from the materialprogressbar library, not the Material Components
     * indicator.
     */
    @NonNull
    public final MaterialProgressBar progressBar;
    @NonNull
    public final View dividerView;
    @NonNull
    public final Guideline guideBottom;
    @NonNull
    public final TextView emailLabel;
    @NonNull
    public final TextView phoneLabel;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final TextView addressLabel;
    @NonNull
    public final TextView editLabel;
    @NonNull
    public final Guideline guideMiddle;
    @NonNull
    public final Toolbar toolbar;

    /**
     * The name, email and avatar values are the last ones set through the abstract setters.
     */
    protected String nameText;

    protected String emailText;

    protected com.zalrelin.messenger.utils.ImageRequest avatarSource;

    /**
     * The parameter order must match the order the concrete binding passes; swapping two fields of
     * the same type would not fail to compile.
     */
    protected ContactDetailBinding(
        @NonNull Object _bindingComponent,
        @NonNull View _root,
        int _localFieldCount,
        @NonNull ImageView avatar,
        @NonNull Guideline guideStart,
        @NonNull View headerDivider,
        @NonNull Guideline guideTop,
        @NonNull FragmentContainerView fragmentContainer,
        @NonNull Guideline guideEnd,
        @NonNull MotionLayout motionLayout,
        @NonNull ButtonGroupBinding headerInfo,
        @NonNull TextView nameLabel,
        @NonNull Barrier barrier,
        @NonNull MaterialProgressBar progressBar,
        @NonNull View dividerView,
        @NonNull Guideline guideBottom,
        @NonNull TextView emailLabel,
        @NonNull TextView phoneLabel,
        @NonNull SwipeRefreshLayout refreshLayout,
        @NonNull TextView addressLabel,
        @NonNull TextView editLabel,
        @NonNull Guideline guideMiddle,
        @NonNull Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
            this.avatar = avatar;
            this.guideStart = guideStart;
            this.headerDivider = headerDivider;
            this.guideTop = guideTop;
            this.fragmentContainer = fragmentContainer;
            this.guideEnd = guideEnd;
            this.motionLayout = motionLayout;
            this.headerInfo = headerInfo;
            this.nameLabel = nameLabel;
            this.barrier = barrier;
            this.progressBar = progressBar;
            this.dividerView = dividerView;
            this.guideBottom = guideBottom;
            this.emailLabel = emailLabel;
            this.phoneLabel = phoneLabel;
            this.refreshLayout = refreshLayout;
            this.addressLabel = addressLabel;
            this.editLabel = editLabel;
            this.guideMiddle = guideMiddle;
            this.toolbar = toolbar;
    }

    public abstract void setNameText(@Nullable String nameText);

    public abstract void setEmailText(@Nullable String emailText);

    /**
     * The avatar source is an ImageRequest, not a URL string; the concrete binding decides how it
     * loads.
     */
    public abstract void setAvatarSource(@Nullable com.zalrelin.messenger.utils.ImageRequest avatarSource);

    @NonNull
    public static ContactDetailBinding inflate(@NonNull LayoutInflater inflater,
    @NonNull ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ContactDetailBinding inflate(@NonNull LayoutInflater inflater,
    @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only while fragment_contact_detail is inflated with this binding class.
        return (ContactDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_contact_detail, root, attachToRoot, bindingComponent);
    }
}
