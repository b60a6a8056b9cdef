/*
 * Epoxy list model for the contact-detail tags row, bound to item_contact_detail_tags on the
 * ContactTagsModel base. The tags, onTap and showDivider setters call onMutation, store their
 * value (tags list, a wrapped click listener, the base chips flag) and return this for chaining.
 * Epoxy creates a Holder and binds it. handlePostBind and unbind then notify the optional bound
 * and unbound listeners. equals and hashCode fold in the base result, the tags list, the chips and
 * hide-label flags, and whether each listener is set, so they decide when two rows count as the
 * same content.
 */
package app.contact.detail2;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.zalrelin.messenger.R;

import java.util.List;

public class TagsModel extends ContactTagsModel implements GeneratedModel<ContactTagsModel.Holder>, TagsModelBuilder {
    /**
     * Optional callbacks, each reported only when non-null; equals and hashCode look only at
     * whether they are set, never at which instance.
     */
    private OnModelBoundListener<TagsModel, Holder> onBoundListener;
    private OnModelUnboundListener<TagsModel, Holder> onUnboundListener;

    @Override
    public void unbind(Holder holder) {
        super.unbind(holder);
        if (onUnboundListener != null) {
            onUnboundListener.onModelUnbound(this, holder);
        }
    }

    @Override
    protected Holder createNewHolder(ViewParent viewParent) {
        return new Holder();
    }

    /**
     * Epoxy calls this after binding; the position i is passed to the listener unchanged.
     */
    @Override
    public void handlePostBind(Holder holder, int i) {
        if (onBoundListener != null) {
            onBoundListener.onModelBound(this, holder, i);
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Holder holder, int i) {
    }

    @Override
    public TagsModel id(long j) {
        super.id(j);
        return this;
    }

    /**
     * The key text becomes the model id through id(CharSequence), so two rows built with the same
     * key get the same id.
     */
    @Override
    public TagsModel setKey(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    /**
     * The typed listener is wrapped so the base click slot can hold it; equals sees only whether
     * that slot is set, so swapping one handler for another keeps the models equal.
     */
    @Override
    public TagsModel onTap(OnModelClickListener<TagsModel, Holder> listener) {
        onMutation();
        // A null listener clears clickListener rather than being wrapped in g1_2.
        if (listener == null) {
            super.setClickListener(null);
            return this;
        }
        super.setClickListener(new WrappedEpoxyModelClickListener(listener));
        return this;
    }

    /**
     * Writes the base chips flag, which equals, hashCode and toString read back through
     * getShowChips.
     */
    public TagsModel showDivider(boolean z) {
        onMutation();
        super.setShowChips(z);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_contact_detail_tags;
    }

    @Override
    public TagsModel tags(List<String> list) {
        onMutation();
        this.tags = list;
        return this;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TagsModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        TagsModel tagsModel = (TagsModel) obj;
        if ((this.onBoundListener == null) != (tagsModel.onBoundListener == null)) {
            return false;
        }
        if ((this.onUnboundListener == null) != (tagsModel.onUnboundListener == null)) {
            return false;
        }
        List<String> list = this.tags;
        // Null tags match only null tags; otherwise List.equals compares the elements in order.
        if (list == null ? tagsModel.tags != null : !list.equals(tagsModel.tags)) {
            return false;
        }
        if (getShowChips() != tagsModel.getShowChips() || getHideLabel() != tagsModel.getHideLabel()) {
            return false;
        }
        if ((getClickListener() == null) != (tagsModel.getClickListener() == null)) {
            return false;
        }
        return true;
    }

    /**
     * Must stay in step with equals: each field equals checks adds its term here in the same
     * order, and int overflow simply wraps.
     */
    public int hashCode() {
        int prefix = ((super.hashCode() * 31) + (this.onBoundListener != null ? 1 : 0)) * 31;
        int unbound = this.onUnboundListener != null ? 1 : 0;
        // 29791 == 31 * 31 * 31
        int result = (unbound + prefix) * 29791;
        List<String> list = this.tags;
        // Example with result 0, null tags, chips true, hide-label false and a click listener:
        // 0*31 + 1 = 1, times 31 is 31, plus 0 is 31, times 31 is 961, plus 1 gives 962.
        return ((((((result + (list != null ? list.hashCode() : 0)) * 31) + (getShowChips() ? 1 : 0)) * 31) + (getHideLabel() ? 1 : 0)) * 31) + (getClickListener() == null ? 0 : 1);
    }

    /**
     * Labels showDivider and hideIcon print getShowChips and getHideLabel, and the base toString
     * is appended after the closing brace.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TagsHolder_{");
        sb.append("tags=");
        sb.append(this.tags);
        sb.append(", showDivider=");
        sb.append(getShowChips());
        sb.append(", hideIcon=");
        sb.append(getHideLabel());
        sb.append(", onTap=");
        sb.append(getClickListener());
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }
}
