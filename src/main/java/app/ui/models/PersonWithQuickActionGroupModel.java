/*
 * Epoxy group model for a person row. The constructor hands child models to the base class, and
 * ModelGroupHolder holds their views. Chained setters, each run after onMutation, fill in the
 * name, avatar, two subtitle lines, a transition name, tap callbacks for the row, avatar, info,
 * call and video call, and show flags for the call, video call, message and fax actions. equals
 * and hashCode compare all of these, plus the disabled value and the message and fax taps,
 * counting callbacks by presence only. Epoxy's diff therefore sees a change when the content or
 * the set of wired actions changes. The bound and unbound listeners run from handlePostBind and
 * unbind.
 */
package app.ui.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.ModelGroupHolder;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.zalrelin.messenger.utils.ImageRequest;

import java.util.List;

public class PersonWithQuickActionGroupModel extends PersonWithSubtitleModel3 implements GeneratedModel<ModelGroupHolder>, PersonWithQuickActionGroupModelBuilder {
    /**
     * Optional OnModelBoundListener that handlePostBind calls with the group holder and index.
     * equals and hashCode only see whether it is null.
     */
    private com.airbnb.epoxy.OnModelBoundListener<PersonWithQuickActionGroupModel, ModelGroupHolder> visibilityChangedListener_epoxyGeneratedModel;
    /**
     * Optional OnModelUnboundListener that runs at the end of unbind. Like the field above, it
     * counts in equals only by its presence.
     */
    private com.airbnb.epoxy.OnModelUnboundListener<PersonWithQuickActionGroupModel, ModelGroupHolder> boundListener_epoxyGeneratedModel;

    /**
     * The child models go straight to the base group. This class never reads the list itself.
     */
    public PersonWithQuickActionGroupModel(List<? extends EpoxyModel<?>> epoxyModels) {
        super(epoxyModels);
    }

    /**
     * The avatar is written through setAvatar after onMutation. equals compares avatars with
     * ImageRequest.equals, so a request that is equal by that method leaves the row unchanged.
     */
    @Override
    public PersonWithQuickActionGroupModel avatar(ImageRequest avatar) {
        onMutation();
        super.setAvatar(avatar);
        return this;
    }

    /**
     * Runs after the group has bound. If a bound listener is present, it receives this model, the
     * group holder and the index.
     */
    @Override
    public void handlePostBind(ModelGroupHolder object, int index) {
        com.airbnb.epoxy.OnModelBoundListener<PersonWithQuickActionGroupModel, ModelGroupHolder> visibilityChangedListener_epoxyGeneratedModel = this.visibilityChangedListener_epoxyGeneratedModel;
        if (visibilityChangedListener_epoxyGeneratedModel != null) {
            visibilityChangedListener_epoxyGeneratedModel.onModelBound(this, object, index);
        }
    }

