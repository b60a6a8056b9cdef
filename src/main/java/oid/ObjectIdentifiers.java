/*
 * Declares a tree of object identifier constants, each derived from a parent constant by passing a
 * dotted suffix to C, all starting from a single root string. The tree splits under versionOid
 * into two branches, one with numbered categories and one with two groups of numbered items.
 */
package oid;

import en.o_2;

public interface ObjectIdentifiers {

  o_2 rootOid = new o_2("0.4.0.127.0.7");
  /**
   * Interface fields are implicitly static and final and initialize in declaration order, so each
   * parent must be declared above the constants derived from it.
   */
  o_2 versionOid = rootOid.C("1.1");
  o_2 branchOid = versionOid.C("4.1");
  o_2 categoryOneOid = branchOid.C("1");
  o_2 categoryTwoOid = branchOid.C("2");
  o_2 categoryThreeOid = branchOid.C("3");
  o_2 categoryFourOid = branchOid.C("4");
  o_2 categoryFiveOid = branchOid.C("5");
  o_2 categorySixOid = branchOid.C("6");
  o_2 categoryEightOid = branchOid.C("8");
  o_2 categoryNineOid = branchOid.C("9");
  o_2 categoryTenOid = branchOid.C("10");
  o_2 categoryElevenOid = branchOid.C("11");

  /**
   * versionOneOid hangs directly off the root with suffix 1, while the other constants below
   * descend through versionOid.
   */
  o_2 versionOneOid = rootOid.C("1");
  /**
   * branchFiveOid is a sibling of branchOid under versionOid, using suffix 5.1 instead of 4.1.
   */
  o_2 branchFiveOid = versionOid.C("5.1");
  o_2 groupOne = branchFiveOid.C("1");
  o_2 groupOneItemOne = groupOne.C("1");
  o_2 groupOneItemTwo = groupOne.C("2");
  o_2 groupOneItemThree = groupOne.C("3");
  o_2 groupOneItemFour = groupOne.C("4");
  o_2 groupOneItemFive = groupOne.C("5");
  o_2 groupOneItemSix = groupOne.C("6");

  o_2 groupTwo = branchFiveOid.C("2");
  o_2 groupTwoItemOne = groupTwo.C("1");
  o_2 groupTwoItemTwo = groupTwo.C("2");
  o_2 groupTwoItemThree = groupTwo.C("3");
  o_2 groupTwoItemFour = groupTwo.C("4");
}
