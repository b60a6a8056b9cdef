package com.zalrelin.messenger.utils

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.zalrelin.messenger.R

/**
 * Synchronizes child views in a ViewGroup with a given list of items.
 *
 * <p>This utility function compares the current views in a ViewGroup with a provided list of items.
 * It removes views that should no longer exist, rebinds views that are still needed, and
 * creates and adds new views for new items.</p>
 *
 *
 * @param items The list of items to synchronize with.
 * @param id    A function that takes an item and returns a unique key identifying the item.
 * @param view  A function that takes an item and returns a view representing the item.
 * @param bind  A function to rebind an existing view with an updated item.
 *
 * @see android.view.ViewGroup
 */
fun <T, K> ViewGroup.syncChildViews(
    items: List<T>,
    id: (T) -> K,
    view: (T) -> View,
    bind: (T, View) -> Unit
) {
    // List of views whose typeTag is the key
    val alreadyTaggedViews = children
        .filter { child: View -> child.getTag(R.id.typeTag) != null }.toList()

    // List of keys in the model
    val keysFromItems = items
        .map(id)
        .toList()

    // Keys of views that would no longer be required
    val viewsToBeRemoved: Set<K> = (
        alreadyTaggedViews.map { it.getTag(R.id.typeTag) as K } subtract
        keysFromItems.toSet()
    )

    // Keys of views that can be reused
    val viewsToBeRebound = (keysFromItems intersect alreadyTaggedViews.map { it.getTag(R.id.typeTag) as K })

    // Keys of new views that are required
    val newViewsToBeAdded: Set<K> = (
        keysFromItems subtract
        alreadyTaggedViews.map { it.getTag(R.id.typeTag) as K }.toSet()
    )

    // Maps each tag key to its view; if two views share a key, the later one wins.
    val viewsToBeReboundMap = hashMapOf<Any?, View>()
    for (alreadyTaggedView: View in alreadyTaggedViews) {
        viewsToBeReboundMap[alreadyTaggedView.getTag(R.id.typeTag)] = alreadyTaggedView
    }

    // With duplicate keys in items, the last item for a key is the one bound or added.
    val itemMap = items.associateBy(id)

    // Remove unneeded views
    for (removeKey in viewsToBeRemoved) {
        // Removal runs first so the insert indices below count only surviving views.
        removeView(viewsToBeReboundMap[removeKey])
    }

    // Rebind
    for (rebindKey in viewsToBeRebound) {
        bind(itemMap[rebindKey]!!, viewsToBeReboundMap[rebindKey]!!)
    }

    // Add new
    for (addKey in newViewsToBeAdded) {
        // New views are tagged so the next sync can recognize and reuse them.
        val newView = view(itemMap[addKey]!!)
        newView.setTag(R.id.typeTag, addKey)
        // Inserts at the item's position in items; this assumes untagged children do not shift the
        // indices.
        addView(
            newView,
            items.indexOf(itemMap[addKey])
        )
    }
}
