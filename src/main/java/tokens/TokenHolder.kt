package tokens

import android.content.res.Resources
import com.zalrelin.messenger.domain.interactor.ProfileImageSpecs
import com.zalrelin.messenger.domain.interactor.ThumbnailSpec

/**
 * The image sizes the profile screens ask the server for with each profile request
 * (EntityProfileInput): the header avatar, full-width section images and gallery images, in
 * pixels for this device's display.
 */
class TokenHolder private constructor() {

    fun getProfileImageSpecs(): ProfileImageSpecs {
        val metrics = Resources.getSystem().displayMetrics
        val screenWidth = metrics.widthPixels
        val headerSize = (HEADER_IMAGE_DP * metrics.density).toInt()
        return ProfileImageSpecs(
            // The header avatar is drawn in a square, so it is cropped to one.
            profileImage = ThumbnailSpec(width = headerSize, height = headerSize, crop = true),
            // Full-width images keep their aspect ratio within the screen's width.
            thumbnail = ThumbnailSpec(width = screenWidth, height = screenWidth, crop = false),
            // Gallery images are square tiles, GALLERY_COLUMNS to a row.
            smallThumbnail = ThumbnailSpec(
                width = screenWidth / GALLERY_COLUMNS,
                height = screenWidth / GALLERY_COLUMNS,
                crop = true
            ),
        )
    }

    companion object {
        private const val HEADER_IMAGE_DP = 96
        private const val GALLERY_COLUMNS = 3

        @JvmStatic
        val instance = TokenHolder()
    }
}
