package com.zalrelin.messenger.composer

/**
 * The composer's tabs, one per channel a message can go out on: APP is the secure in-app
 * conversation, the others send to the contact's phone, email or fax. A draft keeps the tab it was
 * written in by name (Draft.setTabType/getTabType).
 */
enum class ComposerTabType {
    APP,
    SMS,
    EMAIL,
    FAX,
}
