/*
 * Builds cache keys from a file's path, optionally suffixed with its last-modified time.
 */
package app.coil.keys

import coil.request.Options
import java.io.File

class FileKeyer(private val includeModified: Boolean) : Keyer<File> {

    override fun key(data: File, options: Options): String {
        return if (includeModified) "${data.path}:${data.lastModified()}" else data.path
    }
}
