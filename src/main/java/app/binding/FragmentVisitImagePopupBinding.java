/*
 * Abstract binding for the fragment_visit_image_popup layout. It exposes no view references, only
 * a nullable ScreenModel view model set through setViewModel and a nullable ImageRequest photo
 * field. The inflate pair creates it, and the three-argument form uses the default binding
 * component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.questionnaire.ScreenModel;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.utils.ImageRequest;

public abstract class FragmentVisitImagePopupBinding extends androidx.databinding.ViewDataBinding {

    @Nullable
    protected ScreenModel mViewModel;
    @Nullable
    protected ImageRequest photo;

    /**
     * No view references are passed in, so callers reach the layout only through the root view and
     * the bound variables.
     */
    protected FragmentVisitImagePopupBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable ScreenModel ViewModel);

    @NonNull
    public static FragmentVisitImagePopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentVisitImagePopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the fixed layout resource; attachToRoot decides whether the view is added to
        // root now.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_visit_image_popup, root, attachToRoot, bindingComponent);
    }
}
