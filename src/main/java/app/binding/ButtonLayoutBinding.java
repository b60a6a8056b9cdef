package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * The entity profile's header (entity_profile_header): the join button on a ConstraintLayout, and
 * the button's text variable that subclasses keep in mText.
 */
public abstract class ButtonLayoutBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton join;

    @NonNull
    public final ConstraintLayout layout;

    @Nullable
    protected String mText;

    protected ButtonLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            MaterialButton join, ConstraintLayout layout) {
        super(bindingComponent, root, localFieldCount);
        this.join = join;
        this.layout = layout;
    }
}
