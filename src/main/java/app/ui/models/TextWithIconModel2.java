/*
 * Epoxy model for a text row with an icon, implementing TextWithIconBuilder over
 * TextWithIconModel. Setters other than id and contentDescription call onMutation before writing
 * so Epoxy can reject edits after the model reaches a controller. Text, icon, transition name and
 * text size are compared by value in equals and hashCode, while the tap, bind and unbind listeners
 * count only by being set; this comparison decides whether Epoxy rebinds the row.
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

public class TextWithIconModel2 extends TextWithIconModel implements GeneratedModel<TextWithIconModel.Holder>, TextWithIconBuilder {
   /**
    * Set through onBind and onUnbind; run from handlePostBind and unbind.
    */
   private OnModelBoundListener<TextWithIconModel2, Holder> bindListener;
   private OnModelUnboundListener<TextWithIconModel2, Holder> unbindListener;

   /**
    * The icon is a nullable Integer, compared with equals, so null and a value differ.
    */
   @Override
   public TextWithIconModel2 icon(Integer res) {
      this.onMutation();
      super.setIcon(res);
      return this;
   }

   @Override
   public TextWithIconModel2 id(long id) {
      super.id(id);
      return this;
   }

   /**
    * Derives the row id from the text through id(CharSequence); models given equal text share an
    * id.
    */
   @Override
   public TextWithIconModel2 contentDescription(CharSequence contentDescription) {
      super.id(contentDescription);
      return this;
   }

   /**
    * Null removes the bind listener; replacing one non-null listener with another leaves equality
    * unchanged.
    */
   @Override
   public TextWithIconModel2 onBind(OnModelBoundListener<TextWithIconModel2, Holder> listener) {
      this.onMutation();
      this.bindListener = listener;
      return this;
   }

   /**
    * Wraps the listener so the handler gets this model and holder; null clears the tap handler.
    */
   @Override
   public TextWithIconModel2 onTap(OnModelClickListener<TextWithIconModel2, Holder> listener) {
      this.onMutation();
      if (listener == null) {
         super.setOnTap(null);
      } else {
         super.setOnTap(new WrappedEpoxyModelClickListener<>(listener));
      }

      return this;
   }

   /**
    * Null removes the unbind listener, which otherwise runs from unbind after the base unbind.
    */
   @Override
   public TextWithIconModel2 onUnbind(OnModelUnboundListener<TextWithIconModel2, Holder> listener) {
      this.onMutation();
      this.unbindListener = listener;
      return this;
   }

   /**
    * Writes the text field directly; null is handled by equals and hashCode.
    */
   @Override
   public TextWithIconModel2 text(String text) {
      this.onMutation();
      this.text = text;
      return this;
   }

   @Override
   protected int getDefaultLayout() {
      return R.layout.item_text_with_icon;
   }

   /**
    * Example: two rows with the same text and icon but a tap handler on only one are unequal, so
    * Epoxy rebinds the row.
    */
   @Override
   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof TextWithIconModel2)) {
         return false;
      } else if (!super.equals(o)) {
         return false;
      } else {
         TextWithIconModel2 that = (TextWithIconModel2)o;
         if ((this.bindListener == null) != (that.bindListener == null)) {
            return false;
         } else if ((this.unbindListener == null) != (that.unbindListener == null)) {
            return false;
         } else if (this.text != null ? !this.text.equals(that.text) : that.text != null) {
            return false;
         } else if (this.getIcon() != null ? !this.getIcon().equals(that.getIcon()) : that.getIcon() != null) {
            return false;
         } else if (this.getTransitionName() != null ? !this.getTransitionName().equals(that.getTransitionName()) : that.getTransitionName() != null) {
            return false;
         } else if (this.getTextSize() != null ? !this.getTextSize().equals(that.getTextSize()) : that.getTextSize() != null) {
            return false;
         } else {
            return (this.getOnTap() == null) == (that.getOnTap() == null);
         }
      }
   }

   /**
    * Uses the same fields and order as equals, so equal models give equal hashes.
    */
   @Override
   public int hashCode() {
      int result = super.hashCode();
      result = 31 * result + (this.bindListener != null ? 1 : 0);
      result = 31 * result + (this.unbindListener != null ? 1 : 0);
      // 29791 == 31 * 31 * 31
      result = 29791 * result + (this.text != null ? this.text.hashCode() : 0);
      result = 31 * result + (this.getIcon() != null ? this.getIcon().hashCode() : 0);
      result = 31 * result + (this.getTransitionName() != null ? this.getTransitionName().hashCode() : 0);
      result = 31 * result + (this.getTextSize() != null ? this.getTextSize().hashCode() : 0);
      return 31 * result + (this.getOnTap() != null ? 1 : 0);
   }

   @Override
   public String toString() {
      return "TextWithIconHolder_{text="
         + this.text
         + ", icon="
         + this.getIcon()
         + ", transitionName="
         + this.getTransitionName()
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
   public void handlePreBind(EpoxyViewHolder callback, Holder holder, int position) {
   }

   @Override
   public void unbind(Holder holder) {
      super.unbind(holder);
      if (this.unbindListener != null) {
         this.unbindListener.onModelUnbound(this, holder);
      }
   }

   /**
    * Ignores the parent view and returns a fresh holder.
    */
   @Override
   protected Holder createNewHolder(ViewParent parent) {
      return new Holder();
   }

   /**
    * Runs after the base bind and passes the adapter position to the bind listener, if set.
    */
   @Override
   public void handlePostBind(Holder object, int position) {
      if (this.bindListener != null) {
         this.bindListener.onModelBound(this, object, position);
      }
   }
}
