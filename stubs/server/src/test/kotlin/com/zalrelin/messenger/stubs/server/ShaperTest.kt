// Tests of the stand-in server's selection-set shaper: aliases, arguments and variables, named and
// inline fragments with type conditions, merged fields with @include, and unserved root fields.
package com.zalrelin.messenger.stubs.server

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ShaperTest {
    private val dog = gqlObject("Dog", "Pet") {
        "name" { "Rex" }
        "barks" { true }
    }
    private val query = gqlObject("Query") {
        "pet" { dog }
        "greeting" { args -> "Hi ${args.string("to")}" }
    }
    private val shaper = Shaper(query, gqlObject("Mutation") {})

    @Test
    fun aliasesAndFragmentsFollowTheDocument() {
        val document = """
            query q(${'$'}who: String) {
              a: greeting(to: ${'$'}who)
              b: greeting(to: "Bo")
              pet { __typename ...PetName ... on Cat { meows } ... on Dog { barks } }
            }
            fragment PetName on Pet { name }
        """
        val execution = shaper.execute(document, "q", mapOf("who" to "Al"))

        assertEquals(emptyList<Any>(), execution.errors)
        assertEquals(
            mapOf("a" to "Hi Al", "b" to "Hi Bo", "pet" to mapOf("__typename" to "Dog", "name" to "Rex", "barks" to true)),
            execution.data,
        )
    }

    @Test
    fun fieldsOfOneKeyMergeAndUnservedRootFieldsAreNamed() {
        val document = "query q(${'$'}more: Boolean = false) { pet { name } pet { barks @include(if: ${'$'}more) } nothing }"

        val plain = shaper.execute(document, "q", emptyMap())
        assertEquals(mapOf("name" to "Rex"), plain.data!!["pet"])
        assertTrue(plain.errors.single()["message"].toString().contains("'nothing'"))

        val more = shaper.execute(document, "q", mapOf("more" to true))
        assertEquals(mapOf("name" to "Rex", "barks" to true), more.data!!["pet"])
    }
}
