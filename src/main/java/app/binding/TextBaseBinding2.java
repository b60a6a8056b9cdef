/*
 * Abstract binding with one TextView and a string variable, set through the abstract setText.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;

public abstract class TextBaseBinding2 extends ViewDataBinding {


    @NonNull
    public final TextView textView;
    protected String mText;

    protected TextBaseBinding2(Object bindingComponent, View root, int localFieldCount
        , TextView textView
    )
    {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }

    public abstract void setText(@Nullable String text);

    @NonNull
    public static TextBaseBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates item_text_number_selection with the default binding component and returns the
        // runtime's binding for that layout, typed as this class. root may be null.
        return ViewDataBinding.<TextBaseBinding2>inflateInternal(inflater, R.layout.item_text_number_selection, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
