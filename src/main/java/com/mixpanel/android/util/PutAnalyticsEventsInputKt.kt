/*
 * Turns a JSONArray of event objects into a PutAnalyticsEventsInput and serializes it as a GraphQL
 * mutation request body. toPutAnalyticsEventsInput reads each element's event name and properties.
 * getHeaders separately takes the headers object from the last element. toGraphqlInput then embeds
 * the batch, via Gson, as the mutation's input variable.
 */
@file:JvmName("PutAnalyticsEventsInputKt")

package com.mixpanel.android.util

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.json.JSONArray
import java.util.Calendar

const val OPERATION_NAME = "putAnalyticsEvents"

const val QUERY = "mutation putAnalyticsEvents(\$input: PutAnalyticsEventsInput!) { putAnalyticsEvents(input:\$input) { __typename errorMessage success results { __typename acceptCount rejectCount totalCount rejectedEvents { __typename index name reason } } } }"

val simpleGson: Gson by lazy {
    Gson()
}

fun PutAnalyticsEventsInput.toGraphqlInput(): String {
    val rootGraphql = JsonObject()
    rootGraphql.addProperty("operationName", OPERATION_NAME)

    val variables = JsonObject()
    // Gson serializes the data class by its field names, and the result is parsed back into a
    // JsonElement so it nests as an object rather than as a quoted string.
    variables.add("input", JsonParser.parseString(simpleGson.toJson(this)))
    rootGraphql.add("variables", variables)

    rootGraphql.addProperty("query", QUERY)

    return rootGraphql.toString()
}

fun JSONArray.toPutAnalyticsEventsInput(): PutAnalyticsEventsInput {
    val analyticsEventInputList = ArrayList<AnalyticsEventInput>()
    // Seconds since the epoch; also the fallback for events without a usable time property.
    val currentTime = Calendar.getInstance().timeInMillis / 1000
    // Overwritten on every element, so the batch keeps the last element's IDs; an element without
    // properties resets them to empty.
    var entityID = ""
    var organizationID = ""
    for (i in 0 until length()) {
        val analyticsEventInput =
            getJSONObject(i).let { jsonObject ->
                val eventName = jsonObject.optString("event")
                val propertiesJson = jsonObject.optJSONObject("properties")
                val accountID = propertiesJson?.optString("accountId") ?: ""
                organizationID = propertiesJson?.optString("organizationId") ?: ""
                entityID = propertiesJson?.optString("entityId") ?: ""
                val analyticsEventPropertyPairInputList = ArrayList<AnalyticsEventPropertyPairInput>()
                propertiesJson?.let { properties ->
                    properties.keys()?.forEach { key ->
                        if (key != "headers") {
                            analyticsEventPropertyPairInputList.add(
                                AnalyticsEventPropertyPairInput(
                                    key,
                                    StringValue(properties.getString(key)),
                                ),
                            )
                        }
                    }
                }
                val eventTime = propertiesJson?.optLong("time", currentTime) ?: currentTime
                AnalyticsEventInput(accountID, entityID, eventName.toString(), eventTime, organizationID, analyticsEventPropertyPairInputList)
            }
        analyticsEventInputList.add(analyticsEventInput)
    }
    return PutAnalyticsEventsInput(currentTime, entityID, analyticsEventInputList, organizationID)
}

fun JSONArray.getHeaders(): Map<String, String> {
    if (this.length() == 0) return emptyMap()
    // Uses headers from the last element only, returning an empty map when that element lacks
    // properties or headers.
    return optJSONObject((this.length() - 1).coerceAtLeast(0))?.optJSONObject("properties")?.optJSONObject("headers")?.let { headers ->
        val headersMapLocal = mutableMapOf<String, String>()
        headers.keys()?.forEach { key ->
            headersMapLocal[key] = headers.getString(key)
        }
        headersMapLocal
    } ?: mutableMapOf()
}
