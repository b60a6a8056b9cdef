/*
 * limit() throws a NullPointerException on every call and never returns a limit.
 */
package app.model.sources

class LimitSource {
    fun limit(): Int {
        throw NullPointerException()
    }

}
