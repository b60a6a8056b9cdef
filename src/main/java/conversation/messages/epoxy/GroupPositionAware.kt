/*
 * Lets a model record where it falls within a run of grouped messages.
 */
package conversation.messages.epoxy

interface GroupPositionAware {
    enum class GroupPosition {
        HEAD,
        MIDDLE,
        TALE,
        ALONE
    }

    var type: GroupPosition
}
