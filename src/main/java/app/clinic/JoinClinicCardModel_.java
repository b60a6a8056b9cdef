/*
 * Epoxy model for the join-clinic card, backed by item_join_clinic_card. It implements
 * JoinClinicCardBuilder, so callers set tap handlers and an id through chained calls. Each tap
 * setter calls onMutation and then either clears the parent's listener or installs Epoxy's
 * WrappedEpoxyModelClickListener. That wrapper turns an OnModelClickListener into a view click
 * listener. equals and hashCode look only at whether each listener is set, plus the enabled flag,
 * so cards that differ only in their handlers compare equal.
 */
package app.clinic;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.zalrelin.messenger.R;

public class JoinClinicCardModel_ extends JoinClinicCardModel implements GeneratedModel<JoinClinicCardModel.JoinClinicCardHolder>, JoinClinicCardBuilder {
    private OnModelBoundListener<JoinClinicCardModel_, JoinClinicCardModel.JoinClinicCardHolder> onBindListener_epoxyGeneratedModel;
    private OnModelUnboundListener<JoinClinicCardModel_, JoinClinicCardModel.JoinClinicCardHolder> onUnbindListener_epoxyGeneratedModel;

    @Override // com.airbnb.epoxy.GeneratedModel
    public void handlePreBind(EpoxyViewHolder viewHolder, JoinClinicCardModel.JoinClinicCardHolder holder, int position) {
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public JoinClinicCardModel_ id(long id) {
        super.id(id);
        return this;
    }

    /**
     * The title is not stored anywhere. It becomes this model's id through Epoxy's
     * id(CharSequence), so two cards with the same title get the same id.
     */
    @Override // app.clinic.JoinClinicCardBuilder
    public JoinClinicCardModel_ title(CharSequence title) {
        super.id(title);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_join_clinic_card;
    }

    /**
     * Feeds the parent's main click listener, the one toString shows as onTapAvatar.
     */
    @Override // app.clinic.JoinClinicCardBuilder
    public JoinClinicCardModel_ onTapAvatar(OnModelClickListener<JoinClinicCardModel_, JoinClinicCardModel.JoinClinicCardHolder> listener) {
        onMutation();
        // Null clears the listener instead of wrapping it, so a card can drop a handler it had
        // before. onTapEnterLink and onTapEnterPhone follow the same pattern.
        if (listener == null) {
            super.setClickListener(null);
        } else {
            super.setClickListener(new WrappedEpoxyModelClickListener<>(listener));
        }
        return this;
    }

    @Override // app.clinic.JoinClinicCardBuilder
    public JoinClinicCardModel_ onTapEnterLink(OnModelClickListener<JoinClinicCardModel_, JoinClinicCardModel.JoinClinicCardHolder> listener) {
        onMutation();
        if (listener == null) {
            super.setEnterLinkClickListener(null);
        } else {
            super.setEnterLinkClickListener(new WrappedEpoxyModelClickListener<>(listener));
        }
        return this;
    }

    @Override // app.clinic.JoinClinicCardBuilder
    public JoinClinicCardModel_ onTapEnterPhone(OnModelClickListener<JoinClinicCardModel_, JoinClinicCardModel.JoinClinicCardHolder> listener) {
        onMutation();
        if (listener == null) {
            super.setEnterPhoneClickListener(null);
        } else {
            super.setEnterPhoneClickListener(new WrappedEpoxyModelClickListener<>(listener));
        }
        return this;
    }

    @Override
    protected JoinClinicCardModel.JoinClinicCardHolder createNewHolder(ViewParent parent) {
        return new JoinClinicCardModel.JoinClinicCardHolder();
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public void handlePostBind(JoinClinicCardModel.JoinClinicCardHolder holder, int position) {
        OnModelBoundListener<JoinClinicCardModel_, JoinClinicCardModel.JoinClinicCardHolder> listener = this.onBindListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelBound(this, holder, position);
        }
    }

    @Override
    public String toString() {
        // drawDivider shows getEnabled. The three onTap labels show the stored wrapped listeners,
        // not the listeners passed in.
        return "JoinClinicCard_{onTapAvatar=" + getClickListener() + ", onTapEnterLink=" + getEnterLinkClickListener() + ", onTapEnterPhone=" + getEnterPhoneClickListener() + ", drawDivider=" + getEnabled() + "}" + super.toString();
    }

    @Override
    public void unbind(JoinClinicCardModel.JoinClinicCardHolder holder) {
        super.unbind(holder);
        OnModelUnboundListener<JoinClinicCardModel_, JoinClinicCardModel.JoinClinicCardHolder> listener = this.onUnbindListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelUnbound(this, holder);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof JoinClinicCardModel_) || !super.equals(o)) {
            return false;
        }
        JoinClinicCardModel_ that = (JoinClinicCardModel_) o;
        if ((this.onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // All three tap listeners are checked by presence only. Replacing a handler with a
        // different non-null one leaves the models equal.
        if ((getClickListener() == null) != (that.getClickListener() == null)) {
            return false;
        }
        if ((getEnterLinkClickListener() == null) != (that.getEnterLinkClickListener() == null)) {
            return false;
        }
        if ((getEnterPhoneClickListener() == null) != (that.getEnterPhoneClickListener() == null)) {
            return false;
        }
        if (getEnabled() != that.getEnabled()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = super.hashCode() * 31;
        int i2 = 1;
        int r1 = (i + (this.onBindListener_epoxyGeneratedModel != null ? 1 : 0)) * 31;
        int result = 0;
        if (this.onUnbindListener_epoxyGeneratedModel != null) {
            result = 1;
        }
        // Each listener adds 1 or 0 between rounds of multiplying by 31, in the same order equals
        // checks them. With a super hash of 0 and only the avatar listener set, r3 is (29791·0 +
        // 1) × 31 × 31 = 961.
        int r3 = ((((((r1 + result) * 29791) + (getClickListener() != null ? 1 : 0)) * 31) + (getEnterLinkClickListener() != null ? 1 : 0)) * 31) + (getEnterPhoneClickListener() != null ? 1 : 0);
        if (!getEnabled()) {
            i2 = 0;
        }
        return (r3 * 31) + i2;
    }
}
