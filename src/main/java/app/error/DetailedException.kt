package app.error

import com.zalrelin.messenger.domain.apollo.fragment.DisplayDetails

/**
 * The message prefers the given message, then falls back to the code's toString.
 */
class DetailedException(
    message: String? = null,
    private val code: Any? = null,
    val displayDetails: DisplayDetails? = null,
) : Exception(message ?: code?.toString()) {
    val errorMessage: String? = message
}
