/*
 * Pairs a ComposeView with a FragmentContainerView from one layout, so a screen can host both
 * Compose UI and a fragment. It has no variables and no inflate helper, so instances come only
 * from a concrete subclass.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class ComposeContainerBinding2 extends ViewDataBinding {

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    protected ComposeContainerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            ComposeView composeView, FragmentContainerView fragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.composeView = composeView;
        this.fragmentContainer = fragmentContainer;
    }

}
