/*
 * Epoxy model for a row with text, an optional icon and a call-to-action, bound to
 * item_text_with_icon_cta on the TextWithIconCtaModel base. Chained setters store the text, the
 * icon, the CTA text and two tap handlers. Each typed OnModelClickListener is wrapped in
 * WrappedEpoxyModelClickListener, and null clears its slot. Epoxy creates a Holder and binds it.
 * handlePostBind and unbind then notify the optional listeners. equals and hashCode compare the
 * value fields by equality, including transitionName and textSizeSp read from the base, and
 * compare the listeners and tap handlers by presence only.
 */
package app.ui.models;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.zalrelin.messenger.R;

public class OrganizationProfileModel extends TextWithIconCtaModel implements GeneratedModel<TextWithIconCtaModel.Holder>, TextWithIconCtaModelBuilder {
    /**
     * Only whether these are set matters to equals and hashCode.
     */
    private OnModelBoundListener<OrganizationProfileModel, Holder> onBoundListener;
    private OnModelUnboundListener<OrganizationProfileModel, Holder> onUnboundListener;

    @Override
    protected Holder createNewHolder(ViewParent viewParent) {
        return new Holder();
    }

    @Override
    public void handlePostBind(Holder holder, int i) {
        if (this.onBoundListener != null) {
            this.onBoundListener.onModelBound(this, holder, i);
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Holder holder, int i) {
    }

    /**
     * The icon is a nullable Integer passed to the base setter as given; two null icons count as
     * equal.
     */
    @Override
    public OrganizationProfileModel icon(Integer num) {
        onMutation();
        super.setIcon(num);
        return this;
    }

    @Override
    public OrganizationProfileModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public OrganizationProfileModel setKey(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    /**
     * Row tap slot: null clears it, otherwise the wrapper adapts the typed listener to the base
     * slot. Replacing one handler with another leaves equals unchanged, since only presence is
     * compared.
     */
    @Override
    public OrganizationProfileModel onTap(OnModelClickListener<OrganizationProfileModel, Holder> listener) {
        onMutation();
        if (listener == null) {
            super.setOnTap(null);
            return this;
        }
        super.setOnTap(new WrappedEpoxyModelClickListener(listener));
        return this;
    }

    /**
     * A separate slot for the CTA tap, handled the same way as onTap but read back through
     * getOnTapCta.
     */
    @Override
    public OrganizationProfileModel onTapCta(OnModelClickListener<OrganizationProfileModel, Holder> listener) {
        onMutation();
        if (listener == null) {
            super.setOnTapCta(null);
            return this;
        }
        super.setOnTapCta(new WrappedEpoxyModelClickListener(listener));
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_text_with_icon_cta;
    }

    /**
     * The text goes straight into the field, while icon and ctaText go through base setters;
     * equals and hashCode read it as this.text.
     */
    @Override
    public OrganizationProfileModel text(String str) {
        onMutation();
        this.text = str;
        return this;
    }

    @Override
    public OrganizationProfileModel ctaText(String str) {
        onMutation();
        super.setCtaText(str);
        return this;
    }

    @Override
    public void unbind(Holder holder) {
        super.unbind(holder);
        if (this.onUnboundListener != null) {
            this.onUnboundListener.onModelUnbound(this, holder);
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
        // Boxed values use equals, so two icons with the same number match even when they are
        // different Integer objects.
        if (getIcon() == null ? organizationProfileModel.getIcon() != null : !getIcon().equals(organizationProfileModel.getIcon())) {
            return false;
        }
        // transitionName and textSizeSp have no setter in this class but still take part in
        // equality, so values set on the base change the comparison.
        if (getTransitionName() == null ? organizationProfileModel.getTransitionName() != null : !getTransitionName().equals(organizationProfileModel.getTransitionName())) {
            return false;
        }
        if (getCtaText() == null ? organizationProfileModel.getCtaText() != null : !getCtaText().equals(organizationProfileModel.getCtaText())) {
            return false;
        }
        if (getTextSizeSp() == null ? organizationProfileModel.getTextSizeSp() != null : !getTextSizeSp().equals(organizationProfileModel.getTextSizeSp())) {
            return false;
        }
        // Both tap handlers count only by presence, never by identity.
        if ((getOnTap() == null) != (organizationProfileModel.getOnTap() == null)) {
            return false;
        }
        if ((getOnTapCta() == null) != (organizationProfileModel.getOnTapCta() == null)) {
            return false;
        }
        return true;
    }

    /**
     * Matches equals term for term. Text, icon, transitionName, ctaText and textSizeSp each add
     * their hash, or 0 when null. The two tap handlers then each add 1 when set. A multiply by 31
     * comes between terms.
     */
    public int hashCode() {
        int prefix = ((super.hashCode() * 31) + (this.onBoundListener != null ? 1 : 0)) * 31;
        int unbound = this.onUnboundListener != null ? 1 : 0;
        // 29791 == 31 * 31 * 31
        int result = (unbound + prefix) * 29791;
        String text = this.text;
        // Example with result 0, all value fields null, onTap set and onTapCta unset: the value
        // terms keep 0, plus 1 is 1, times 31 is 31, plus 0 gives 31.
        return ((((((((((((result + (text != null ? text.hashCode() : 0)) * 31) + (getIcon() != null ? getIcon().hashCode() : 0)) * 31) + (getTransitionName() != null ? getTransitionName().hashCode() : 0)) * 31) + (getCtaText() != null ? getCtaText().hashCode() : 0)) * 31) + (getTextSizeSp() != null ? getTextSizeSp().hashCode() : 0)) * 31) + (getOnTap() != null ? 1 : 0)) * 31) + (getOnTapCta() == null ? 0 : 1);
    }

    /**
     * The tap handlers print through their own toString, or as null, and the base toString follows
     * the closing brace.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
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
