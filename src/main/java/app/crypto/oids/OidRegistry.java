/*
 * Fixed registry of object identifiers arranged as a tree, with each child written as its parent's
 * dotted string plus one more component. Interface fields are implicitly public static final, so
 * every identifier is built once when the interface is initialized and then shared by all users.
 */
package app.crypto.oids;

import en.ObjectIdentifier;

public interface OidRegistry {
    /**
     * Every constant shares the prefix ending in 11591; this one takes component 1, beside the
     * sibling arcs 2, 3, 12, 13, 14 and 15.
     */
    ObjectIdentifier RootOid = new ObjectIdentifier("1.3.6.1.4.1.11591.1");
    ObjectIdentifier Level2Oid = new ObjectIdentifier("1.3.6.1.4.1.11591.2");
    ObjectIdentifier Level2_1Oid = new ObjectIdentifier("1.3.6.1.4.1.11591.2.1");
    ObjectIdentifier Level2_1_1Oid = new ObjectIdentifier("1.3.6.1.4.1.11591.2.1.1");
    ObjectIdentifier Level3Oid = new ObjectIdentifier("1.3.6.1.4.1.11591.3");
    ObjectIdentifier Level12Oid = new ObjectIdentifier("1.3.6.1.4.1.11591.12");
    ObjectIdentifier Level12_2Oid = new ObjectIdentifier("1.3.6.1.4.1.11591.12.2");
    ObjectIdentifier Level13Oid = new ObjectIdentifier("1.3.6.1.4.1.11591.13");
    ObjectIdentifier Level13_2Oid = new ObjectIdentifier("1.3.6.1.4.1.11591.13.2");
    ObjectIdentifier Level13_2_1Oid = new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.1");
    ObjectIdentifier Level13_2_2Oid = new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.2");
    ObjectIdentifier Level13_2_3Oid = new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.3");
    ObjectIdentifier Level13_2_4Oid = new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.4");
    /**
     * Children under 13.2 run 1 to 4, then 21 to 24, then 41 to 44; no constant here sits in the
     * gaps.
     */
    ObjectIdentifier Level13_2_21Oid = new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.21");
    ObjectIdentifier Level13_2_22Oid = new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.22");
    ObjectIdentifier Level13_2_23Oid = new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.23");
    ObjectIdentifier Level13_2_24Oid = new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.24");
    ObjectIdentifier Level13_2_41Oid = new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.41");
    ObjectIdentifier Level13_2_42Oid = new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.42");
    ObjectIdentifier Level13_2_43Oid = new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.43");
    ObjectIdentifier Level13_2_44Oid = new ObjectIdentifier("1.3.6.1.4.1.11591.13.2.44");
    ObjectIdentifier Level14Oid = new ObjectIdentifier("1.3.6.1.4.1.11591.14");
    ObjectIdentifier Level14_1Oid = new ObjectIdentifier("1.3.6.1.4.1.11591.14.1");
    ObjectIdentifier Level15Oid = new ObjectIdentifier("1.3.6.1.4.1.11591.15");
    /**
     * Built from Level15Oid through branch instead of from a literal, so it must stay declared
     * below Level15Oid, because a forward reference by simple name in an initializer does not
     * compile.
     */
    ObjectIdentifier DerivedOid = Level15Oid.branch("1");
}
