/*
 * Abstract binding for a layout with title and subtitle TextViews, name and email EditTexts, a
 * search MaterialButton, a MaterialProgressBar, a constraint Group over the content and a nested
 * ToolbarBinding6. It also has a nullable query string. It only stores the references a subclass
 * passes in. The inflate pair builds an instance, and the short form delegates with the default
 * binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.zalrelin.messenger.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class FragmentFindSpruceProfileBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.Group contentGroup;
    @NonNull
    public final EditText emailInput;
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final MaterialProgressBar progressBar;
    @NonNull
    public final MaterialButton searchButton;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    @Nullable
    protected String mQuery;
    /**
     * Binding of an included toolbar layout. Unlike the plain view references above it, it is
     * nullable.
     */
    @Nullable
    public final ToolbarBinding6 toolbarBinding;

    /**
     * The two TextViews and the two EditTexts each arrive as a same-typed pair, so their order
     * must match the subclass's call or the fields point at the wrong views.
     */
    protected FragmentFindSpruceProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
        , TextView subtitleView
        , ToolbarBinding6 toolbarBinding
        , EditText nameInput
        , EditText emailInput
        , androidx.constraintlayout.widget.Group contentGroup
        , MaterialProgressBar progressBar
        , MaterialButton searchButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentGroup = contentGroup;
        this.emailInput = emailInput;
        this.nameInput = nameInput;
        this.progressBar = progressBar;
        this.searchButton = searchButton;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.toolbarBinding = toolbarBinding;
    }

    @NonNull
    public static FragmentFindSpruceProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFindSpruceProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the fixed layout resource; with attachToRoot true the view is added to root
        // immediately.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_find_spruce_profile, root, attachToRoot, bindingComponent);
    }
}
