/*
 * Wraps the fragment_pager layout, made of a frame container, a progress bar and a
 * NoSwipeViewPager, plus a pagerTitle variable that subclasses may store. The static inflate
 * methods are the entry points, and the short one forwards to the component-taking one with
 * DataBindingUtil's default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.ui.widgets.NoSwipeViewPager;

public abstract class PagerBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout pagerContainer;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * A custom pager widget from the app's own widgets package; its paging behavior is defined
     * there.
     */
    @NonNull
    public final NoSwipeViewPager viewPager;

    protected String pagerTitle;

    protected PagerBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout pagerContainer,
            ProgressBar progressBar, NoSwipeViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pagerContainer = pagerContainer;
        this.progressBar = progressBar;
        this.viewPager = viewPager;
    }

    @NonNull
    public static PagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The layout id tells the binding inflater which concrete binding class to build.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pager, root, attachToRoot, component);
    }

}
