/*
 * Epoxy model for a row with body text, a button label and an optional tap callback, using
 * item_action_with_text as its layout. Each setter calls onMutation before changing a field so
 * Epoxy's validation can catch changes to a model already in use, and returns this for chaining.
 * Beyond the base model's checks, equals and hashCode compare the two strings and only whether
 * each listener is present. So Epoxy's diffing rebinds the row when text changes, but not when one
 * callback is swapped for another. After bind and after unbind, the matching optional listener is
 * called with this model and its holder.
 */
package ui;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.zalrelin.messenger.R;

public class CreateRowModel extends ActionWithTextModel implements GeneratedModel<ActionWithTextModel.ViewHolder>, ActionWithTextModelBuilder {
    private OnModelBoundListener<CreateRowModel, ActionWithTextModel.ViewHolder> visibilityStateListener;
    private OnModelUnboundListener<CreateRowModel, ActionWithTextModel.ViewHolder> boundListener;

    @Override
    public CreateRowModel buttonText(String buttonText) {
        onMutation();
        this.buttonText = buttonText;
        return this;
    }

    @Override
    public CreateRowModel onTap(OnModelClickListener<CreateRowModel, ActionWithTextModel.ViewHolder> listener) {
        // A non-null callback is wrapped so that Epoxy can hand it this model and its holder on
        // each click.
        onMutation();
        if (listener == null) {
            super.setClickListener(null);
        } else {
            super.setClickListener(new WrappedEpoxyModelClickListener<>(listener));
        }
        return this;
    }

    @Override
    public CreateRowModel text(String text) {
        onMutation();
        this.text = text;
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_action_with_text;
    }

    @Override
    public boolean equals(Object obj) {
        boolean noVisibilityListener = false;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CreateRowModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        CreateRowModel createRowModel = (CreateRowModel) obj;
        OnModelBoundListener<CreateRowModel, ActionWithTextModel.ViewHolder> listener = this.visibilityStateListener;
        if (listener == null) {
            noVisibilityListener = true;
        }
        if (noVisibilityListener != (createRowModel.visibilityStateListener == null)) {
            return false;
        }
        return (this.boundListener == null) == (createRowModel.boundListener == null) && (this.text != null ? this.text.equals(createRowModel.text) : createRowModel.text == null) && (this.buttonText != null ? this.buttonText.equals(createRowModel.buttonText) : createRowModel.buttonText == null) && (getClickListener() == null) == (createRowModel.getClickListener() == null);
    }

    @Override
    public int hashCode() {
        // 29791 = 31 * 31 * 31
        int result = ((super.hashCode() * 31 + (this.visibilityStateListener != null ? 1 : 0)) * 31 + (this.boundListener != null ? 1 : 0)) * 29791;
        // Multiplying by 29791 and then adding the text hash matches the chain result = 31 *
        // result + h with two zero terms before text; the arithmetic wraps silently on int
        // overflow.
        result = (result + (this.text != null ? this.text.hashCode() : 0)) * 31;
        return (result + (this.buttonText != null ? this.buttonText.hashCode() : 0)) * 31 + (getClickListener() == null ? 0 : 1);
    }

    @Override
    public void unbind(ActionWithTextModel.ViewHolder viewHolder) {
        // super.unbind runs before the listener, so the listener sees the holder after the base
        // model has unbound it.
        super.unbind(viewHolder);
        OnModelUnboundListener<CreateRowModel, ActionWithTextModel.ViewHolder> listener = this.boundListener;
        if (listener != null) {
            listener.onModelUnbound(this, viewHolder);
        }
    }

    @Override
    public String toString() {
        return "ActionWithTextHolder_{text=" + this.text + ", buttonText=" + this.buttonText + ", onTap=" + getClickListener() + "}" + super.toString();
    }

    @Override
    protected ActionWithTextModel.ViewHolder createNewHolder(ViewParent viewParent) {
        return new ActionWithTextModel.ViewHolder();
    }

    /**
     * Called by Epoxy after binding, with the adapter position i; forwards both to
     * visibilityStateListener when it is set.
     */
    @Override
    public void handlePostBind(ActionWithTextModel.ViewHolder viewHolder, int i) {
        OnModelBoundListener<CreateRowModel, ActionWithTextModel.ViewHolder> listener = this.visibilityStateListener;
        if (listener != null) {
            listener.onModelBound(this, viewHolder, i);
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, ActionWithTextModel.ViewHolder viewHolder, int i) {
    }

    /**
     * The id overrides only narrow the return type, so chained calls keep returning
     * CreateRowModel.
     */
    @Override
    public CreateRowModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public CreateRowModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }
}
