/*
 * Plain Exception that carries only a required, non-null message.
 */
package app.error

class SimpleMessageException(message: String) : Exception(message)
