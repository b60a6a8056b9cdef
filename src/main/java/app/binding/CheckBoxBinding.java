/*
 * Exposes a check row's CheckBox and its two variables through abstract setters and plain getters.
 * A concrete subclass implements the setters, and the static inflate builds one from
 * item_visit_review_check with the default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;

/**
 * Base of the visit review check row (item_visit_review_check): a single CheckBox whose checked
 * state and label are the bound variables checked and text.
 */
public abstract class CheckBoxBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox checkBox;

    protected Boolean mChecked;

    protected String mLabel;

    protected CheckBoxBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
    }

    public abstract void setChecked(@Nullable Boolean checked);

    public abstract void setText(@Nullable String text);

    @Nullable
    public Boolean getChecked() {
        return mChecked;
    }

    /**
     * This getter returns mLabel, so a subclass's setText has to store into mLabel for getText to
     * reflect it, because the field names differ from the accessor names.
     */
    @Nullable
    public String getText() {
        return mLabel;
    }

    @NonNull
    public static CheckBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<CheckBoxBinding>inflateInternal(inflater, R.layout.item_visit_review_check, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
