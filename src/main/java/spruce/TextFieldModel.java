package spruce;

import android.view.ViewParent;

import com.airbnb.epoxy.b0_2;
import com.airbnb.epoxy.c0_2;
import com.airbnb.epoxy.g1_2;
import com.airbnb.epoxy.v0_2;
import com.airbnb.epoxy.x0_2;
import com.airbnb.epoxy.z0_2;
import com.zalrelin.messenger.R;

public class TextFieldModel extends TextFieldBase implements c0_2<TextFieldBase.TextFieldBinding>, SpruceNumberModelBuilder {

    private v0_2<TextFieldModel, TextFieldBase.TextFieldBinding> boundListener;
    private z0_2<TextFieldModel, TextFieldBase.TextFieldBinding> unbindListener;

    @Override
    public TextFieldModel setNumber(String number) {
        Y1();
        this.number = number;
        return this;
    }

    @Override
    public TextFieldModel onTapCopy(x0_2<TextFieldModel, TextFieldBase.TextFieldBinding> listener) {
        Y1();
        // A null listener clears the callback; a non-null one is stored wrapped in g1_2.
        if (listener == null) {
            super.setOnTapCopy(null);
        } else {
            super.setOnTapCopy(new g1_2<TextFieldModel, TextFieldBase.TextFieldBinding>(listener));
        }
        return this;
    }

    @Override
    public TextFieldModel onTapAddToContact(x0_2<TextFieldModel, TextFieldBase.TextFieldBinding> listener) {
        Y1();
        if (listener == null) {
            super.setOnTapAddToContact(null);
        } else {
            super.setOnTapAddToContact(new g1_2<TextFieldModel, TextFieldBase.TextFieldBinding>(listener));
        }
        return this;
    }

    @Override
    public TextFieldModel setNumberText(CharSequence numberText) {
        super.R1(numberText);
        return this;
    }

    @Override
    protected int J1() {
        // Every model of this type inflates the same layout.
        return R.layout.item_spruce_number;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TextFieldModel)) return false;
        if (!super.equals(o)) return false;
        TextFieldModel that = (TextFieldModel) o;
        // Listeners count only by presence, so swapping one non-null listener for another keeps
        // models equal.
        if ((this.boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((this.unbindListener == null) != (that.unbindListener == null)) {
            return false;
        }
        if (number != null ? !number.equals(that.number) : that.number != null) {
            return false;
        }
        if ((getOnTapCopy() == null) != (that.getOnTapCopy() == null)) {
            return false;
        }
        if ((getOnTapAddToContact() == null) != (that.getOnTapAddToContact() == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same fields equals compares, with listeners as 1 or 0, so equal models hash
        // equal.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unbindListener != null ? 1 : 0);
        // 29791 is 31 cubed, so number is weighted as if two more fields came before it.
        result = 29791 * result + (number != null ? number.hashCode() : 0);
        result = 31 * result + (getOnTapCopy() != null ? 1 : 0);
        result = 31 * result + (getOnTapAddToContact() != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Bound and unbind listeners are left out; only number and the tap callbacks are printed.
        return "SpruceNumber_{"
                + "number=" + number
                + ", onTapCopy=" + getOnTapCopy()
                + ", onTapAddToContact=" + getOnTapAddToContact()
                + "}" + super.toString();
    }

    @Override
    public void e2(TextFieldBase.TextFieldBinding holder) {
        // The base unbind runs before the unbind listener sees the holder.
        super.e2(holder);
        if (unbindListener != null) {
            unbindListener.a(this, holder);
        }
    }

    @Override
    protected TextFieldBase.TextFieldBinding j2(ViewParent parent) {
        // The parent is unused; each call returns a new binding.
        return new TextFieldBase.TextFieldBinding();
    }

    @Override
    public void S(TextFieldBase.TextFieldBinding object, int index) {
        // The bound listener also receives the index passed in.
        if (boundListener != null) {
            boundListener.a(this, object, index);
        }
    }

    @Override
    public void z1(b0_2 payloads, TextFieldBase.TextFieldBinding holder, int position) {


    }

    @Override
    public TextFieldModel Q1(long id) {
        // Overridden only to return TextFieldModel, so chained calls keep this type.
        super.Q1(id);
        return this;
    }

}
