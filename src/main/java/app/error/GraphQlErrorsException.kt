/*
 * Exception whose message joins every error message with ", "; a null list gives a null message.
 */
package app.error

import com.apollographql.apollo3.api.Error

class GraphQlErrorsException(val errors: List<Error>?) : Exception(
    errors?.joinToString { it.message },
)
