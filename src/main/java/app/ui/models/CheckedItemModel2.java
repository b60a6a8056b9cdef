/*
 * Epoxy list model for a checkable row, laid out with item_checked. Chained setters record a
 * label, a checked flag and a tap callback on the base CheckedItemModel fields, and each of these
 * runs onMutation before it writes. Epoxy compares models with equals and hashCode to decide
 * whether a row changed, so both methods read the same fields and count callbacks only by whether
 * they are set. The bind hooks call the optional bound and unbound listeners held here.
 */
package app.ui.models;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.zalrelin.messenger.R;

public class CheckedItemModel2 extends CheckedItemModel implements GeneratedModel<CheckedItemModel.Holder>, CheckedItemModelBuilder {
    /**
     * Optional OnModelBoundListener that handlePostBind calls with the holder and index. equals
     * and hashCode only look at whether it is null.
     */
    private com.airbnb.epoxy.OnModelBoundListener<CheckedItemModel2, CheckedItemModel.Holder> visibilityChangedListener_epoxyGeneratedModel;
    /**
     * Optional OnModelUnboundListener that unbind calls after the base class has unbound the
     * holder.
     */
    private com.airbnb.epoxy.OnModelUnboundListener<CheckedItemModel2, CheckedItemModel.Holder> boundListener_epoxyGeneratedModel;

    /**
     * onMutation comes first so that Epoxy can check the model may still change before the label
     * field is written. The covariant return type keeps the chain on this class.
     */
    @Override
    public CheckedItemModel2 label(CharSequence label) {
        onMutation();
        super.label = label;
        return this;
    }

    /**
     * A null listener clears the tap. Any other listener is wrapped in
     * WrappedEpoxyModelClickListener, so the stored value works as a view click handler that
     * reports this model and its holder.
     */
    @Override
    public CheckedItemModel2 setOnTap(OnModelClickListener<CheckedItemModel2, CheckedItemModel.Holder> onTap) {
        this.onMutation();
        if (onTap == null) {
            this.onTap = null;
        } else {
            this.onTap = new WrappedEpoxyModelClickListener<>(onTap);
        }
        return this;
    }

    /**
     * Epoxy inflates this layout when no other layout has been set on the model.
     */
    @Override
    protected int getDefaultLayout() {
        return R.layout.item_checked;
    }

    /**
     * Checked state goes through setChecked and is read back with getChecked in equals and
     * hashCode.
     */
    @Override
    public CheckedItemModel2 checked(boolean checked) {
        this.onMutation();
        super.setChecked(checked);
        return this;
    }

    /**
     * Checks run in this order: identity, type, base-class fields, then this model's own fields.
     * The label is compared null-safely and the checked value through getChecked. onTap is
     * compared only by whether it is set, so two models with different non-null taps are still
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CheckedItemModel2)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        CheckedItemModel2 that = (CheckedItemModel2)o;
        if ((this.visibilityChangedListener_epoxyGeneratedModel == null)
                != (that.visibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.boundListener_epoxyGeneratedModel == null)
                != (that.boundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (this.label != null ? !this.label.equals(that.label) : that.label != null) {
            return false;
        }
        if (this.getChecked() != that.getChecked()) {
            return false;
        }
        if ((this.onTap == null)
                != (that.onTap == null)) {
            return false;
        }
        return true;
    }

    /**
     * Follows equals field by field, so equal models hash alike. Worked example: a base hash of 1
     * with both listeners null gives 31, then 961, then 961 * 961 = 923521 before the label term
     * is added. Overflow past int range simply wraps.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.visibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.boundListener_epoxyGeneratedModel != null ? 1 : 0);
        // two further listener slots that always contribute 0
        result = 961 * result;
        result = 31 * result + (this.label != null ? this.label.hashCode() : 0);
        result = 31 * result + (this.getChecked() ? 1 : 0);
        result = 31 * result + (this.onTap != null ? 1 : 0);
        return result;
    }

    /**
     * The base unbind runs first, and only then the unbound listener, so the listener sees the
     * holder after the base class has finished with it.
     */
    @Override
    public void unbind(CheckedItemModel.Holder holder) {
        super.unbind(holder);
        if (boundListener_epoxyGeneratedModel != null) {
            boundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    /**
     * Lists this model's fields, then appends the base model's own string.
     */
    @Override
    public String toString() {
        return "CheckedItemHolder_{" +
                "label=" + this.label +
                ", checked=" + this.getChecked() +
                ", onTap=" + this.onTap +
                "}" + super.toString();
    }

    /**
     * Returns an empty holder. Epoxy attaches it to the inflated view before the first bind.
     */
    @Override
    protected CheckedItemModel.Holder createNewHolder(ViewParent parent) {
        return new CheckedItemModel.Holder();
    }

    /**
     * Runs after bind. The listener is read into a local once and, if present, receives this
     * model, the holder and the index. With no listener this does nothing.
     */
    @Override
    public void handlePostBind(CheckedItemModel.Holder object, int index) {
        com.airbnb.epoxy.OnModelBoundListener<CheckedItemModel2, CheckedItemModel.Holder> listener = this.visibilityChangedListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelBound(this, object, index);
        }
    }

    /**
     * No work runs before bind for this model.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder objects, CheckedItemModel.Holder object, int index) {
    }

    /**
     * Returns this class so a chain that starts with id can go on to label, checked or setOnTap.
     */
    @Override
    public CheckedItemModel2 id(long id) {
        super.id(id);
        return this;
    }

    /**
     * The text key goes through the base id(CharSequence), which Epoxy hashes to a long, so the
     * same key always gives the same id.
     */
    @Override
    public CheckedItemModel2 setKey(CharSequence key) {
        super.id(key);
        return this;
    }
}
