/*
 * Builds a fixed sequence of five sample Endpoints, one for each channel: APP, SMS, VOICE, EMAIL
 * and FAX. The SMS and VOICE entries share the same display and addressable values, so they differ
 * only by id and channel.
 */
package app.entity.sample

import com.zalrelin.messenger.communication.network.responses.Endpoint

/**
 * Sample endpoints for the previews of the endpoint pickers: one endpoint of each channel a
 * practice sends from.
 */
class EndpointSampleData {

    /**
     * sequenceOf builds a new sequence on each call. The APP and EMAIL entries leave label unset.
     */
    fun observeEndpoints(): Sequence<Endpoint> = sequenceOf(
        Endpoint(id = "endpoint_app", channel = "APP", displayValue = "Front desk", addressableValue = "endpoint_app"),
        Endpoint(id = "endpoint_sms", channel = "SMS", displayValue = "(415) 555-0100", label = "Main", addressableValue = "+14155550100"),
        Endpoint(id = "endpoint_voice", channel = "VOICE", displayValue = "(415) 555-0100", label = "Main", addressableValue = "+14155550100"),
        Endpoint(id = "endpoint_email", channel = "EMAIL", displayValue = "frontdesk@example.com", addressableValue = "frontdesk@example.com"),
        Endpoint(id = "endpoint_fax", channel = "FAX", displayValue = "(415) 555-0101", label = "Fax", addressableValue = "+14155550101"),
    )
}
