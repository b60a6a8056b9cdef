/*
 * Holds one mutable query parameter with a name, value, timestamp, deep-link flag and validity
 * window, all defaulted so it can be built with no arguments.
 */
package branch.url

import java.util.Date

data class BranchUrlQueryParameter(
    var name: String? = null,
    var value: String? = null,
    var timestamp: Date? = null,
    var isDeepLink: Boolean = false,
    var validityWindow: Long = 0
) {
    override fun toString(): String {
        // A new constructor property will not show up here unless it is also added to this string.
        return "BranchUrlQueryParameter(name=$name, value=$value, timestamp=$timestamp, isDeepLink=$isDeepLink, validityWindow=$validityWindow)"
    }
}
