/*
 * Contract with two operations, hide and finish, for implementers to supply.
 */
package app.call

interface CallControl {
    fun hide()
    fun finish()
}
