/*
 * count() throws a NullPointerException on every call and never returns a value.
 */
package app.model.sources

class CountSource {
    fun count(): Int {
        throw NullPointerException()
    }
}
