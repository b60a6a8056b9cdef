/*
 * Holds the views of a content item: a TouchThroughTextView for the message, a counter text, a
 * LinearLayout, a ConstraintLayout and the binding of an included check box row. It also keeps a
 * label string for subclasses, and the constructor only stores each reference.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.ui.widgets.TouchThroughTextView;

public abstract class ItemContentBinding extends ViewDataBinding {

    @NonNull
    public final TouchThroughTextView messageText;
    @NonNull
    public final LinearLayout container;
    /**
     * A CheckBoxRowBinding, the binding of an included layout rather than a view; its views are
     * reached through it.
     */
    @NonNull
    public final CheckBoxRowBinding header;
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final TextView counter;

    protected String label;


    protected ItemContentBinding(
        @NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount,
        @NonNull TouchThroughTextView messageText,
        @NonNull LinearLayout container,
        @NonNull CheckBoxRowBinding header,
        @NonNull ConstraintLayout content,
        @NonNull TextView counter) {
        super(_bindingComponent, _root, _localFieldCount);
            this.messageText = messageText;
            this.container = container;
            this.header = header;
            this.content = content;
            this.counter = counter;
    }
}
