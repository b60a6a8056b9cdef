/*
 * Callbacks fired when a view's selected or highlighted state turns on or off.
 */
package conversation.messages.epoxy

interface SelectionListener {
    fun onSelectionChanged(selected: Boolean)
    fun onHighlightChanged(highlighted: Boolean)
}
