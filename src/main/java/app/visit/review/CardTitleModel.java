/*
 * Holds a visit card title for an Epoxy list, and its only own state is the text string. text()
 * calls onMutation before writing, while id(long) and setSubtitle only set the id. Epoxy binds it
 * through getDefaultLayout and createNewHolder. handlePostBind and unbind pass the holder to the
 * optional listener fields, and equals and hashCode read the same fields.
 */
package app.visit.review;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.zalrelin.messenger.R;

public class CardTitleModel extends VisitCardTitleModel implements GeneratedModel<VisitCardTitleModel.Holder> {
    /**
     * unbind calls this one and handlePostBind calls the next; equality sees only whether each is
     * null.
     */
    private OnModelUnboundListener<CardTitleModel, VisitCardTitleModel.Holder> onBindListener;
    private OnModelBoundListener<CardTitleModel, VisitCardTitleModel.Holder> onVisibilityChangedListener;

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_visit_card_title;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CardTitleModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        CardTitleModel cardTitleModel = (CardTitleModel) obj;
        // Listeners count only by nullness, so models holding different non-null listeners still
        // match.
        if ((this.onVisibilityChangedListener == null) != (cardTitleModel.onVisibilityChangedListener == null)) {
            return false;
        }
        if ((this.onBindListener == null) != (cardTitleModel.onBindListener == null)) {
            return false;
        }
        String str = this.text;
        if (str == null ? cardTitleModel.text != null : !str.equals(cardTitleModel.text)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 29791 is 31 cubed, as if three more 31-steps added 0 before the text hash; a null text
        // adds 0.
        int hashCode = ((((super.hashCode() * 31) + (this.onVisibilityChangedListener != null ? 1 : 0)) * 31) + (this.onBindListener != null ? 1 : 0)) * 29791;
        String str = this.text;
        return hashCode + (str != null ? str.hashCode() : 0);
    }

    @Override
    protected VisitCardTitleModel.Holder createNewHolder(ViewParent viewParent) {
        return new VisitCardTitleModel.Holder();
    }

    @Override
    public void handlePostBind(VisitCardTitleModel.Holder holder, int i) {
        OnModelBoundListener<CardTitleModel, VisitCardTitleModel.Holder> listener = this.onVisibilityChangedListener;
        if (listener != null) {
            listener.onModelBound(this, holder, i);
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, VisitCardTitleModel.Holder holder, int i) {
    }

    @Override
    public CardTitleModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public String toString() {
        return "CardTitle_{text=" + this.text + "}" + super.toString();
    }

    /**
     * Passes the sequence to the base id(CharSequence) and nothing more: no field here changes and
     * onMutation is not called.
     */
    public CardTitleModel setSubtitle(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    public CardTitleModel text(String str) {
        // onMutation comes before the write so Epoxy can report changes made after the model was
        // added to a controller.
        onMutation();
        this.text = str;
        return this;
    }

    @Override
    public void unbind(VisitCardTitleModel.Holder holder) {
        // The base unbind finishes before the listener hears of it.
        super.unbind(holder);
        OnModelUnboundListener<CardTitleModel, VisitCardTitleModel.Holder> listener = this.onBindListener;
        if (listener != null) {
            listener.onModelUnbound(this, holder);
        }
    }
}
