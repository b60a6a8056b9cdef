package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base holder for a text input flanked by leading and trailing icons.
 */
public abstract class ImageEditBinding extends ViewDataBinding {

    @NonNull
    public final ImageView leadingIcon;
    @NonNull
    public final ImageView trailingIcon;
    @NonNull
    public final EditText input;

    protected String query;

    protected String hint;

    public String getHint() {
        return hint;
    }

    protected ImageEditBinding(@NonNull Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, @NonNull ImageView leadingIcon, @NonNull ImageView trailingIcon,
        @NonNull EditText input) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.input = input;
    }

    public abstract void setHint(@Nullable String aHint);

    /**
     * The value passed here is stored as the query field, not under a name matching the setter.
     */
    public abstract void setText(@Nullable String aQuery);

}
