/*
 * Lists five naming policies for properties; no behavior is attached to any of them.
 */
package app.naming;

public enum PropertyNamingPolicy {

    NO_POLICY,

    IDENTITY,

    CAMEL_CASE,

    PASCAL_CASE,

    LOWER_CASE_WITH_UNDERSCORES,
}