    /**
     * No work runs before bind.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder objects, ModelGroupHolder object, int index) {
    }

    /**
     * Returns this class so the chain can go on to the person setters.
     */
    @Override
    public PersonWithQuickActionGroupModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * The key is hashed by Epoxy's id(CharSequence) into the long id, so the same key always gives
     * the same id.
     */
    @Override
    public PersonWithQuickActionGroupModel setKey(CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * Passes the resource to the base layout and returns this class for chaining.
     */
    @Override
    public PersonWithQuickActionGroupModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    /**
     * name is written straight to the inherited field. Most other setters here go through base
     * setters instead.
     */
    @Override
    public PersonWithQuickActionGroupModel name(CharSequence name) {
        this.onMutation();
        this.name = name;
        return this;
    }

    /**
     * A null listener clears the row tap. Any other listener is wrapped so it can serve as a view
     * click handler that reports this group model and holder.
     */
    @Override
    public PersonWithQuickActionGroupModel setOnTap(OnModelClickListener<PersonWithQuickActionGroupModel, ModelGroupHolder> onTap) {
        this.onMutation();
        if (onTap == null) {
            this.onTap = null;
        } else {
            this.onTap = new WrappedEpoxyModelClickListener<>(onTap);
        }
        return this;
    }

    /**
     * Follows the same null-or-wrap rule as setOnTap, storing through setOnAvatarTap. The info,
     * call and video call setters below follow the same pattern.
     */
    @Override
    public PersonWithQuickActionGroupModel setOnTapAvatar(OnModelClickListener<PersonWithQuickActionGroupModel, ModelGroupHolder> onAvatarTap) {
        this.onMutation();
        if (onAvatarTap == null) {
            super.setOnAvatarTap(null);
        } else {
            super.setOnAvatarTap(new WrappedEpoxyModelClickListener<>(onAvatarTap));
        }
        return this;
    }

    /**
     * Info tap callback, stored through setOnInfoTap. null clears it.
     */
    @Override
    public PersonWithQuickActionGroupModel setOnTapInfo(OnModelClickListener<PersonWithQuickActionGroupModel, ModelGroupHolder> onInfoTap) {
        this.onMutation();
        if (onInfoTap == null) {
            super.setOnInfoTap(null);
        } else {
            super.setOnInfoTap(new WrappedEpoxyModelClickListener<>(onInfoTap));
        }
        return this;
    }

    /**
     * Call tap callback, stored through setOnCallTap. null clears it.
     */
    @Override
    public PersonWithQuickActionGroupModel setOnTapCall(OnModelClickListener<PersonWithQuickActionGroupModel, ModelGroupHolder> onCallTap) {
        this.onMutation();
        if (onCallTap == null) {
            super.setOnCallTap(null);
        } else {
            super.setOnCallTap(new WrappedEpoxyModelClickListener<>(onCallTap));
        }
        return this;
    }

    /**
     * Video call tap callback, stored through setOnVideoCallTap. null clears it.
     */
    @Override
    public PersonWithQuickActionGroupModel setOnTapVideoCall(OnModelClickListener<PersonWithQuickActionGroupModel, ModelGroupHolder> onVideoCallTap) {
        this.onMutation();
        if (onVideoCallTap == null) {
            super.setOnVideoCallTap(null);
        } else {
            super.setOnVideoCallTap(new WrappedEpoxyModelClickListener<>(onVideoCallTap));
        }
        return this;
    }

    /**
     * Each show flag maps onto one base visibility setter: call to setCallVisible, video call to
     * setVideoCallVisible, message to setMessageVisible and fax to setFaxVisible.
     */
    @Override
    public PersonWithQuickActionGroupModel setShowCallAction(boolean showCallAction) {
        this.onMutation();
        super.setCallVisible(showCallAction);
        return this;
    }

    @Override
    public PersonWithQuickActionGroupModel setShowVideoCallAction(boolean showVideoCallAction) {
        this.onMutation();
        super.setVideoCallVisible(showVideoCallAction);
        return this;
    }

    @Override
    public PersonWithQuickActionGroupModel setShowMessageAction(boolean showMessageAction) {
        this.onMutation();
        super.setMessageVisible(showMessageAction);
        return this;
    }

    @Override
    public PersonWithQuickActionGroupModel setShowFaxAction(boolean showFaxAction) {
        this.onMutation();
        super.setFaxVisible(showFaxAction);
        return this;
    }

    /**
     * The second subtitle line is stored through setSubtitle2 and compared null-safely in equals.
     */
    @Override
    public PersonWithQuickActionGroupModel subtitle2(CharSequence subtitle2) {
        this.onMutation();
        super.setSubtitle2(subtitle2);
        return this;
    }

    /**
     * The first subtitle line is stored through setSubtitle. A null value and any non-null value
     * make two models differ.
     */
    @Override
    public PersonWithQuickActionGroupModel subtitle(CharSequence subtitle) {
        this.onMutation();
        super.setSubtitle(subtitle);
        return this;
    }

    /**
     * Stored through setTransitionName and compared with String.equals, so a null name and any
     * non-null name differ.
     */
    @Override
    public PersonWithQuickActionGroupModel transitionName(String transitionName) {
        this.onMutation();
        super.setTransitionName(transitionName);
        return this;
    }

    /**
     * Checks run in this order: identity, instanceof, base equals, listener presence, content
     * fields with null-safe equals, the seven tap callbacks by presence only, and then the four
     * show flags. For example, a row with a call tap set differs from one without. Two rows that
     * both have a call tap set are equal even if the callbacks do different things.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PersonWithQuickActionGroupModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        PersonWithQuickActionGroupModel that = (PersonWithQuickActionGroupModel)o;
        if ((this.visibilityChangedListener_epoxyGeneratedModel == null) != (that.visibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.boundListener_epoxyGeneratedModel == null) != (that.boundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // Written as nested ifs, but it follows the same null-safe rule as the fields below: both
        // null is a match, and exactly one null is a mismatch.
        if (this.name != null) {
            if (!this.name.equals(that.name)) {
                return false;
            }
        } else if (that.name != null) {
            return false;
        }
        // disabled is read from the base class and compared like the text fields.
        if (this.getDisabled() != null ? !this.getDisabled().equals(that.getDisabled()) : that.getDisabled() != null) {
            return false;
        }
        if (this.getTransitionName() != null ? !this.getTransitionName().equals(that.getTransitionName()) : that.getTransitionName() != null) {
            return false;
        }
        if (this.getSubtitle() != null ? !this.getSubtitle().equals(that.getSubtitle()) : that.getSubtitle() != null) {
            return false;
        }
        if (this.getSubtitle2() != null ? !this.getSubtitle2().equals(that.getSubtitle2()) : that.getSubtitle2() != null) {
            return false;
        }
        if (this.getAvatar() != null ? !this.getAvatar().equals(that.getAvatar()) : that.getAvatar() != null) {
            return false;
        }
        // From here on, callbacks count only by presence. The message and fax taps are read
        // through base getters.
        if ((this.onTap == null) != (that.onTap == null)) {
            return false;
        }
        if ((this.getOnAvatarTap() == null) != (that.getOnAvatarTap() == null)) {
            return false;
        }
        if ((this.getOnInfoTap() == null) != (that.getOnInfoTap() == null)) {
            return false;
        }
        if ((this.getOnCallTap() == null) != (that.getOnCallTap() == null)) {
            return false;
        }
        if ((this.getOnVideoCallTap() == null) != (that.getOnVideoCallTap() == null)) {
            return false;
        }
        if ((this.getOnMessageTap() == null) != (that.getOnMessageTap() == null)) {
            return false;
        }
        if ((this.getOnFaxTap() == null) != (that.getOnFaxTap() == null)) {
            return false;
        }
        // The show flags are plain booleans, so a direct comparison is enough.
        if (this.getCallVisible() != that.getCallVisible()) {
            return false;
        }
        if (this.getVideoCallVisible() != that.getVideoCallVisible()) {
            return false;
        }
        if (this.getMessageVisible() != that.getMessageVisible()) {
            return false;
        }
        return this.getFaxVisible() == that.getFaxVisible();
    }

    /**
     * Uses the same fields in the same order as equals, so equal models hash alike. Each callback
     * and flag adds 1 or 0. For example, if two models differ only in the fax flag, the true one
     * hashes exactly 1 higher, because that flag is the last term added.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.visibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.boundListener_epoxyGeneratedModel != null ? 1 : 0);
        // two further listener slots that always contribute 0
        result = 961 * result;
        result = 31 * result + (this.name != null ? this.name.hashCode() : 0);
        result = 31 * result + (this.getDisabled() != null ? this.getDisabled().hashCode() : 0);
        result = 31 * result + (this.getTransitionName() != null ? this.getTransitionName().hashCode() : 0);
        result = 31 * result + (this.getSubtitle() != null ? this.getSubtitle().hashCode() : 0);
        result = 31 * result + (this.getSubtitle2() != null ? this.getSubtitle2().hashCode() : 0);
        result = 31 * result + (this.getAvatar() != null ? this.getAvatar().hashCode() : 0);
        result = 31 * result + (this.onTap != null ? 1 : 0);
        result = 31 * result + (this.getOnAvatarTap() != null ? 1 : 0);
        result = 31 * result + (this.getOnInfoTap() != null ? 1 : 0);
        result = 31 * result + (this.getOnCallTap() != null ? 1 : 0);
        result = 31 * result + (this.getOnVideoCallTap() != null ? 1 : 0);
        result = 31 * result + (this.getOnMessageTap() != null ? 1 : 0);
        result = 31 * result + (this.getOnFaxTap() != null ? 1 : 0);
        result = 31 * result + (this.getCallVisible() ? 1 : 0);
        result = 31 * result + (this.getVideoCallVisible() ? 1 : 0);
        result = 31 * result + (this.getMessageVisible() ? 1 : 0);
        result = 31 * result + (this.getFaxVisible() ? 1 : 0);
        return result;
    }

    /**
     * Prints each value under its builder-side name, such as onTapAvatar or showCallAction, even
     * where the base getter has a different name, then appends the base string.
     */
    @Override
    public String toString() {
        return "PersonWithQuickActionGroupHolder_{" +
                "name=" + this.name +
                ", disabled=" + this.getDisabled() +
                ", transitionName=" + this.getTransitionName() +
                ", subtitle=" + this.getSubtitle() +
                ", subtitle2=" + this.getSubtitle2() +
                ", avatar=" + this.getAvatar() +
                ", onTap=" + this.onTap +
                ", onTapAvatar=" + this.getOnAvatarTap() +
                ", onTapInfo=" + this.getOnInfoTap() +
                ", onTapCall=" + this.getOnCallTap() +
                ", onTapVideoCall=" + this.getOnVideoCallTap() +
                ", onTapMessage=" + this.getOnMessageTap() +
                ", onTapFax=" + this.getOnFaxTap() +
                ", showCallAction=" + this.getCallVisible() +
                ", showVideoCallAction=" + this.getVideoCallVisible() +
                ", showMessageAction=" + this.getMessageVisible() +
                ", showFaxAction=" + this.getFaxVisible() +
                "}" + super.toString();
    }

    /**
     * The base unbind runs first, then the unbound listener if one is present.
     */
    @Override
    public void unbind(ModelGroupHolder holder) {
        super.unbind(holder);
        if (boundListener_epoxyGeneratedModel != null) {
            boundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

}
