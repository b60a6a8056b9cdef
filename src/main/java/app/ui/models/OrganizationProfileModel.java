package app.ui.models;

import android.view.ViewParent;

import com.airbnb.epoxy.b0_2;
import com.airbnb.epoxy.c0_2;
import com.airbnb.epoxy.g1_2;
import com.airbnb.epoxy.v0_2;
import com.airbnb.epoxy.x0_2;
import com.airbnb.epoxy.z0_2;
import com.zalrelin.messenger.R;

/**
 * Row model for the text-with-icon-and-CTA layout; every setter returns this for chaining.
 */
public class OrganizationProfileModel extends TextWithIconCtaModel implements c0_2<TextWithIconCtaModel.Holder>, TextWithIconCtaModelBuilder {
    private v0_2<OrganizationProfileModel, Holder> onBoundListener;
    private z0_2<OrganizationProfileModel, Holder> onUnboundListener;

    @Override
    protected Holder j2(ViewParent viewParent) {
        return new Holder();
    }

    @Override
    public void S(Holder holder, int i) {
        if (this.onBoundListener != null) {
            this.onBoundListener.a(this, holder, i);
        }
    }

    @Override
    public void z1(b0_2 viewHolder, Holder holder, int i) {
    }

    @Override
    public OrganizationProfileModel icon(Integer num) {
        Y1();
        super.setIcon(num);
        return this;
    }

    @Override
    public OrganizationProfileModel Q1(long j) {
        super.Q1(j);
        return this;
    }

    @Override
    public OrganizationProfileModel setKey(CharSequence charSequence) {
        super.R1(charSequence);
        return this;
    }

    @Override
    public OrganizationProfileModel onTap(x0_2<OrganizationProfileModel, Holder> listener) {
        Y1();
        // A null listener clears onTap rather than being wrapped in g1_2.
        if (listener == null) {
            super.setOnTap(null);
            return this;
        }
        super.setOnTap(new g1_2(listener));
        return this;
    }

    @Override
    public OrganizationProfileModel onTapCta(x0_2<OrganizationProfileModel, Holder> listener) {
        Y1();
        // Same null handling as onTap, applied to the CTA tap handler.
        if (listener == null) {
            super.setOnTapCta(null);
            return this;
        }
        super.setOnTapCta(new g1_2(listener));
        return this;
    }

    @Override
    protected int J1() {
        return R.layout.item_text_with_icon_cta;
    }

    @Override
    public OrganizationProfileModel text(String str) {
        Y1();
        // text is written to the field directly, while icon and ctaText go through the superclass
        // setters.
        this.text = str;
        return this;
    }

    @Override
    public OrganizationProfileModel ctaText(String str) {
        Y1();
        super.setCtaText(str);
        return this;
    }

    @Override
    public void e2(Holder holder) {
        // The superclass unbind runs before the unbound listener is told.
        super.e2(holder);
        if (this.onUnboundListener != null) {
            this.onUnboundListener.a(this, holder);
        }
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof OrganizationProfileModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        OrganizationProfileModel organizationProfileModel = (OrganizationProfileModel) obj;
        // Listeners are compared by presence only, so rebuilding with new listener instances keeps
        // models equal.
        if ((this.onBoundListener == null) != (organizationProfileModel.onBoundListener == null)) {
            return false;
        }
        if ((this.onUnboundListener == null) != (organizationProfileModel.onUnboundListener == null)) {
            return false;
        }
        String text = this.text;
        if (text == null ? organizationProfileModel.text != null : !text.equals(organizationProfileModel.text)) {
            return false;
        }
        // icon is an Integer, so it is compared with equals and null counts as its own value.
        if (getIcon() == null ? organizationProfileModel.getIcon() != null : !getIcon().equals(organizationProfileModel.getIcon())) {
            return false;
        }
        // transitionName and textSizeSp take part in equality even though this class sets neither.
        if (getTransitionName() == null ? organizationProfileModel.getTransitionName() != null : !getTransitionName().equals(organizationProfileModel.getTransitionName())) {
            return false;
        }
        if (getCtaText() == null ? organizationProfileModel.getCtaText() != null : !getCtaText().equals(organizationProfileModel.getCtaText())) {
            return false;
        }
        if (getTextSizeSp() == null ? organizationProfileModel.getTextSizeSp() != null : !getTextSizeSp().equals(organizationProfileModel.getTextSizeSp())) {
            return false;
        }
        if ((getOnTap() == null) != (organizationProfileModel.getOnTap() == null)) {
            return false;
        }
        if ((getOnTapCta() == null) != (organizationProfileModel.getOnTapCta() == null)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Hashes the same fields in the same order as equals, so a change to one needs the same
        // change to the other. Example: super hash 2, no onBoundListener, onUnboundListener set:
        // prefix = 62 * 31 = 1922 and result = 1923 * 29791 = 57288093.
        int prefix = ((super.hashCode() * 31) + (this.onBoundListener != null ? 1 : 0)) * 31;
        int unbound = this.onUnboundListener != null ? 1 : 0;
        // 29791 == 31 * 31 * 31
        int result = (unbound + prefix) * 29791;
        String text = this.text;
        // int overflow wraps silently here, which is harmless as long as equal models hash alike.
        return ((((((((((((result + (text != null ? text.hashCode() : 0)) * 31) + (getIcon() != null ? getIcon().hashCode() : 0)) * 31) + (getTransitionName() != null ? getTransitionName().hashCode() : 0)) * 31) + (getCtaText() != null ? getCtaText().hashCode() : 0)) * 31) + (getTextSizeSp() != null ? getTextSizeSp().hashCode() : 0)) * 31) + (getOnTap() != null ? 1 : 0)) * 31) + (getOnTapCta() == null ? 0 : 1);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Debug text only; the superclass toString follows the closing brace.
        sb.append("TextWithIconCtaHolder_{");
        sb.append("text=");
        sb.append(this.text);
        sb.append(", icon=");
        sb.append(getIcon());
        sb.append(", ");
        sb.append("transitionName=");
        sb.append(getTransitionName());
        sb.append(", ctaText=");
        sb.append(getCtaText());
        sb.append(", textSizeSp=");
        sb.append(getTextSizeSp());
        sb.append(", onTap=");
        sb.append(getOnTap());
        sb.append(", onTapCta=");
        sb.append(getOnTapCta());
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }
}
