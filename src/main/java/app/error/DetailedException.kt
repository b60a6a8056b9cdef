package app.error

import com.zalrelin.messenger.domain.apollo.fragment.DisplayDetails

/**
 * The message prefers errorMessage, then falls back to the error's toString.
 */
class DetailedException(
    val errorMessage: String? = null,
    private val error: Any? = null,
    val displayDetails: DisplayDetails? = null,
) : Exception(errorMessage ?: error?.toString())
