// Stand-in server: the generic GraphQL executor. It parses a document with graphql-java's parser
// (no schema), resolves root fields through GqlObject field readers, and shapes the answer by the
// document's selection sets: fields, aliases, arguments, variables, named and inline fragments
// with type conditions, @include/@skip and __typename.
package com.zalrelin.messenger.stubs.server

import graphql.language.ArrayValue
import graphql.language.BooleanValue
import graphql.language.Directive
import graphql.language.Document
import graphql.language.EnumValue
import graphql.language.Field
import graphql.language.FloatValue
import graphql.language.FragmentDefinition
import graphql.language.FragmentSpread
import graphql.language.InlineFragment
import graphql.language.IntValue
import graphql.language.NullValue
import graphql.language.ObjectValue
import graphql.language.OperationDefinition
import graphql.language.Selection
import graphql.language.StringValue
import graphql.language.Value
import graphql.language.VariableReference
import graphql.parser.Parser

/** An error a field reader raises; it becomes one entry of the answer's "errors". */
class GqlError(message: String, val extensions: Map<String, Any?> = emptyMap()) : RuntimeException(message)

/** The arguments of one field, with variables already substituted. */
class Args(val values: Map<String, Any?>) {
    operator fun get(name: String): Any? = values[name]

    fun string(name: String): String? = values[name] as String?

    fun int(name: String): Int? = (values[name] as Number?)?.toInt()

    fun boolean(name: String): Boolean? = values[name] as Boolean?

    @Suppress("UNCHECKED_CAST")
    fun input(name: String = "input"): Args =
        Args(values[name] as Map<String, Any?>? ?: throw GqlError("Argument '$name' is required"))

    @Suppress("UNCHECKED_CAST")
    fun inputs(name: String): List<Args> =
        (values[name] as List<Map<String, Any?>>?).orEmpty().map(::Args)

    @Suppress("UNCHECKED_CAST")
    fun strings(name: String): List<String> = (values[name] as List<String>?).orEmpty()

    fun require(name: String): String = string(name) ?: throw GqlError("Argument '$name' is required")

    companion object {
        val NONE = Args(emptyMap())
    }
}

/**
 * An object as the shaper sees it: its type name, the interfaces and unions it belongs to, and a
 * reader for each field it serves. Field values are null, String, Boolean, numbers, enums, lists,
 * or further GqlObjects.
 */
class GqlObject(
    val typename: String,
    val supertypes: Set<String>,
    private val fields: Map<String, (Args) -> Any?>,
) {
    fun isA(type: String): Boolean = type == typename || type in supertypes

    fun resolve(name: String, args: Args): Any? {
        val reader = fields[name] ?: throw GqlError("Cannot query field '$name' on type '$typename': not served")
        return reader(args)
    }
}

/** Builds a GqlObject: `"id" { thread.id }`, where `it` is the field's Args. */
class GqlObjectBuilder {
    val fields = LinkedHashMap<String, (Args) -> Any?>()

    operator fun String.invoke(reader: (Args) -> Any?) {
        fields[this] = reader
    }
}

fun gqlObject(typename: String, vararg supertypes: String, build: GqlObjectBuilder.() -> Unit): GqlObject =
    GqlObject(typename, supertypes.toSet(), GqlObjectBuilder().apply(build).fields)

/** The result of one request: "data" and "errors" as the GraphQL response carries them. */
class Execution(val data: Map<String, Any?>?, val errors: List<Map<String, Any?>>) {
    // "data" is always put, even when it is null after a parse or operation-selection failure; the
    // GraphQL spec leaves "data" out of the response when the request fails before execution
    // begins.
    fun toResponse(): Map<String, Any?> = buildMap {
        put("data", data)
        if (errors.isNotEmpty()) put("errors", errors)
    }
}

/**
 * Runs one GraphQL request against [query] or [mutation], chosen by the operation's kind.
 * Mutation root fields run in document order, as the spec asks.
 */
class Shaper(private val query: GqlObject, private val mutation: GqlObject) {

    fun execute(document: String, operationName: String?, variables: Map<String, Any?>): Execution {
        val parsed: Document = try {
            Parser.parse(document)
        } catch (e: Exception) {
            return Execution(null, listOf(error("Syntax error: ${e.message}", emptyList())))
        }
        val operations = parsed.getDefinitionsOfType(OperationDefinition::class.java)
        val operation = when {
            operationName != null -> operations.firstOrNull { it.name == operationName }
            else -> operations.singleOrNull()
        } ?: return Execution(null, listOf(error("Unknown operation '${operationName ?: ""}'", emptyList())))

        val fragments = parsed.getDefinitionsOfType(FragmentDefinition::class.java).associateBy { it.name }
        // Subscriptions end in an error rather than a result here, whereas the GraphQL spec serves
        // them as event streams.
        val root = when (operation.operation) {
            OperationDefinition.Operation.MUTATION -> mutation
            OperationDefinition.Operation.QUERY -> query
            else -> return Execution(null, listOf(error("Operation '${operation.name}': subscriptions are not served", emptyList())))
        }
        val vars = HashMap(variables)
        // Variables are used as sent, with no coercion to their declared types and no check that
        // non-null variables are present; a spec executor rejects such a request before running
        // it.
        for (definition in operation.variableDefinitions) {
            if (definition.name !in vars && definition.defaultValue != null) {
                vars[definition.name] = literal(definition.defaultValue, emptyMap())
            }
        }
        val run = Run(fragments, vars, operation.name)
        val data = run.shapeObject(root, operation.selectionSet.selections, emptyList())
        return Execution(data, run.errors)
    }

