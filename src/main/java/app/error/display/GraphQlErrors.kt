/*
 * GraphQL error helpers that read non-standard fields: one tells whether any error has type
 * "NOT_AUTHENTICATED", the other joins the string userMessage values.
 */
package app.error.display

import app.error.GraphQlErrorsException

val Exception.isNotAuthenticatedException: Boolean
  get() {
    return this is GraphQlErrorsException && this.hasNotAuthenticatedError
  }

val GraphQlErrorsException.hasNotAuthenticatedError: Boolean
  get() = errors
    ?.any {
      val customAttrs = it.nonStandardFields
      val errorType = customAttrs?.get("type") as? String
      errorType == "NOT_AUTHENTICATED"
    }
    ?: false


/**
 * Null when errors is null. Errors without a string userMessage are skipped.
 */
fun GraphQlErrorsException.joinUserMessages(): String? = errors
  ?.mapNotNull { error ->
    error.nonStandardFields?.get("userMessage") as? String
  }
  ?.joinToString("\n")
