/*
 * Epoxy model for an icon-and-text row with a status label, implementing TextWithIconStatusBuilder
 * over TextWithIconStatusModel. Setters other than id and contentDescription call onMutation
 * before writing so Epoxy can reject edits to a model already in a controller. equals and hashCode
 * compare text, status, status colour, status visibility, icon, accessibility label and text size
 * by value and the tap, bind and unbind listeners by presence, which decides whether Epoxy rebinds
 * the row. Bound and unbound listeners run after the base bind and unbind.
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

public class TextWithIconStatusModel2 extends TextWithIconStatusModel implements GeneratedModel<TextWithIconStatusModel.TextWithIconStatusHolder>, TextWithIconStatusBuilder {
   /**
    * Optional callbacks with no setter in this class; they run from handlePostBind and unbind when
    * set.
    */
   private OnModelBoundListener<TextWithIconStatusModel2, TextWithIconStatusHolder> bindListener;
   private OnModelUnboundListener<TextWithIconStatusModel2, TextWithIconStatusHolder> unbindListener;

   /**
    * The icon resource is a nullable Integer and is compared with equals, so null differs from any
    * value.
    */
   @Override
   public TextWithIconStatusModel2 iconRes(Integer t) {
      this.onMutation();
      super.setIconRes(t);
      return this;
   }

   @Override
   public TextWithIconStatusModel2 id(long id) {
      super.id(id);
      return this;
   }

   /**
    * Derives the row id from the text through id(CharSequence); models given equal text share an
    * id.
    */
   @Override
   public TextWithIconStatusModel2 contentDescription(CharSequence contentDescription) {
      super.id(contentDescription);
      return this;
   }

   /**
    * Wraps the listener so the handler gets this model and holder; null clears the tap handler.
    */
   @Override
   public TextWithIconStatusModel2 onTap(OnModelClickListener<TextWithIconStatusModel2, TextWithIconStatusHolder> listener) {
      this.onMutation();
      if (listener == null) {
         super.setOnTap(null);
      } else {
         super.setOnTap(new WrappedEpoxyModelClickListener<>(listener));
      }

      return this;
   }

   @Override
   protected int getDefaultLayout() {
      return R.layout.item_text_with_icon_status;
   }

   /**
    * Stores the flag through setStatusVisible, which equals compares and hashCode counts as 1 or
    * 0.
    */
   @Override
   public TextWithIconStatusModel2 showStatus(boolean showStatus) {
      this.onMutation();
      super.setStatusVisible(showStatus);
      return this;
   }

   /**
    * Writes the status text directly; it is compared by value, null-safe.
    */
   @Override
   public TextWithIconStatusModel2 status(String status) {
      this.onMutation();
      this.status = status;
      return this;
   }

   /**
    * The value goes to setStatusColor, so it changes the status colour term in equals and
    * hashCode, not the text size term.
    */
   @Override
   public TextWithIconStatusModel2 textSizeSp(Integer statusColorRes) {
      this.onMutation();
      super.setStatusColor(statusColorRes);
      return this;
   }

   /**
    * Writes the text field directly; null is handled by equals and hashCode.
    */
   @Override
   public TextWithIconStatusModel2 text(String text) {
      this.onMutation();
      this.text = text;
      return this;
   }

   /**
    * Example: two rows alike except that one shows its status and the other hides it are unequal,
    * so Epoxy rebinds the row.
    */
   @Override
   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof TextWithIconStatusModel2)) {
         return false;
      } else if (!super.equals(o)) {
         return false;
      } else {
         TextWithIconStatusModel2 that = (TextWithIconStatusModel2)o;
         if ((this.bindListener == null) != (that.bindListener == null)) {
            return false;
         } else if ((this.unbindListener == null) != (that.unbindListener == null)) {
            return false;
         } else if (this.text != null ? !this.text.equals(that.text) : that.text != null) {
            return false;
         } else if (this.status != null ? !this.status.equals(that.status) : that.status != null) {
            return false;
         } else if (this.getStatusColor() != null ? !this.getStatusColor().equals(that.getStatusColor()) : that.getStatusColor() != null) {
            return false;
         } else if (this.getStatusVisible() != that.getStatusVisible()) {
            return false;
         } else if (this.getIconRes() != null ? !this.getIconRes().equals(that.getIconRes()) : that.getIconRes() != null) {
            return false;
         } else if (this.getAccessibilityLabel() != null ? !this.getAccessibilityLabel().equals(that.getAccessibilityLabel()) : that.getAccessibilityLabel() != null) {
            return false;
         } else if (this.getTextSize() != null ? !this.getTextSize().equals(that.getTextSize()) : that.getTextSize() != null) {
            return false;
         } else {
            return (this.getOnTap() == null) == (that.getOnTap() == null);
         }
      }
   }

   /**
    * Follows equals field by field in the same order; nullable values add 0 when null and the
    * visibility flag adds 1 when true.
    */
   @Override
   public int hashCode() {
      int result = super.hashCode();
      result = 31 * result + (this.bindListener != null ? 1 : 0);
      result = 31 * result + (this.unbindListener != null ? 1 : 0);
      // 29791 == 31 * 31 * 31
      result = 29791 * result + (this.text != null ? this.text.hashCode() : 0);
      result = 31 * result + (this.status != null ? this.status.hashCode() : 0);
      result = 31 * result + (this.getStatusColor() != null ? this.getStatusColor().hashCode() : 0);
      result = 31 * result + (this.getStatusVisible() ? 1 : 0);
      result = 31 * result + (this.getIconRes() != null ? this.getIconRes().hashCode() : 0);
      result = 31 * result + (this.getAccessibilityLabel() != null ? this.getAccessibilityLabel().hashCode() : 0);
      result = 31 * result + (this.getTextSize() != null ? this.getTextSize().hashCode() : 0);
      return 31 * result + (this.getOnTap() != null ? 1 : 0);
   }

   @Override
   public String toString() {
      return "TextWithIconStatusHolder_{text="
         + this.text
         + ", status="
         + this.status
         + ", statusColor="
         + this.getStatusColor()
         + ", showStatus="
         + this.getStatusVisible()
         + ", icon="
         + this.getIconRes()
         + ", transitionName="
         + this.getAccessibilityLabel()
         + ", textSizeSp="
         + this.getTextSize()
         + ", onTap="
         + this.getOnTap()
         + "}"
         + super.toString();
   }

   /**
    * Empty: nothing runs before the base bind.
    */
   @Override
   public void handlePreBind(EpoxyViewHolder callback, TextWithIconStatusHolder holder, int position) {
   }

   /**
    * The base unbind runs first, then the unbind listener, if set, gets this model and holder.
    */
   @Override
   public void unbind(TextWithIconStatusHolder holder) {
      super.unbind(holder);
      if (this.unbindListener != null) {
         this.unbindListener.onModelUnbound(this, holder);
      }
   }

   /**
    * Ignores the parent view and returns a fresh holder.
    */
   @Override
   protected TextWithIconStatusHolder createNewHolder(ViewParent parent) {
      return new TextWithIconStatusHolder();
   }

   /**
    * Runs after the base bind and passes the adapter position to the bind listener, if set.
    */
   @Override
   public void handlePostBind(TextWithIconStatusHolder object, int position) {
      if (this.bindListener != null) {
         this.bindListener.onModelBound(this, object, position);
      }
   }
}
