package app.contact.detail2;

import android.view.ViewParent;

import com.airbnb.epoxy.b0_2;
import com.airbnb.epoxy.c0_2;
import com.airbnb.epoxy.g1_2;
import com.airbnb.epoxy.v0_2;
import com.airbnb.epoxy.x0_2;
import com.airbnb.epoxy.z0_2;
import com.zalrelin.messenger.R;

import java.util.List;

/**
 * Row model for the contact tags layout; each setter returns this so calls chain through
 * TagsModelBuilder.
 */
public class TagsModel extends ContactTagsModel implements c0_2<ContactTagsModel.Holder>, TagsModelBuilder {
    private v0_2<TagsModel, Holder> onBoundListener;
    private z0_2<TagsModel, Holder> onUnboundListener;

    @Override
    public void e2(Holder holder) {
        // The superclass unbind runs before the unbound listener sees the holder.
        super.e2(holder);
        if (onUnboundListener != null) {
            onUnboundListener.a(this, holder);
        }
    }

    @Override
    protected Holder j2(ViewParent viewParent) {
        return new Holder();
    }

    @Override
    public void S(Holder holder, int i) {
        if (onBoundListener != null) {
            onBoundListener.a(this, holder, i);
        }
    }

    @Override
    public void z1(b0_2 viewHolder, Holder holder, int i) {
    }

    @Override
    public TagsModel Q1(long j) {
        super.Q1(j);
        return this;
    }

    @Override
    public TagsModel setKey(CharSequence charSequence) {
        super.R1(charSequence);
        return this;
    }

    @Override
    public TagsModel onTap(x0_2<TagsModel, Holder> listener) {
        Y1();
        // A null listener clears onTap rather than being wrapped in g1_2.
        if (listener == null) {
            super.setOnTap(null);
            return this;
        }
        super.setOnTap(new g1_2(listener));
        return this;
    }

    public TagsModel showDivider(boolean z) {
        Y1();
        super.setShowDivider(z);
        return this;
    }

    @Override
    protected int J1() {
        return R.layout.item_contact_detail_tags;
    }

    @Override
    public TagsModel tags(List<String> list) {
        Y1();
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
        // Listeners count only by presence, so models holding different listener instances still
        // compare equal.
        if ((this.onBoundListener == null) != (tagsModel.onBoundListener == null)) {
            return false;
        }
        if ((this.onUnboundListener == null) != (tagsModel.onUnboundListener == null)) {
            return false;
        }
        List<String> list = this.tags;
        // Null-safe: two null tag lists are equal, but an empty list and null are not.
        if (list == null ? tagsModel.tags != null : !list.equals(tagsModel.tags)) {
            return false;
        }
        if (getShowDivider() != tagsModel.getShowDivider() || getHideIcon() != tagsModel.getHideIcon()) {
            return false;
        }
        if ((getOnTap() == null) != (tagsModel.getOnTap() == null)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Must hash the same fields as equals, with listeners and onTap as 0 or 1 only. Example:
        // super hash 1 with only onBoundListener set gives (31 + 1) * 31 = 992.
        int prefix = ((super.hashCode() * 31) + (this.onBoundListener != null ? 1 : 0)) * 31;
        int unbound = this.onUnboundListener != null ? 1 : 0;
        // 29791 == 31 * 31 * 31
        int result = (unbound + prefix) * 29791;
        List<String> list = this.tags;
        return ((((((result + (list != null ? list.hashCode() : 0)) * 31) + (getShowDivider() ? 1 : 0)) * 31) + (getHideIcon() ? 1 : 0)) * 31) + (getOnTap() == null ? 0 : 1);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TagsHolder_{");
        sb.append("tags=");
        sb.append(this.tags);
        sb.append(", showDivider=");
        sb.append(getShowDivider());
        sb.append(", hideIcon=");
        sb.append(getHideIcon());
        sb.append(", onTap=");
        sb.append(getOnTap());
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }
}
