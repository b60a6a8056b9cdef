/*
 * Declares e_2 as a c_2.c_3 subtype that adds no members.
 */
package qj;

public interface e_2 extends c_2.c_3 {}
