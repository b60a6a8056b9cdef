package app.coil.keys

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import coil.request.Options

class UriKeyer : Keyer<Uri> {

    override fun key(data: Uri, options: Options): String {
        if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            // Resource URIs get the configuration's night mode appended, so one URI keys separately
            // per night mode; other schemes use the bare URI string.
            return "$data-${options.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK}"
        }
        return data.toString()
    }
}
