/*
 * Epoxy model for a number row that takes its layout from a fixed resource. The fluent setters
 * call onMutation before changing state, and the tap setters wrap listeners so each callback
 * receives this model and its holder. equals and hashCode compare the number, but for the
 * listeners they only check whether each one is present. On binding, handlePreBind does nothing
 * and handlePostBind fires the bound listener; unbind runs the superclass unbind first, then the
 * unbind listener.
 */
package spruce;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.zalrelin.messenger.R;

public class TextFieldModel extends TextFieldBase implements GeneratedModel<TextFieldBase.TextFieldBinding>, SpruceNumberModelBuilder {

    /**
     * Optional callbacks; when null, post-bind and unbind skip them.
     */
    private OnModelBoundListener<TextFieldModel, TextFieldBase.TextFieldBinding> boundListener;
    private OnModelUnboundListener<TextFieldModel, TextFieldBase.TextFieldBinding> unbindListener;

    @Override
    public TextFieldModel setNumber(String number) {
        // onMutation comes before the assignment so Epoxy can reject changes to a model that has
        // already been added to a controller.
        onMutation();
        this.number = number;
        return this;
    }

    @Override
    public TextFieldModel onTapCopy(OnModelClickListener<TextFieldModel, TextFieldBase.TextFieldBinding> listener) {
        onMutation();
        // A null listener clears the stored click handler instead of wrapping null.
        if (listener == null) {
            super.setOnTapCopy(null);
        } else {
            // The wrapper adapts the model-typed listener into a view click listener that passes
            // this model and its bound holder.
            super.setOnTapCopy(new WrappedEpoxyModelClickListener<TextFieldModel, TextFieldBase.TextFieldBinding>(listener));
        }
        return this;
    }

    @Override
    public TextFieldModel onTapAddToContact(OnModelClickListener<TextFieldModel, TextFieldBase.TextFieldBinding> listener) {
        onMutation();
        if (listener == null) {
            super.setOnTapAddToContact(null);
        } else {
            super.setOnTapAddToContact(new WrappedEpoxyModelClickListener<TextFieldModel, TextFieldBase.TextFieldBinding>(listener));
        }
        return this;
    }

    @Override
    public TextFieldModel setNumberText(CharSequence numberText) {
        // The text becomes the model id, which Epoxy uses to match rows across updates; it does
        // not set any displayed field.
        super.id(numberText);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_spruce_number;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TextFieldModel)) return false;
        if (!super.equals(o)) return false;
        TextFieldModel that = (TextFieldModel) o;
        // Listeners are compared only by presence, so two models whose listeners differ but are
        // both set still count as equal.
        if ((this.boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((this.unbindListener == null) != (that.unbindListener == null)) {
            return false;
        }
        // This is a null-safe string comparison: two null numbers are equal, while null and
        // non-null are not.
        if (number != null ? !number.equals(that.number) : that.number != null) {
            return false;
        }
        if ((getOnTapCopy() == null) != (that.getOnTapCopy() == null)) {
            return false;
        }
        if ((getOnTapAddToContact() == null) != (that.getOnTapAddToContact() == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unbindListener != null ? 1 : 0);
        // 29791 is 31 cubed, so the number's hash is scaled by three extra powers of 31 compared
        // with the single-step terms.
        result = 29791 * result + (number != null ? number.hashCode() : 0);
        result = 31 * result + (getOnTapCopy() != null ? 1 : 0);
        result = 31 * result + (getOnTapAddToContact() != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SpruceNumber_{"
                + "number=" + number
                + ", onTapCopy=" + getOnTapCopy()
                + ", onTapAddToContact=" + getOnTapAddToContact()
                + "}" + super.toString();
    }

    @Override
    public void unbind(TextFieldBase.TextFieldBinding holder) {
        // The superclass unbind runs first, so the listener sees a holder that has already been
        // released.
        super.unbind(holder);
        if (unbindListener != null) {
            unbindListener.onModelUnbound(this, holder);
        }
    }

    @Override
    protected TextFieldBase.TextFieldBinding createNewHolder(ViewParent parent) {
        return new TextFieldBase.TextFieldBinding();
    }

    @Override
    public void handlePostBind(TextFieldBase.TextFieldBinding object, int index) {
        if (boundListener != null) {
            // index is the position Epoxy passes after binding.
            boundListener.onModelBound(this, object, index);
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder payloads, TextFieldBase.TextFieldBinding holder, int position) {


    }

    @Override
    public TextFieldModel id(long id) {
        // This override exists only to narrow the return type, so chained calls keep returning
        // TextFieldModel.
        super.id(id);
        return this;
    }

}
