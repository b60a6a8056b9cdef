/*
 * Bundles two contact-info inputs and one entity-info input into a Parcelable so a selection can
 * be passed through Android parcels; CREATOR sends unparceling back to the Parcel constructor.
 */
package app.contacts.selection;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalrelin.messenger.communication.network.requests.ContactInfoInput;
import com.zalrelin.messenger.communication.network.requests.EntityInfoInput;

public class ContactSelection implements Parcelable
{
  public ContactInfoInput contactInfo;
  public ContactInfoInput secondaryContactInfo;
  public EntityInfoInput entityInfo;

  public ContactSelection(ContactInfoInput contactInfo, ContactInfoInput secondaryContactInfo, EntityInfoInput entityInfo) {
    this.contactInfo = contactInfo;
    this.secondaryContactInfo = secondaryContactInfo;
    this.entityInfo = entityInfo;
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags)
  {
    // Fields go out as contact, secondary contact, entity; the Parcel constructor must read them
    // in this same order or values land in the wrong fields.
    dest.writeParcelable(contactInfo, flags);
    dest.writeParcelable(secondaryContactInfo, flags);
    dest.writeParcelable(entityInfo, flags);
  }

  /**
   * Leaves all three fields null until they are set.
   */
  public ContactSelection()
  {
  }

  protected ContactSelection(Parcel in)
  {
    // Each read uses its own type's class loader so the parceled class can be resolved.
    this.contactInfo = in.readParcelable(ContactInfoInput.class.getClassLoader());
    this.secondaryContactInfo = in.readParcelable(ContactInfoInput.class.getClassLoader());
    this.entityInfo = in.readParcelable(EntityInfoInput.class.getClassLoader());
  }

  public static final Creator<ContactSelection> CREATOR = new Creator<ContactSelection>()
  {
    @Override
    public ContactSelection createFromParcel(Parcel source)
    {
      return new ContactSelection(source);
    }

    @Override
    public ContactSelection[] newArray(int size)
    {
      return new ContactSelection[size];
    }
  };
}
