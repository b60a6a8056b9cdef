/*
 * Holds a MaterialToolbar, an icon and a search EditText from fragment_search_header, with a
 * protected query string for the subclass to bind. Instances come from inflate, and the
 * three-argument form delegates using the default binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.zalrelin.messenger.R;

public abstract class SearchHeaderBinding extends ViewDataBinding {

    public final ImageView icon;

    public final EditText searchInput;

    public final MaterialToolbar toolbar;

    protected String query;

    protected SearchHeaderBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ImageView icon,
            EditText searchInput,
            MaterialToolbar toolbar) {
        // The superclass keeps the root view and the observable field count, and these three view
        // references stay fixed for the binding's life.
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.searchInput = searchInput;
        this.toolbar = toolbar;
    }

    public static SearchHeaderBinding inflate(LayoutInflater inflater, ViewGroup root,
                                              boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchHeaderBinding inflate(LayoutInflater inflater,
                                              ViewGroup root, boolean attachToRoot, Object component) {
        // The binding for fragment_search_header is cast to this type. When attachToRoot is true,
        // the view is added to root.
        return (SearchHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_header, root, attachToRoot, component);
    }
}
