/*
 * Holds the views of a form entry layout: a container, a title, three text inputs, a hint text, a
 * progress bar and a nullable included label binding. It also declares a nullable heading value
 * for subclasses; the constructor only stores the references.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FormEntryBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final EditText firstInput;
    @NonNull
    public final EditText secondInput;
    @NonNull
    public final EditText thirdInput;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * This is the only nullable view reference here, so code using it must check for null first.
     */
    @Nullable
    public final LabelBinding3 toolbarInclude;

    @Nullable
    protected String heading;
    /**
     * Declared after the other fields but assigned in the same constructor, so it is set before
     * construction ends like the others.
     */
    @NonNull
    public final TextView hintView;

    /**
     * The three EditText parameters share a type, so only their order decides which of firstInput,
     * secondInput and thirdInput each view lands in.
     */
    protected FormEntryBinding(@NonNull Object bindingComponent, @NonNull View root,
                                           int localFieldCount, LinearLayout container,
                                           TextView titleView, EditText firstInput, EditText secondInput,
                                           EditText thirdInput, TextView hintView, ProgressBar progressBar,
                                           LabelBinding3 toolbarInclude) {
        super(bindingComponent, root, localFieldCount
        );
        this.container = container;
        this.titleView = titleView;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.hintView = hintView;
        this.progressBar = progressBar;
        this.toolbarInclude = toolbarInclude;
    }


}
