/*
 * Exposes every view of the fragment_inbox layout as a final field: header and content areas, a
 * swipe-to-refresh container, list and empty-state views, a progress bar, a retry button, a
 * compose floating action button, text views for title, subtitle, counts and badges, a fragment
 * holder and four guidelines. It declares no variables, so callers drive the screen by working
 * with these views directly once inflate returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalrelin.messenger.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class InboxBinding extends ViewDataBinding {

    @NonNull
    public final TextView badgeText;

    /**
     * Guidelines only position other views through constraints; they draw nothing and carry no
     * data.
     */
    @NonNull
    public final Guideline bottomGuideline;

    @NonNull
    public final FloatingActionButton composeFab;

    @NonNull
    public final TextView emptyText;

    /**
     * A nested binding for an included layout; its views are reached through its own fields.
     */
    @NonNull
    public final ToolbarBinding6 emptyStateView;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final FrameLayout fragmentHolder;

    @NonNull
    public final View headerView;

    /**
     * Wraps the scrolling content, and SwipeRefreshLayout handles its pull gesture and spinner.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView countText;

    /**
     * A constraint Group applies a visibility change to all its referenced views at once, so
     * hiding it hides every member.
     */
    @NonNull
    public final Group listGroup;

    @NonNull
    public final ConstraintLayout listLayout;

    @NonNull
    public final MaterialProgressBar loadingBar;

    @NonNull
    public final Button retryButton;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final Guideline topGuideline;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * The parameter order differs from the order the fields are declared in. A subclass must pass
     * views in exactly this sequence, since several parameters share a type and a swap would still
     * compile.
     */
    protected InboxBinding(Object _bindingComponent, View _root, int _localFieldCount, View headerView,
            ConstraintLayout contentLayout, Button retryButton, TextView emptyText, Guideline startGuideline,
            FloatingActionButton composeFab, Group listGroup, TextView titleText, TextView subtitleText,
            Guideline endGuideline, ToolbarBinding6 emptyStateView, ConstraintLayout listLayout,
            MaterialProgressBar loadingBar, Guideline topGuideline, SwipeRefreshLayout swipeRefresh,
            FrameLayout fragmentHolder, TextView countText, TextView badgeText, Guideline bottomGuideline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.contentLayout = contentLayout;
        this.retryButton = retryButton;
        this.emptyText = emptyText;
        this.startGuideline = startGuideline;
        this.composeFab = composeFab;
        this.listGroup = listGroup;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.endGuideline = endGuideline;
        this.emptyStateView = emptyStateView;
        this.listLayout = listLayout;
        this.loadingBar = loadingBar;
        this.topGuideline = topGuideline;
        this.swipeRefresh = swipeRefresh;
        this.fragmentHolder = fragmentHolder;
        this.countText = countText;
        this.badgeText = badgeText;
        this.bottomGuideline = bottomGuideline;
    }

    @NonNull
    public static InboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Short form that uses the default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static InboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_inbox, root, attachToRoot, component);
    }

}
