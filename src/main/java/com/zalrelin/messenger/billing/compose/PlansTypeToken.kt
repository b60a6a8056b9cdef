/*
 * Carries the generic List<Plan> type so Gson can deserialize plan lists.
 */
package com.zalrelin.messenger.billing.compose

import com.google.gson.reflect.TypeToken
import com.zalrelin.messenger.billing.Plan

class PlansTypeToken : TypeToken<List<Plan>>()
