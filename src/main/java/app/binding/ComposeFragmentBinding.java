/*
 * Holds view references for a layout whose root is a ConstraintLayout containing a ComposeView,
 * plus a protected name value that a subclass can bind. The inflate overloads create the binding
 * from the fragment_with_compose layout resource. The three-argument form passes the library's
 * default binding component to the four-argument form.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;

public abstract class ComposeFragmentBinding extends ViewDataBinding {

    public final ComposeView composeView;

    public final ConstraintLayout rootLayout;

    protected String name;

    protected ComposeFragmentBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ComposeView composeView,
            ConstraintLayout rootLayout) {
        // The superclass keeps the root view and the count of observable fields the subclass will
        // track.
        super(_bindingComponent, _root, _localFieldCount);
        this.composeView = composeView;
        this.rootLayout = rootLayout;
    }

    public static ComposeFragmentBinding inflate(LayoutInflater inflater,
                                                 ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ComposeFragmentBinding inflate(LayoutInflater inflater,
                                                 ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal returns the binding for this layout, which is then cast to this type.
        // attachToRoot decides whether the inflated view is added to root.
        return (ComposeFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_with_compose, root, attachToRoot, component);
    }
}
