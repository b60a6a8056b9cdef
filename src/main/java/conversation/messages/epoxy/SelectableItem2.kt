/*
 * Declares a mutable selection flag for list item models such as SentMessageGroupModel.
 */
package conversation.messages.epoxy

interface SelectableItem2 {
    var isSelected: Boolean
}
