/*
 * Stores an avatar's image URL, initials, per-theme hex colors and secure flag as a Realm object
 * that can also travel through a Parcel. avatar() turns these fields into an image request. A
 * non-empty URL yields a URL request, and anything else yields an initials request. Both kinds use
 * a solid gradient taken from the selected color, or from a fallback color that depends on
 * isSecure. writeToParcel writes the five constructor fields, and AvatarCreator reads them back in
 * the same order.
 */
package com.zalrelin.messenger.conversation

import android.content.Context
import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import androidx.core.content.ContextCompat
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.DialogUtils
import com.zalrelin.messenger.utils.Gradient as GradientSpec
import com.zalrelin.messenger.utils.ImageRequest
import com.zalrelin.messenger.utils.ImageRequestText
import com.zalrelin.messenger.utils.ImageRequestUrl
import com.zalrelin.messenger.utils.ShapeRect
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import com.zalrelin.messenger.MessengerApplication

open class Avatar(
    var imageURL: String? = null,
    var initials: String? = null,
    var lightModeHexColor: String? = null,
    var darkModeHexColor: String? = null,
    var isSecure: Boolean = false
) : RealmObject(), Parcelable {

    @PrimaryKey
    var key: String = "${imageURL}-${initials}-${isSecure}-${lightModeHexColor}-${darkModeHexColor}"

    fun avatar(context: Context? = null): ImageRequest {
        val imageURL = imageURL
        val initials = initials

        var color: String? = selectByDeviceType(lightModeHexColor,
            darkModeHexColor, context)
        // A selected color fills both gradient stops with the same value; Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        val gradient: GradientSpec = color?.let {GradientSpec(Color.parseColor(it), Color.parseColor(it))}
                                    ?: isSecure.let {
                                        // When no color is selected, secure avatars use blue_7 and
                                        // all others use neutral_5.
                                        val fallbackColor = MessengerApplication.getColorCompat(if (isSecure) R.color.blue_7 else R.color.neutral_5)
                                        GradientSpec(fallbackColor, fallbackColor)
                                        }

        return when {
            !imageURL.isNullOrEmpty() -> {
                ImageRequestUrl(imageURL, ShapeRect(true), gradient)
            }
            else -> {
                // The background uses the surface color from the given context, or from
                // the application when context is null.
                ImageRequestText(initials ?: "", gradient, font = "roboto-medium", textColor = context?.let {ContextCompat.getColor(it, R.color.surface)} ?: MessengerApplication.getColorCompat(R.color.surface), context = context)

            }
        }
    }

    /** @suppress */
    override fun describeContents(): Int {
        return 0;
    }

    /** @suppress */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(imageURL)
            writeString(initials)
            writeString(lightModeHexColor)
            writeString(darkModeHexColor)
            // The flag is stored as 1 or 0 and read back as true for any nonzero value.
            writeInt(if (isSecure) 1 else 0)
        }
    }

    /** @suppress */
    companion object {
        /** @suppress */
        @JvmField val CREATOR: Parcelable.Creator<Avatar> = AvatarCreator();
    }

    /** @suppress */
    class AvatarCreator() : Parcelable.Creator<Avatar> {

        /**
         * The reads must follow writeToParcel's order: imageURL, initials, light color, dark
         * color, then the secure flag.
         */
        override fun createFromParcel(parcel: Parcel): Avatar = Avatar(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0)

        override fun newArray(size: Int): Array<Avatar?> = arrayOfNulls(size)
    }

}
