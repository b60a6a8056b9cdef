/*
 * Holds the visibility and permission flags of the conversation form; its fields are mutable so
 * controllers can edit one instance in place.
 */
package app.conversation.form

data class FormState(
        var showNew: Boolean,
        var showFrom: Boolean,
        var showSubject: Boolean,
        var showMembers: Boolean,
        var showMembersHint: Boolean,
        var showPickMembers: Boolean,
        var showFileTo: Boolean,
        var allowMoreRecipients: Boolean,
        var isGroupConversation: Boolean,
        var showTo: Boolean,
        var showToHint: Boolean,
        var showPickContact: Boolean)
