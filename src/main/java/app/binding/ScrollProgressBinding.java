/*
 * Holds a ScrollView, a LinearLayout for content and a ProgressBar, plus a subtitleText field. It
 * has no inflate helper or setter, so a concrete subclass both constructs it and assigns the
 * field, while the views stay fixed from construction on.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ScrollProgressBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ScrollView scrollView;

    protected String subtitleText;

    protected ScrollProgressBinding(Object _bindingComponent, View _root, int _localFieldCount, ScrollView scrollView,
            LinearLayout contentLayout, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
    }

}
