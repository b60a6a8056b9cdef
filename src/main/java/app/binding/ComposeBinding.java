package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the compose_view layout: the ComposeView (R.id.compose_view) that hosts
 * composable content.
 */
public abstract class ComposeBinding extends ViewDataBinding {

    @NonNull
    public final ComposeView composeView;

    protected ComposeBinding(Object _bindingComponent, View _root, int _localFieldCount, ComposeView composeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.composeView = composeView;
    }
}
