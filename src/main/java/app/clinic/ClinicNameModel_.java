/*
 * Epoxy model for a clinic name row, backed by item_clinic_name and a new ClinicNameHolder.
 * Chained setters write the text and the text size, each calling onMutation first. After the
 * parent's bind and unbind, the optional bound and unbound listeners are called. equals and
 * hashCode cover the text, transition name, gravity, text size, text colour, click-listener
 * presence and the enabled flag. Any field added to one of them must be added to the other.
 */
package app.clinic;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.zalrelin.messenger.R;

public class ClinicNameModel_ extends ClinicNameModel implements GeneratedModel<ClinicNameModel.ClinicNameHolder> {
    private OnModelBoundListener<ClinicNameModel_, ClinicNameModel.ClinicNameHolder> onBindListener_epoxyGeneratedModel;
    private OnModelUnboundListener<ClinicNameModel_, ClinicNameModel.ClinicNameHolder> onUnbindListener_epoxyGeneratedModel;

    @Override // com.airbnb.epoxy.GeneratedModel
    public void handlePreBind(EpoxyViewHolder viewHolder, ClinicNameModel.ClinicNameHolder holder, int position) {
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public ClinicNameModel_ id(long id) {
        super.id(id);
        return this;
    }

    /**
     * The terms are not kept as text. Epoxy's id(CharSequence, CharSequence...) hashes them into
     * this model's id.
     */
    public ClinicNameModel_ setSearchTerms(CharSequence searchTerm, CharSequence... extraTerms) {
        super.id(searchTerm, extraTerms);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_clinic_name;
    }

    /**
     * Sets the text field used by equals, hashCode and toString. onMutation runs before the write.
     */
    public ClinicNameModel_ setText3(String text) {
        onMutation();
        this.text = text;
        return this;
    }

    /**
     * The size is passed on to the parent's setTextSize2 instead of being written here, and it is
     * read back through getTextSize. A null Float is passed on as is.
     */
    public ClinicNameModel_ setTextSizeSp(Float textSizeSp) {
        onMutation();
        super.setTextSize2(textSizeSp);
        return this;
    }

    @Override
    protected ClinicNameModel.ClinicNameHolder createNewHolder(ViewParent parent) {
        return new ClinicNameModel.ClinicNameHolder();
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public void handlePostBind(ClinicNameModel.ClinicNameHolder holder, int position) {
        OnModelBoundListener<ClinicNameModel_, ClinicNameModel.ClinicNameHolder> listener = this.onBindListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelBound(this, holder, position);
        }
    }

    @Override
    public String toString() {
        String str = this.text;
        // Some labels differ from the getters behind them: onTap shows getClickListener,
        // textSizeSp shows getTextSize, and drawDivider shows getEnabled.
        return "ClinicNameHolder_{text=" + str + ", transitionName=" + getTransitionName() + ", gravity=" + getGravity() + ", textSizeSp=" + getTextSize() + ", textColor=" + getTextColor() + ", onTap=" + getClickListener() + ", drawDivider=" + getEnabled() + "}" + super.toString();
    }

    @Override
    public void unbind(ClinicNameModel.ClinicNameHolder holder) {
        super.unbind(holder);
        OnModelUnboundListener<ClinicNameModel_, ClinicNameModel.ClinicNameHolder> listener = this.onUnbindListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelUnbound(this, holder);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ClinicNameModel_) || !super.equals(o)) {
            return false;
        }
        ClinicNameModel_ that = (ClinicNameModel_) o;
        // Bind and unbind listeners are compared by whether they are set, not by identity.
        if ((this.onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        String str = this.text;
        if (str == null ? that.text != null : !str.equals(that.text)) {
            return false;
        }
        if (getTransitionName() == null ? that.getTransitionName() != null : !getTransitionName().equals(that.getTransitionName())) {
            return false;
        }
        // Gravity and the enabled flag are compared as primitives with !=. The nullable fields use
        // the null-or-equals pattern, where two nulls count as equal.
        if (getGravity() != that.getGravity()) {
            return false;
        }
        if (getTextSize() == null ? that.getTextSize() != null : !getTextSize().equals(that.getTextSize())) {
            return false;
        }
        if (getTextColor() == null ? that.getTextColor() != null : !getTextColor().equals(that.getTextColor())) {
            return false;
        }
        // Only the presence of the click listener is compared, so swapping one listener for
        // another does not make the models unequal.
        if ((getClickListener() == null) != (that.getClickListener() == null)) {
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
        int r0 = (i + (this.onBindListener_epoxyGeneratedModel != null ? 1 : 0)) * 31;
        if (this.onUnbindListener_epoxyGeneratedModel == null) {
            i2 = 0;
        }
        // Multiplying by 29791 (31 cubed) equals three rounds of multiplying by 31, with nothing
        // added in two of them. With a super hash of 0 and no listeners, result is 0, so text "a"
        // (hash 97) gives i3 = 97 × 31 = 3007.
        int result = (r0 + i2) * 29791;
        String str = this.text;
        int result2 = 0;
        int i3 = (result + (str != null ? str.hashCode() : 0)) * 31;
        if (getTransitionName() != null) {
            result2 = getTransitionName().hashCode();
        }
        // Gravity is added directly as an int. The text size contributes 0 when null, which keeps
        // null sizes consistent with equals.
        int result3 = ((((i3 + result2) * 31) + getGravity()) * 31) + (getTextSize() != null ? getTextSize().hashCode() : 0);
        int hashCode = ((((result3 * 31) + (getTextColor() != null ? getTextColor().hashCode() : 0)) * 31) + (getClickListener() != null ? 1 : 0)) * 31;
        return hashCode + (getEnabled() ? 1 : 0);
    }
}
