/*
 * Fluent Epoxy group model over AudioGroupModel, built from a list of child models. Its setters
 * store the time label, message direction and time visibility, calling onMutation before each
 * write and returning this so calls can be chained. equals and hashCode combine the parent's state
 * with bubble shape, time label, showTime and direction, which decides when Epoxy's diffing
 * rebinds the group. The two listener fields count only by whether they are null. After binding,
 * handlePostBind notifies the bound listener, and unbind notifies the unbound listener once the
 * parent's unbind has returned.
 */
package conversation.messages.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.ModelGroupHolder;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.zalrelin.messenger.domain.apollo.type.MessageDirection;

import java.util.List;

public class AudioGroupHolder extends AudioGroupModel implements GeneratedModel<ModelGroupHolder> {
    /**
     * Called from handlePostBind with this model, its ModelGroupHolder and the adapter position;
     * while null, binding notifies no one.
     */
    private OnModelBoundListener<AudioGroupHolder, ModelGroupHolder> onBindListener_epoxyGeneratedModel;
    /**
     * Called from unbind only after super.unbind(holder) has returned.
     */
    private OnModelUnboundListener<AudioGroupHolder, ModelGroupHolder> onVisibilityListener_epoxyGeneratedModel;

    /**
     * The child models go straight to AudioGroupModel; this class adds no handling of its own for
     * them.
     */
    public AudioGroupHolder(List<? extends EpoxyModel<?>> types) {
        super(types);
    }

    public AudioGroupHolder setFormattedMessageTime(CharSequence formattedMessageTime) {
        onMutation();
        this.formattedMessageTime = formattedMessageTime;
        return this;
    }

    @Override
    public void handlePostBind(ModelGroupHolder object, int position) {
        if (this.onBindListener_epoxyGeneratedModel != null) {
            this.onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, ModelGroupHolder object, int position) {
    }

    @Override
    public AudioGroupHolder id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Hashes the text into the Epoxy id through EpoxyModel.id(CharSequence), so two models given
     * equal text get the same id.
     */
    public AudioGroupHolder setTitle(CharSequence text) {
        super.id(text);
        return this;
    }

    @Override
    public AudioGroupHolder layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    public AudioGroupHolder setMessageDirection(MessageDirection messageDirection) {
        onMutation();
        this.messageDirection = messageDirection;
        return this;
    }

    /**
     * Goes through onMutation first, then delegates the flag to the parent's setShowTime.
     */
    public AudioGroupHolder setShowTime2(boolean showTime) {
        onMutation();
        super.setShowTime(showTime);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AudioGroupHolder)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        AudioGroupHolder that = (AudioGroupHolder) o;
        // Listeners count only by presence, so two models holding different non-null bind
        // listeners still compare equal.
        if ((this.onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onVisibilityListener_epoxyGeneratedModel == null) != (that.onVisibilityListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (this.getBubbleShape() != null ? !this.getBubbleShape().equals(that.getBubbleShape()) : that.getBubbleShape() != null) {
            return false;
        }
        CharSequence formattedMessageTime = this.formattedMessageTime;
        if (formattedMessageTime != null ? !formattedMessageTime.equals(that.formattedMessageTime) : that.formattedMessageTime != null) {
            return false;
        }
        if (this.getShowTime() != that.getShowTime()) {
            return false;
        }
        MessageDirection messageDirection = this.messageDirection;
        if (messageDirection != null ? !messageDirection.equals(that.messageDirection) : that.messageDirection != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 29791 is 31 cubed. Example: with super.hashCode() of 1 and both listeners null, the
        // first two steps give 961 and the multiply gives 28629151, before the bubble shape hash
        // is added. Larger values wrap on int overflow, which hashing tolerates.
        int result = (((super.hashCode() * 31 + (this.onBindListener_epoxyGeneratedModel != null ? 1 : 0)) * 31
                + (this.onVisibilityListener_epoxyGeneratedModel != null ? 1 : 0)) * 29791
                + (this.getBubbleShape() != null ? this.getBubbleShape().hashCode() : 0)) * 31;
        CharSequence formattedMessageTime = this.formattedMessageTime;
        result = ((result + (formattedMessageTime != null ? formattedMessageTime.hashCode() : 0)) * 31
                + (this.getShowTime() ? 1 : 0)) * 31;
        MessageDirection messageDirection = this.messageDirection;
        return result + (messageDirection != null ? messageDirection.hashCode() : 0);
    }

    @Override
    public String toString() {
        String description = "AudioGroupHolder_{shapeAppearanceModel=" + this.getBubbleShape() + ", formattedMessageTime=" + this.formattedMessageTime + ", showTime=" + this.getShowTime() + ", messageDirection=" + this.messageDirection + "}";
        // Subclass fields come first, followed by the parent's own description.
        return description + super.toString();
    }

    @Override
    public void unbind(ModelGroupHolder holder) {
        super.unbind(holder);
        if (this.onVisibilityListener_epoxyGeneratedModel != null) {
            this.onVisibilityListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }
}
