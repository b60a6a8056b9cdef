/*
 * Binding for fragment_visit: a FrameLayout container, a ProgressBar and a NoSwipeViewPager, plus
 * a protected loading flag that starts false. Instances come from inflate, and the three-argument
 * form supplies the default binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.ui.widgets.NoSwipeViewPager;

public abstract class VisitBinding extends ViewDataBinding {

    public final FrameLayout container;

    protected boolean loading;

    public final ProgressBar progressBar;

    public final NoSwipeViewPager pager;

    protected VisitBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            FrameLayout container,
            ProgressBar progressBar,
            NoSwipeViewPager pager) {
        // The superclass keeps the root and the observable field count. The three view references
        // are fixed from here on.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.progressBar = progressBar;
        this.pager = pager;
    }

    public static VisitBinding inflate(LayoutInflater inflater, ViewGroup root,
                                       boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VisitBinding inflate(LayoutInflater inflater, ViewGroup root,
                                       boolean attachToRoot, Object component) {
        // The binding for fragment_visit is cast to this type. attachToRoot decides whether the
        // inflated view is added to root.
        return (VisitBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_visit, root, attachToRoot, component);
    }
}
