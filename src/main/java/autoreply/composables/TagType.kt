/*
 * Selects which icons a tag chip shows: contact, conversation, or both.
 */
package autoreply.composables

enum class TagType {
    CONTACT_TAG,
    CONVERSATION_TAG,
    CONTACT_AND_CONVERSATION_TAG
}
