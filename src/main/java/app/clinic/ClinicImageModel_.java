/*
 * Epoxy model for one clinic image row. It supplies the item_clinic_image layout and a new
 * ClinicImageHolder, stores the avatar through a chained setter, and calls optional bind and
 * unbind listeners after the parent's own bind and unbind work. equals and hashCode read the same
 * fields: the avatar and extra state by value, and the listeners only by whether they are set. The
 * two methods must be changed together so that equal models always hash alike.
 */
package app.clinic;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.domain.apollo.fragment.Avatar;

public class ClinicImageModel_ extends ClinicImageModel implements GeneratedModel<ClinicImageModel.ClinicImageHolder> {
    private OnModelBoundListener<ClinicImageModel_, ClinicImageModel.ClinicImageHolder> onBindListener_epoxyGeneratedModel;
    private OnModelUnboundListener<ClinicImageModel_, ClinicImageModel.ClinicImageHolder> onUnbindListener_epoxyGeneratedModel;

    @Override // com.airbnb.epoxy.GeneratedModel
    public void handlePreBind(EpoxyViewHolder viewHolder, ClinicImageModel.ClinicImageHolder holder, int position) {
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public ClinicImageModel_ id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Despite its name, this stores no terms. It passes them to Epoxy's id(CharSequence,
     * CharSequence...), which derives this model's id from the sequences.
     */
    public ClinicImageModel_ setSearchTerms(CharSequence searchTerm, CharSequence... extraTerms) {
        super.id(searchTerm, extraTerms);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_clinic_image;
    }

    /**
     * onMutation runs before the write so Epoxy can report a change to a model it already holds.
     * The method returns this for chaining.
     */
    public ClinicImageModel_ setAvatar(Avatar avatar) {
        onMutation();
        this.avatar = avatar;
        return this;
    }

    @Override
    protected ClinicImageModel.ClinicImageHolder createNewHolder(ViewParent parent) {
        return new ClinicImageModel.ClinicImageHolder();
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public void handlePostBind(ClinicImageModel.ClinicImageHolder holder, int position) {
        OnModelBoundListener<ClinicImageModel_, ClinicImageModel.ClinicImageHolder> listener = this.onBindListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelBound(this, holder, position);
        }
    }

    @Override
    public String toString() {
        Avatar avatar = this.avatar;
        // The cornerType label shows getExtraState(). String.valueOf turns a null into the text
        // "null" instead of failing.
        String cornerType = String.valueOf(getExtraState());
        return "ClinicImageHolder_{avatar=" + avatar + ", cornerType=" + cornerType + ", onTap=" + this.clickListener + "}" + super.toString();
    }

    @Override
    public void unbind(ClinicImageModel.ClinicImageHolder holder) {
        super.unbind(holder);
        OnModelUnboundListener<ClinicImageModel_, ClinicImageModel.ClinicImageHolder> listener = this.onUnbindListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelUnbound(this, holder);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ClinicImageModel_) || !super.equals(o)) {
            return false;
        }
        ClinicImageModel_ that = (ClinicImageModel_) o;
        // Listeners are compared by presence only, so two models holding different non-null
        // listener objects still count as equal.
        if ((this.onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        Avatar avatar = this.avatar;
        if (avatar == null ? that.avatar != null : !avatar.equals(that.avatar)) {
            return false;
        }
        if (getExtraState() == null ? that.getExtraState() != null : !getExtraState().equals(that.getExtraState())) {
            return false;
        }
        if ((this.clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = super.hashCode() * 31;
        int i2 = 1;
        int r1 = (i + (this.onBindListener_epoxyGeneratedModel != null ? 1 : 0)) * 31;
        if (this.onUnbindListener_epoxyGeneratedModel == null) {
            i2 = 0;
        }
        // 29791 is 31 cubed, the same as three rounds of multiplying by 31. With a super hash of 1
        // and both listeners null, i is 31, r1 is 961, and result is 961 × 29791 before the avatar
        // hash is added.
        int result = (r1 + i2) * 29791;
        Avatar avatar = this.avatar;
        int result2 = 0;
        int i3 = (result + (avatar != null ? avatar.hashCode() : 0)) * 31;
        if (getExtraState() != null) {
            result2 = getExtraState().hashCode();
        }
        // The click listener adds only 1 or 0, which matches equals, since equals checks only
        // whether it is set.
        return ((i3 + result2) * 31) + (this.clickListener == null ? 0 : 1);
    }
}
