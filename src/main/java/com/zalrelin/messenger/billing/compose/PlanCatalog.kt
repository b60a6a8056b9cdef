/*
 * Holds a fixed catalog of two billing plans and hands it out as a whole. Each Plan gets an
 * identifier, display name, an empty third field, price text, a whole-number monthly price per
 * user, a unit label, a button label and a list of emoji and description Feature pairs. The list
 * is built once for each PlanCatalog instance and is private and read-only. Callers reach it only
 * through plansState.
 */
package com.zalrelin.messenger.billing.compose

import com.zalrelin.messenger.billing.Feature
import com.zalrelin.messenger.billing.Plan

/**
 * Holds the billing plan catalog and exposes it as a single-element sequence.
 */
class PlanCatalog {

    /**
     * The billing plan catalog: Basic ($24/user/month) and Communicator ($49/user/month).
     */
    private val plans = listOf(
        Plan(
            "BASIC",
            "Basic",
            "",
            "\$24",
            24,
            "per user, per month",
            "Select Plan",
            listOf(
                Feature("🔏", "Simple and Robust HIPAA Compliance"),
                Feature("✍️", "Business Associate Agreement (BAA)"),
                Feature("📞", "Advanced Medical Phone System"),
                Feature("🔒", "Secure App-Based Messaging"),
                Feature("💬", "2-Way SMS Texting"),
                Feature("👥", "Secure Team Chat"),
                Feature("🎥", "Video Telemedicine"),
                Feature("📥", "Team Organization and Practice Administration Tools"),
                Feature("🎛️", "User Access Controls"),
                Feature("🗂️", "Contact and Patient List Management"),
                Feature("📝", "Clinical Questionnaires"),
                Feature("📅", "Scheduled Messages"),
                Feature("💾", "Saved Messages"),
                Feature("🚀", "Auto-Replies"),
                Feature("📠", "E-Fax"),
                Feature("🛟", "Dedicated Support"),
            ),
        ),
        Plan(
            "COMMUNICATOR",
            "Communicator",
            "",
            "\$49",
            49,
            "per user, per month",
            "Select Plan",
            listOf(
                Feature("☎️", "Auto-Attendant Phone Trees (IVR)"),
                Feature("📞", "VoIP Desk Phones"),
                Feature("📲", "Missed-Call Text-Back"),
                Feature("🕐", "Scheduled Auto-Replies and Call Routing"),
                Feature("❗", "Urgent-Escalation and After-Hours Triage"),
                Feature("📣", "Bulk (Broadcast) Messaging"),
                Feature("💸", "Mobile Payments"),
                Feature("🤝", "Integrations"),
                Feature("🤖", "API Access"),
            ),
        ),
    )

    /**
     * Wraps the whole catalog as the sequence's only element, so iterating yields one List with
     * Basic at index 0 and Communicator at index 1. A sequenceOf over a fixed value can be
     * iterated again and yields that same list each time.
     */
    val plansState: Sequence<List<Plan>> = sequenceOf(plans)
}
