/*
 * Lists the two number kinds, phone and fax, passed to AddPortNumberContent.
 */
package com.zalrelin.messenger.portNumber

enum class NumberType {
    PHONE,
    FAX
}
