/*
 * Holds the views of a form layout: a title, two containers, two text inputs, a progress bar and a
 * nullable included footer binding. It also declares a nullable label value for subclasses; the
 * constructor only stores what it is handed.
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

public abstract class FormBinding2 extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    @NonNull
    public final LinearLayout firstContainer;
    @NonNull
    public final LinearLayout secondContainer;
    @NonNull
    public final EditText inputField;
    @NonNull
    public final EditText secondInputField;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * This is the only view reference marked nullable, so callers must check it for null before
     * use.
     */
    @Nullable
    public final LabelBinding3 footer;

    @Nullable
    protected String label;

    /**
     * The two LinearLayout parameters and the two EditText parameters share types, so only their
     * order decides which field gets which view.
     */
    protected FormBinding2(@NonNull Object bindingComponent, @NonNull View root,
                                       int localFieldCount, TextView titleView, LinearLayout firstContainer,
                                       LinearLayout secondContainer, EditText inputField, EditText secondInputField,
                                       ProgressBar progressBar, LabelBinding3 footer) {
        super(bindingComponent, root, localFieldCount
        );
        this.titleView = titleView;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.inputField = inputField;
        this.secondInputField = secondInputField;
        this.progressBar = progressBar;
        this.footer = footer;
    }


}
