package app.coil.keys

import android.content.ContentResolver
import android.net.Uri
import coil.request.Options
import coil.util.j_2

class UriKeyer : Keyer<Uri> {

    override fun key(data: Uri, options: Options): String {
        if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            // Resource URIs get the configuration appended, so one URI keys separately per
            // configuration; other schemes use the bare URI string.
            return "$data-${j_2.k(options.context.resources.configuration)}"
        }
        return data.toString()
    }
}
