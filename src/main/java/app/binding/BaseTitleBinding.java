package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;

/**
 * Base of the visit card title row (item_visit_card_title), whose root is the title TextView
 * itself; title is its only bound variable.
 */
public abstract class BaseTitleBinding extends ViewDataBinding {

    protected String mTitle;

    protected BaseTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @NonNull
    public static BaseTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<BaseTitleBinding>inflateInternal(inflater, R.layout.item_visit_card_title, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