    private class Run(
        val fragments: Map<String, FragmentDefinition>,
        val variables: Map<String, Any?>,
        val operationName: String?,
    ) {
        val errors = mutableListOf<Map<String, Any?>>()

        fun shapeObject(obj: GqlObject, selections: List<Selection<*>>, path: List<Any>): Map<String, Any?> {
            val grouped = LinkedHashMap<String, MutableList<Field>>()
            collectFields(obj, selections, grouped, HashSet())
            val result = LinkedHashMap<String, Any?>()
            for ((key, fields) in grouped) {
                // Only the first field of a response-key group supplies the arguments, and later
                // ones are ignored; GraphQL validation would reject a group whose arguments
                // differ.
                val field = fields.first()
                val fieldPath = path + key
                result[key] = if (field.name == "__typename") {
                    obj.typename
                } else {
                    try {
                        val args = Args(field.arguments.associate { it.name to literal(it.value, variables) })
                        val value = obj.resolve(field.name, args)
                        complete(value, fields.flatMap { it.selectionSet?.selections.orEmpty() }, fieldPath)
                    } catch (e: GqlError) {
                        val message = if (path.isEmpty() && e.message!!.startsWith("Cannot query field")) {
                            "Operation '$operationName' is not served: root field '${field.name}' on ${obj.typename} is unknown"
                        } else {
                            e.message!!
                        }
                        errors += error(message, fieldPath, e.extensions)
                        // A failing field always becomes null where it stands; the spec instead
                        // propagates the null to the nearest nullable parent when the field is
                        // non-null, and this schema-less shaper has no nullability to consult.
                        null
                    }
                }
            }
            return result
        }

        private fun complete(value: Any?, selections: List<Selection<*>>, path: List<Any>): Any? = when (value) {
            null -> null
            is GqlObject -> {
                if (selections.isEmpty()) throw GqlError("Field of type '${value.typename}' needs a selection set")
                shapeObject(value, selections, path)
            }
            is Iterable<*> -> value.mapIndexed { index, item -> complete(item, selections, path + index) }
            is Enum<*> -> value.name
            is String, is Boolean, is Number -> value
            else -> throw GqlError("Cannot serialize ${value::class.simpleName}")
        }

        /** CollectFields of the spec: groups the fields that apply to [obj] by response key. */
        private fun collectFields(
            obj: GqlObject,
            selections: List<Selection<*>>,
            grouped: LinkedHashMap<String, MutableList<Field>>,
            visitedFragments: MutableSet<String>,
        ) {
            for (selection in selections) {
                when (selection) {
                    is Field -> if (included(selection.directives)) {
                        grouped.getOrPut(selection.alias ?: selection.name) { mutableListOf() } += selection
                    }
                    is FragmentSpread -> {
                        if (!included(selection.directives) || !visitedFragments.add(selection.name)) continue
                        val fragment = fragments[selection.name]
                            ?: throw GqlError("Unknown fragment '${selection.name}'")
                        if (obj.isA(fragment.typeCondition.name!!)) {
                            collectFields(obj, fragment.selectionSet.selections, grouped, visitedFragments)
                        }
                    }
                    is InlineFragment -> {
                        if (!included(selection.directives)) continue
                        val condition = selection.typeCondition?.name
                        if (condition == null || obj.isA(condition)) {
                            collectFields(obj, selection.selectionSet.selections, grouped, visitedFragments)
                        }
                    }
                }
            }
        }

        private fun included(directives: List<Directive>): Boolean {
            for (directive in directives) {
                val condition = directive.getArgument("if")?.let { literal(it.value, variables) } as Boolean?
                if (directive.name == "skip" && condition == true) return false
                if (directive.name == "include" && condition == false) return false
            }
            return true
        }
    }

    companion object {
        /** Turns an AST value into a plain Kotlin value, substituting variables. */
        fun literal(value: Value<*>?, variables: Map<String, Any?>): Any? = when (value) {
            null, is NullValue -> null
            is VariableReference -> variables[value.name]
            is IntValue -> value.value.toInt()
            is FloatValue -> value.value.toDouble()
            is StringValue -> value.value
            is BooleanValue -> value.isValue
            is EnumValue -> value.name
            is ArrayValue -> value.values.map { literal(it, variables) }
            is ObjectValue -> value.objectFields.associate { it.name to literal(it.value, variables) }
            else -> throw GqlError("Unsupported value ${value::class.simpleName}")
        }

        /**
         * Error entries carry no "locations", which the spec recommends when an error can be tied
         * to a place in the document.
         */
        fun error(message: String, path: List<Any>, extensions: Map<String, Any?> = emptyMap()): Map<String, Any?> =
            buildMap {
                put("message", message)
                if (path.isNotEmpty()) put("path", path)
                if (extensions.isNotEmpty()) {
                    put("extensions", extensions)
                    // The app reads the error's "type" at the top level as well.
                    extensions["type"]?.let { put("type", it) }
                }
            }
    }
}
