/*
 * Creates a new ListQuery from the selected list's id, name and spqlQueryFilter on each call.
 */
package com.zalrelin.messenger.contacts.list

import com.zalrelin.messenger.contacts.list.ContactsList.Companion.ListQuery
import com.zalrelin.messenger.contacts.list.ViewModel.SelectedList

class SelectedListItemProvider(
    private val selectedList: SelectedList,
) : () -> ListQuery {
    override fun invoke(): ListQuery = ListQuery(
        id = selectedList.id,
        name = selectedList.name,
        spqlQueryFilter = selectedList.spqlQueryFilter,
    )
}
