/*
 * Turns a Throwable into a title and message for display, falling back to the error_server string
 * whenever no usable text is found. toErrorDisplayData uses a DetailedException's display details
 * when present and otherwise asks getErrorMessage, which picks text by exception type. GraphQL
 * errors are also logged as one newline-joined message before the user text is built. getErrorType
 * reads the "type" field of the first GraphQL error.
 */
package app.error.display

import android.content.Context
import app.error.DetailedException
import app.error.GraphQlErrorsException
import app.error.SimpleMessageException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.apollographql.apollo3.api.Error
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.CaughtException
import timber.log.Timber

object ErrorMapper {

  /**
   * A missing message becomes an empty string, so the joined log text still has one line per
   * error.
   */
  private fun messageOrEmpty(e: Error): CharSequence {
    return e.message ?: ""
  }

  @JvmStatic
  fun toErrorDisplayData(
    context: Context,
    throwable: Throwable
  ): ErrorDisplayData {
    // The title may stay null. The message falls back from details.message to errorMessage to the
    // server string.
    if (throwable is DetailedException && throwable.displayDetails != null) {
      val details = throwable.displayDetails
      return ErrorDisplayData(
        title = throwable.displayDetails?.title,
        message = details?.message ?: throwable.errorMessage ?: context.getString(R.string.error_server)
      )
    }

    return ErrorDisplayData(
      message = getErrorMessage(context, throwable)
    )
  }

  @JvmStatic
  fun getErrorMessage(context: Context, throwable: Throwable): String {
    // Branches are tried top to bottom, so the first type that matches decides the text.
    val msg = when (throwable) {
      is ApolloNetworkException -> context.getString(R.string.internet_connectivity_error)
      is GraphQlErrorsException -> {
        // Logging sits in its own try, so a failure there still lets the user message below be
        // returned.
        try {
          val exceptionMessage = throwable.errors?.joinToString(separator = "\n") {
            messageOrEmpty(it)
          }

          Timber.d(CaughtException(Exception(exceptionMessage)))
        } catch (e: Exception) {
          e.printStackTrace()
        }

        // Only userMessage fields reach the user. If no error has one, the joined text is empty
        // and the server string is shown instead.
        throwable.joinUserMessages().orEmpty().ifEmpty {
          context.getString(R.string.error_server)
        }
      }
      is DetailedException -> throwable.errorMessage.orEmpty().ifEmpty { context.getString(R.string.error_server) }
      is SimpleMessageException -> throwable.message.orEmpty().ifEmpty { context.getString(R.string.error_server) }
      else -> throwable.message.orEmpty().ifEmpty { context.getString(R.string.error_server) }
    }

    return msg
  }

  @JvmStatic
  fun getErrorType(e: GraphQlErrorsException?): String {
    // Returns an empty string when e is null, has no errors, or its first error has no "type"
    // field. Other errors are not checked.
    return e?.errors?.getOrNull(0)?.nonStandardFields?.get("type")?.toString() ?: ""
  }

  data class ErrorDisplayData(
    val title: String? = null,
    val message: String
  )
}
