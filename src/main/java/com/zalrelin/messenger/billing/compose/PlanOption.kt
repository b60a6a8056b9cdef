/*
 * Describes one selectable plan with its display strings, features, selected flag and click
 * action; toString prints them all under a Plan label.
 */
package com.zalrelin.messenger.billing.compose

data class PlanOption(val name: String, val planTypeString: String, val price: String, val description: String, val features: List<String>, val selected: Boolean, val onClick: () -> Unit) {
    override fun toString(): String =
        "Plan(name=$name, planTypeString=$planTypeString, price=$price, description=$description, features=$features, selected=$selected, onClick=$onClick)"
}
