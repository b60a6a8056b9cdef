/*
 * Holds the two views of a layout, a Material button and a caption text, plus a nullable heading
 * value declared for subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonTextBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final TextView captionView;

    /**
     * This class declares the heading value but never assigns or reads it, so it stays null unless
     * a subclass sets it.
     */
    @Nullable
    protected String heading;

    protected ButtonTextBinding(@NonNull Object bindingComponent, @NonNull View root,
                                            int localFieldCount, MaterialButton actionButton,
                                            TextView captionView) {
        super(bindingComponent, root, localFieldCount
        );
        this.actionButton = actionButton;
        this.captionView = captionView;
    }


}
