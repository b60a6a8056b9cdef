/*
 * A mutable box for one value of any type, null included.
 */
package app.collections.persistent

class ValueHolder(
    var value: Any?
)
