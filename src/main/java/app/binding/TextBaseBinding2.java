package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for bindings around a single TextView, keeping the text last set.
 */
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

}
