/*
 * Abstract, parcelable recipe for a visit-screen fragment keyed by a string id; subclasses supply
 * the fragment and may opt into caching.
 */
package app.visit.screens;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

public abstract class VisitFragmentCreator implements Parcelable {
    public final String id;

    public VisitFragmentCreator(String id) {
        this.id = id;
    }

    /**
     * @return a fragment for displaying the screen.
     */
    public abstract Fragment createFragment();

    /**
     * Whether the created fragment may be cached; false by default.
     */
    public boolean isCacheable() {
        return false;
    }

    @Override
    public String toString() {
        return "VisitFragmentCreator{" +
                "id='" + id + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the id is written here. A subclass that adds fields must write them after calling
        // this, and read them after the Parcel constructor, in the same order.
        dest.writeString(this.id);
    }

    protected VisitFragmentCreator(Parcel in) {
        this.id = in.readString();
    }
}
