/*
 * Subclassing Gson's TypeToken keeps the List<Plan> element type available at runtime for parsing.
 */
package com.zalrelin.messenger.portNumber.subscription

import com.google.gson.reflect.TypeToken
import com.zalrelin.messenger.billing.models.Plan

class PlanListTypeToken internal constructor() : TypeToken<List<Plan>>()
