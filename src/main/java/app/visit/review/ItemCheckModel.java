/*
 * Holds one checklist line of a visit review for an Epoxy list: a text string and a checked flag.
 * text() writes the field and checked() uses the base setter, both after onMutation, while
 * id(long) and setSubtitle only set the id. Binding uses the item_visit_review_check layout with a
 * new Holder, and the two listener fields are called after bind and unbind. equals and hashCode
 * cover text, checked and listener nullness.
 */
package app.visit.review;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.zalrelin.messenger.R;

public class ItemCheckModel extends VisitReviewCheckModel implements GeneratedModel<VisitReviewCheckModel.Holder> {
    private OnModelUnboundListener<ItemCheckModel, VisitReviewCheckModel.Holder> onBindListener;
    private OnModelBoundListener<ItemCheckModel, VisitReviewCheckModel.Holder> onVisibilityChangedListener;

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_visit_review_check;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ItemCheckModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ItemCheckModel itemCheckModel = (ItemCheckModel) obj;
        // Listeners match by nullness only, so replacing one set listener with another leaves the
        // models equal.
        if ((this.onVisibilityChangedListener == null) != (itemCheckModel.onVisibilityChangedListener == null)) {
            return false;
        }
        if ((this.onBindListener == null) != (itemCheckModel.onBindListener == null)) {
            return false;
        }
        String str = this.text;
        if (str == null ? itemCheckModel.text != null : !str.equals(itemCheckModel.text)) {
            return false;
        }
        // Toggling checked alone makes the models unequal, so Epoxy treats the row as changed.
        if (getChecked() != itemCheckModel.getChecked()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = ((((super.hashCode() * 31) + (this.onVisibilityChangedListener != null ? 1 : 0)) * 31) + (this.onBindListener != null ? 1 : 0)) * 29791;
        String str = this.text;
        // After the text hash the sum is multiplied by 31 and checked adds 1 or 0; with start
        // value h and null text, a checked model gives h × 31 + 1.
        return ((hashCode + (str != null ? str.hashCode() : 0)) * 31) + (getChecked() ? 1 : 0);
    }

    /**
     * Uses the base setChecked rather than writing a field as text() does.
     */
    public ItemCheckModel checked(boolean z) {
        onMutation();
        super.setChecked(z);
        return this;
    }

    @Override
    protected VisitReviewCheckModel.Holder createNewHolder(ViewParent viewParent) {
        return new VisitReviewCheckModel.Holder();
    }

    @Override
    public String toString() {
        return "ItemCheck_{text=" + this.text + ", checked=" + getChecked() + "}" + super.toString();
    }

    @Override
    public void handlePostBind(VisitReviewCheckModel.Holder holder, int i) {
        OnModelBoundListener<ItemCheckModel, VisitReviewCheckModel.Holder> listener = this.onVisibilityChangedListener;
        if (listener != null) {
            listener.onModelBound(this, holder, i);
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, VisitReviewCheckModel.Holder holder, int i) {
    }

    @Override
    public ItemCheckModel id(long j) {
        super.id(j);
        return this;
    }

    /**
     * Only sets the id through the base id(CharSequence); nothing else changes and onMutation is
     * not called.
     */
    public ItemCheckModel setSubtitle(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    public ItemCheckModel text(String str) {
        onMutation();
        this.text = str;
        return this;
    }

    @Override
    public void unbind(VisitReviewCheckModel.Holder holder) {
        // The base unbind runs first, then the listener if it is set.
        super.unbind(holder);
        OnModelUnboundListener<ItemCheckModel, VisitReviewCheckModel.Holder> listener = this.onBindListener;
        if (listener != null) {
            listener.onModelUnbound(this, holder);
        }
    }
}
