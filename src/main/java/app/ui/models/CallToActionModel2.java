/*
 * Epoxy model for a call-to-action row that implements CallToActionBuilder over CallToActionModel
 * and adds the change detection Epoxy relies on. Setters other than id and contentDescription call
 * onMutation before writing, so Epoxy can reject edits to a model already given to a controller.
 * The stored values then feed equals and hashCode, which decide whether a row is rebound, and the
 * bound and unbound listeners run after the base bind and unbind.
 */
package app.ui.models;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.zalrelin.messenger.R;

public class CallToActionModel2 extends CallToActionModel implements GeneratedModel<CallToActionModel.CallToActionHolder>, CallToActionBuilder {
   /**
    * Bind listener set by onBind and run from handlePostBind.
    */
   private OnModelBoundListener<CallToActionModel2, CallToActionModel.CallToActionHolder> bindListener;
   private OnModelUnboundListener<CallToActionModel2, CallToActionModel.CallToActionHolder> unbindListener;

   /**
    * Stores gravity through the base setter; it is compared and hashed as a raw int.
    */
   @Override
   public CallToActionModel2 gravity(int gravity) {
      this.onMutation();
      super.setGravity(gravity);
      return this;
   }

   /**
    * Runs after the base bind and passes the adapter position to the bind listener, if set.
    */
   @Override
   public void handlePostBind(CallToActionModel.CallToActionHolder object, int position) {
      if (this.bindListener != null) {
         this.bindListener.onModelBound(this, object, position);
      }
   }

   /**
    * Left empty: nothing runs before the base bind.
    */
   @Override
   public void handlePreBind(EpoxyViewHolder callback, CallToActionModel.CallToActionHolder holder, int position) {
   }

   @Override
   public CallToActionModel2 id(long id) {
      super.id(id);
      return this;
   }

   /**
    * Passes the text to id(CharSequence), deriving the row id from it, so models given equal text
    * share an id; the text is not stored elsewhere.
    */
   @Override
   public CallToActionModel2 contentDescription(CharSequence contentDescription) {
      super.id(contentDescription);
      return this;
   }

   /**
    * Null clears the listener. Only its presence counts in equals, so swapping one non-null
    * listener for another is not seen as a change.
    */
   @Override
   public CallToActionModel2 onBind(OnModelBoundListener<CallToActionModel2, CallToActionModel.CallToActionHolder> listener) {
      this.onMutation();
      this.bindListener = listener;
      return this;
   }

   /**
    * The int goes to setTextColor and is compared and hashed as a raw value, unlike the nullable
    * text size.
    */
   @Override
   public CallToActionModel2 textColor(int res) {
      this.onMutation();
      super.setTextColor(res);
      return this;
   }

   /**
    * The given name is stored as the transition name.
    */
   @Override
   public CallToActionModel2 transitionName(String transitionName) {
      this.onMutation();
      super.setTransitionName(transitionName);
      return this;
   }

   /**
    * Writes the text field directly; null is allowed, as equals and hashCode handle a null text.
    */
   @Override
   public CallToActionModel2 text(String text) {
      this.onMutation();
      this.text = text;
      return this;
   }

   /**
    * Wraps the listener so the handler receives this model and holder; null clears the tap
    * handler.
    */
   @Override
   public CallToActionModel2 onTap(OnModelClickListener<CallToActionModel2, CallToActionModel.CallToActionHolder> listener) {
      this.onMutation();
      if (listener == null) {
         this.onTap = null;
      } else {
         this.onTap = new WrappedEpoxyModelClickListener<>(listener);
      }

      return this;
   }

   /**
    * Layout Epoxy inflates for this row.
    */
   @Override
   protected int getDefaultLayout() {
      return R.layout.item_call_to_action;
   }

   /**
    * The base unbind runs first, then the unbind listener, if set, gets this model and holder.
    */
   @Override
   public void unbind(CallToActionModel.CallToActionHolder holder) {
      super.unbind(holder);
      if (this.unbindListener != null) {
         this.unbindListener.onModelUnbound(this, holder);
      }
   }

   /**
    * onTap and the bind listeners count only by presence. Text, gravity, transition name, colour and size
    * are compared by value.
    */
   @Override
   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof CallToActionModel2)) {
         return false;
      } else if (!super.equals(o)) {
         return false;
      } else {
         CallToActionModel2 that = (CallToActionModel2)o;
         if ((this.bindListener == null) != (that.bindListener == null)) {
            return false;
         } else if ((this.unbindListener == null) != (that.unbindListener == null)) {
            return false;
         } else if (this.text != null ? !this.text.equals(that.text) : that.text != null) {
            return false;
         } else if (this.getGravity() != that.getGravity()) {
            return false;
         } else if (this.getTransitionName() != null ? !this.getTransitionName().equals(that.getTransitionName()) : that.getTransitionName() != null) {
            return false;
         } else if ((this.onTap == null) != (that.onTap == null)) {
            return false;
         } else if (this.getTextColor() != that.getTextColor()) {
            return false;
         } else {
            // Text size is nullable, so it is compared with equals and a null on both sides counts
            // as equal.
            return this.getTextSize() != null ? this.getTextSize().equals(that.getTextSize()) : that.getTextSize() == null;
         }
      }
   }

   /**
    * Mirrors equals field for field so equal models hash alike; int fields are added as they are
    * and listeners contribute 1 when set, 0 when not.
    */
   @Override
   public int hashCode() {
      int result = super.hashCode();
      result = 31 * result + (this.bindListener != null ? 1 : 0);
      result = 31 * result + (this.unbindListener != null ? 1 : 0);
      // 29791 == 31 * 31 * 31
      result = 29791 * result + (this.text != null ? this.text.hashCode() : 0);
      result = 31 * result + this.getGravity();
      result = 31 * result + (this.getTransitionName() != null ? this.getTransitionName().hashCode() : 0);
      result = 31 * result + (this.onTap != null ? 1 : 0);
      result = 31 * result + this.getTextColor();
      return 31 * result + (this.getTextSize() != null ? this.getTextSize().hashCode() : 0);
   }

   @Override
   public String toString() {
      return "CallToActionHolder_{text="
         + this.text
         + ", gravity="
         + this.getGravity()
         + ", transitionName="
         + this.getTransitionName()
         + ", onTap="
         + this.onTap
         + ", textColor="
         + this.getTextColor()
         + ", textSizeSp="
         + this.getTextSize()
         + "}"
         + super.toString();
   }

   /**
    * The parent view is not used; each call returns a new holder.
    */
   @Override
   protected CallToActionModel.CallToActionHolder createNewHolder(ViewParent parent) {
      return new CallToActionModel.CallToActionHolder();
   }
}
