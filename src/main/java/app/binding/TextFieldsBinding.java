/*
 * Abstract holder for a layout with a MaterialButton and twelve TextViews, each exposed as a
 * public final field. It also keeps a label value that subclasses read and write.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextFieldsBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton actionButton;
    @NonNull
    public final android.widget.TextView eighthText;
    @NonNull
    public final android.widget.TextView eleventhText;
    @NonNull
    public final android.widget.TextView fifthText;
    @NonNull
    public final android.widget.TextView firstText;
    @NonNull
    public final android.widget.TextView fourthText;
    @NonNull
    public final android.widget.TextView ninthText;
    @NonNull
    public final android.widget.TextView secondText;
    @NonNull
    public final android.widget.TextView seventhText;
    @NonNull
    public final android.widget.TextView sixthText;
    @NonNull
    public final android.widget.TextView tenthText;
    @NonNull
    public final android.widget.TextView thirdText;
    @NonNull
    public final android.widget.TextView twelfthText;

    /**
     * Protected so that subclasses can keep their bound string here.
     */
    protected String label;

    /**
     * Subclasses pass the button first, then the texts from first to twelfth. Each argument is
     * assigned to the field of the same name, so swapping two TextView arguments would still
     * compile but bind the wrong views.
     */
    protected TextFieldsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton actionButton
        , android.widget.TextView firstText
        , android.widget.TextView secondText
        , android.widget.TextView thirdText
        , android.widget.TextView fourthText
        , android.widget.TextView fifthText
        , android.widget.TextView sixthText
        , android.widget.TextView seventhText
        , android.widget.TextView eighthText
        , android.widget.TextView ninthText
        , android.widget.TextView tenthText
        , android.widget.TextView eleventhText
        , android.widget.TextView twelfthText
    ) {
        // Hands the binding component, root and observable slot count to ViewDataBinding before
        // the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.eighthText = eighthText;
        this.eleventhText = eleventhText;
        this.fifthText = fifthText;
        this.firstText = firstText;
        this.fourthText = fourthText;
        this.ninthText = ninthText;
        this.secondText = secondText;
        this.seventhText = seventhText;
        this.sixthText = sixthText;
        this.tenthText = tenthText;
        this.thirdText = thirdText;
        this.twelfthText = twelfthText;
    }
}
