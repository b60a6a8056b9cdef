/*
 * getItems() throws a NullPointerException on every call, so no list is ever returned.
 */
package app.model.sources

import app.model.entries.RecipientEntry

class ItemHolder {
    fun getItems(): List<RecipientEntry> {
        throw NullPointerException()
    }

}
