/*
 * Stores the views shared by bindings of a layout with an image, two MaterialButtons in a toggle
 * group, a fragment container, a Toolbar, an EditText and a ConstraintLayout, plus a title for
 * subclasses. There are no inflate helpers. A concrete subclass maps the views and passes them in
 * order.
 */
package app.binding;

import android.view.View;

public abstract class ToggleToolbarBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Title storage owned by subclasses; unused in this class.
     */
    protected String title;

    public final android.widget.ImageView imageView;
    public final com.google.android.material.button.MaterialButton leftButton;
    public final androidx.fragment.app.FragmentContainerView fragmentContainer;
    public final com.google.android.material.button.MaterialButton rightButton;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final android.widget.EditText editText;
    public final androidx.constraintlayout.widget.ConstraintLayout layout;
    /**
     * Toggle group; which button is checked is read and set by callers, not bound here.
     */
    public final com.google.android.material.button.MaterialButtonToggleGroup toggleGroup;

    /**
     * leftButton and rightButton share a type and are separated only by fragmentContainer, so
     * swapping them compiles silently.
     */
    protected ToggleToolbarBinding(Object bindingComponent,
            View root, int localFieldCount,
            android.widget.ImageView imageView,
            com.google.android.material.button.MaterialButton leftButton,
            androidx.fragment.app.FragmentContainerView fragmentContainer,
            com.google.android.material.button.MaterialButton rightButton,
            androidx.appcompat.widget.Toolbar toolbar,
            android.widget.EditText editText,
            androidx.constraintlayout.widget.ConstraintLayout layout,
            com.google.android.material.button.MaterialButtonToggleGroup toggleGroup) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.leftButton = leftButton;
        this.fragmentContainer = fragmentContainer;
        this.rightButton = rightButton;
        this.toolbar = toolbar;
        this.editText = editText;
        this.layout = layout;
        this.toggleGroup = toggleGroup;
    }

}
