/*
 * Holds fixed lookup data in two linked forms: the int arrays ids_groupN hold the values, and the
 * int constants id_groupN_I name positions inside them. A caller picks an array and then indexes
 * it with a constant of the same group number; for example, ids_group24[id_group24_3] yields
 * 2130968680. The class has no methods, and its only shared state is the static arrays, which are
 * built once, in declaration order, when the class is initialized. Each id_ constant is a
 * compile-time constant, so its value is copied into the calling code when that code is compiled,
 * and reading it does not initialize the class.
 */
package app.resources;

/**
 * Attribute id tables. Each {@code ids_groupN} lists attribute ids; each
 * {@code id_groupN_I} holds the position I of one attribute within {@code ids_groupN}.
 */
public final class ResourceIds {
  /**
   * Constants for one group are not kept together but are interleaved with those of other groups,
   * so search by the full name prefix when adding or checking one. Worked case: ids_group24 starts
   * 16843039, 16843040, 16843840, 2130968680, so position 3 selects 2130968680.
   */
  public static final int id_group24_3 = 3;
  /**
   * ids_group30 holds 42 values, so the valid positions for this group run from 0 to 41. Position
   * 25 selects 2130968857, the first value after the run that ends at 2130968839.
   */
  public static final int id_group30_25 = 25;
  /**
   * ids_group35 has 24 entries, so 23 is its highest valid position. Position 16 selects
   * 2130969817, the value that directly follows 2130969815.
   */
  public static final int id_group35_16 = 16;
  /**
   * Selects the last of the three entries in ids_group55, 2130969219. id_group55_0 and
   * id_group55_1 cover the other two positions.
   */
  public static final int id_group55_2 = 2;
  /**
   * Position 0 of ids_group76 is 16842766. The same value also opens ids_group50, ids_group90,
   * ids_group119 and ids_group133, so a value alone does not tell which group it was read from.
   */
  public static final int id_group76_0 = 0;
  public static final int id_group121_5 = 5;
  public static final int id_group133_20 = 20;
  /**
   * Because this is a compile-time constant, changing the number here changes nothing in classes
   * compiled against the old value until they are recompiled too. This applies to every id_
   * constant in this class, but not to the arrays, which are read at run time.
   */
  public static final int id_group24_4 = 4;
  public static final int id_group30_26 = 26;
  public static final int id_group35_17 = 17;
  /**
   * Selects 2130968809, the second of the four entries in ids_group76.
   */
  public static final int id_group76_1 = 1;
  /**
   * ids_group84 holds only 2130969848 and 2130969856, at positions 0 and 1. The same two values
   * sit at positions 21 and 22 in ids_group24, 37 and 38 in ids_group30, and 62 and 63 in
   * ids_group133, which shows that a position is only meaningful for its own group.
   */
  public static final int id_group84_0 = 0;
  public static final int id_group121_6 = 6;
  public static final int id_group133_21 = 21;
  /**
   * Selects 16842804, the first of the three entries in ids_group134. The same value is also
   * position 0 of ids_group17, ids_group18, ids_group30, ids_group87, ids_group114, ids_group115
   * and ids_group136.
   */
  public static final int id_group134_0 = 0;
  public static final int id_group24_5 = 5;
  public static final int id_group30_27 = 27;
  public static final int id_group35_18 = 18;
  public static final int id_group76_2 = 2;
  public static final int id_group84_1 = 1;
  /**
   * In ids_group121, position 7 holds 2130969540, which lies between 2130969093 at 6 and
   * 2130969848 at 8.
   */
  public static final int id_group121_7 = 7;
  public static final int id_group133_22 = 22;
  public static final int id_group134_1 = 1;
  public static final int id_group24_6 = 6;
  public static final int id_group30_28 = 28;
  public static final int id_group35_19 = 19;
  /**
   * Selects 2130969899, the last entry of ids_group76. The same value is the last entry of
   * ids_group31, at position 6, so id_group76_3 and id_group31_6 reach one value through different
   * positions.
   */
  public static final int id_group76_3 = 3;
  public static final int id_group121_8 = 8;
  public static final int id_group133_23 = 23;
  public static final int id_group134_2 = 2;
  public static final int id_group24_7 = 7;
  public static final int id_group30_29 = 29;
  public static final int id_group35_20 = 20;
  /**
   * Selects 2130969856, the last of the ten entries in ids_group121. The positions 0 through 9
   * declared for this group together cover the whole array.
   */
  public static final int id_group121_9 = 9;
  public static final int id_group133_24 = 24;
  public static final int id_group24_8 = 8;
  public static final int id_group30_30 = 30;
  public static final int id_group35_21 = 21;
  /**
   * Position 1 of ids_group77 is 2130968680. That value is also position 3 of ids_group24 and
   * position 4 of ids_group121.
   */
  public static final int id_group77_1 = 1;
  /**
   * Selects 16843958, the first of the three entries in ids_group86. This value is the only place
   * where ids_group86 differs from ids_group87.
   */
  public static final int id_group86_0 = 0;
  public static final int id_group133_25 = 25;
  /**
   * Selects 2130968658, the first of the 27 values in ids_group20. The highest valid position for
   * this group is therefore 26.
   */
  public static final int id_group20_0 = 0;
  public static final int id_group24_9 = 9;
  public static final int id_group30_31 = 31;
  public static final int id_group35_22 = 22;
  public static final int id_group77_2 = 2;
  /**
   * ids_group86 and ids_group87 agree at positions 1 and 2 (16844159 and 2130969456), so
   * id_group86_1 and id_group87_1 select the same value. At position 0 they differ: 16843958
   * against 16842804.
   */
  public static final int id_group86_1 = 1;
  public static final int id_group133_26 = 26;
  public static final int id_group20_1 = 1;
  public static final int id_group24_10 = 10;
  public static final int id_group30_32 = 32;
  public static final int id_group35_23 = 23;
  public static final int id_group77_3 = 3;
  public static final int id_group86_2 = 2;
  /**
   * ids_group108 is the one-element array {2130969520}, so 0 is its only valid position. The same
   * value sits at position 1 of ids_group34, which is read with id_group34_1.
   */
  public static final int id_group108_0 = 0;
  public static final int id_group133_27 = 27;
  public static final int id_group20_2 = 2;
  public static final int id_group24_11 = 11;
  public static final int id_group30_33 = 33;
  public static final int id_group77_4 = 4;
  public static final int id_group133_28 = 28;
  public static final int id_group20_3 = 3;
  public static final int id_group24_12 = 12;
  public static final int id_group30_34 = 34;
  /**
   * Selects 2130969359, the first of the two entries in ids_group36. id_group36_1 selects the
   * other one, 2130969360.
   */
  public static final int id_group36_0 = 0;
  public static final int id_group77_5 = 5;
  /**
   * Position 0 of ids_group87 is 16842804. This is the only slot in which ids_group87 differs from
   * ids_group86.
   */
  public static final int id_group87_0 = 0;
  public static final int id_group133_29 = 29;
  public static final int id_group20_4 = 4;
  public static final int id_group24_13 = 13;
  public static final int id_group30_35 = 35;
  public static final int id_group36_1 = 1;
  public static final int id_group77_7 = 7;
  public static final int id_group87_1 = 1;
  public static final int id_group133_30 = 30;
  public static final int id_group20_5 = 5;
  public static final int id_group24_14 = 14;
  public static final int id_group30_36 = 36;
  public static final int id_group77_8 = 8;
  public static final int id_group87_2 = 2;
  /**
   * ids_group111 holds twelve values, and position 0 selects 16842948. That value is also the only
   * element of ids_group142.
   */
  public static final int id_group111_0 = 0;
  public static final int id_group133_31 = 31;
  public static final int id_group20_6 = 6;
  public static final int id_group24_15 = 15;
  public static final int id_group30_37 = 37;
  public static final int id_group77_9 = 9;
  /**
   * ids_group128 is {2130970205}. The same value is position 10 of ids_group80 and position 1 of
   * ids_group83, which gives three different positions for one value across three groups.
   */
  public static final int id_group128_0 = 0;
  public static final int id_group133_32 = 32;
  public static final int id_group20_7 = 7;
  public static final int id_group24_16 = 16;
  public static final int id_group30_39 = 39;
  /**
   * Selects 2130970246, the last of the eleven entries in ids_group77. Any higher position for
   * this group would fall outside the array.
   */
  public static final int id_group77_10 = 10;
  public static final int id_group133_33 = 33;
  public static final int id_group20_8 = 8;
  public static final int id_group24_17 = 17;
  public static final int id_group30_40 = 40;
  public static final int id_group89_0 = 0;
  /**
   * ids_group113 is the one-element array {2130968721}, so this constant is its only usable
   * position.
   */
  public static final int id_group113_0 = 0;
  public static final int id_group133_34 = 34;
  public static final int id_group20_9 = 9;
  public static final int id_group24_18 = 18;
  /**
   * Selects 2130970078, the last of the 42 values in ids_group30.
   */
  public static final int id_group30_41 = 41;
  public static final int id_group78_0 = 0;
  public static final int id_group89_1 = 1;
  public static final int id_group133_35 = 35;
  public static final int id_group20_10 = 10;
  public static final int id_group24_19 = 19;
  /**
   * Selects 2130969285 from ids_group70, whose three entries are 2130969285, 2130969289 and
   * 2130970156.
   */
  public static final int id_group70_0 = 0;
  public static final int id_group78_1 = 1;
  public static final int id_group89_2 = 2;
  /**
   * ids_group131 has 16 entries, and position 0 selects 16842901. The positions declared for this
   * group stay below 16, so each one reads inside the array.
   */
  public static final int id_group131_0 = 0;
  public static final int id_group133_36 = 36;
  public static final int id_group20_11 = 11;
  public static final int id_group24_20 = 20;
  /**
   * Selects 2130968810, the first of the seven entries in ids_group31.
   */
  public static final int id_group31_0 = 0;
  public static final int id_group70_1 = 1;
  public static final int id_group78_2 = 2;
  public static final int id_group89_3 = 3;
  public static final int id_group131_1 = 1;
  public static final int id_group133_37 = 37;
  public static final int id_group20_12 = 12;
  public static final int id_group24_21 = 21;
  public static final int id_group31_1 = 1;
  public static final int id_group70_2 = 2;
  public static final int id_group78_3 = 3;
  public static final int id_group89_4 = 4;
  /**
   * Selects 2130968971, the first of the ten entries in ids_group116. Positions 0 through 9 are
   * declared for this group.
   */
  public static final int id_group116_0 = 0;
  public static final int id_group131_2 = 2;
  public static final int id_group133_38 = 38;
  public static final int id_group20_13 = 13;
  /**
   * Selects 2130969861, the last of the 24 values in ids_group24. With id_group24_0 through
   * id_group24_21, this is one of the positions that reach into that array.
   */
  public static final int id_group24_23 = 23;
  public static final int id_group31_2 = 2;
  public static final int id_group78_4 = 4;
  public static final int id_group116_1 = 1;
  public static final int id_group131_3 = 3;
  public static final int id_group133_39 = 39;
  public static final int id_group20_14 = 14;
  public static final int id_group31_3 = 3;
  public static final int id_group78_5 = 5;
  public static final int id_group116_2 = 2;
  public static final int id_group131_4 = 4;
  public static final int id_group133_40 = 40;
  public static final int id_group20_15 = 15;
  public static final int id_group31_4 = 4;
  public static final int id_group78_6 = 6;
  public static final int id_group116_3 = 3;
  public static final int id_group131_5 = 5;
  public static final int id_group133_41 = 41;
  public static final int id_group20_16 = 16;
  public static final int id_group31_5 = 5;
  public static final int id_group78_7 = 7;
  public static final int id_group116_4 = 4;
  public static final int id_group131_6 = 6;
  public static final int id_group133_42 = 42;
  public static final int id_group20_17 = 17;
  /**
   * Position 3 of ids_group27 is 2130968781. The first two positions hold 16843071 and 16843072.
   */
  public static final int id_group27_3 = 3;
  public static final int id_group31_6 = 6;
  /**
   * Selects 16843296 from ids_group74, whose seven entries are covered by positions 0 through 6.
   */
  public static final int id_group74_0 = 0;
  public static final int id_group78_8 = 8;
  public static final int id_group116_5 = 5;
  public static final int id_group131_7 = 7;
  public static final int id_group133_43 = 43;
  public static final int id_group20_18 = 18;
  /**
   * Selects 2130968714 from ids_group49. ids_group51 is the one-element array holding the same
   * value, read with id_group51_0.
   */
  public static final int id_group49_0 = 0;
  public static final int id_group74_1 = 1;
  public static final int id_group78_9 = 9;
  public static final int id_group116_6 = 6;
  public static final int id_group131_8 = 8;
  public static final int id_group133_44 = 44;
  public static final int id_group20_19 = 19;
  /**
   * Selects 2130968791, the first of the eleven consecutive values in ids_group28.
   */
  public static final int id_group28_0 = 0;
  public static final int id_group32_0 = 0;
  public static final int id_group49_1 = 1;
  public static final int id_group74_2 = 2;
  public static final int id_group116_7 = 7;
  public static final int id_group131_9 = 9;
  public static final int id_group133_45 = 45;
  public static final int id_group20_20 = 20;
  public static final int id_group32_1 = 1;
  public static final int id_group74_3 = 3;
  /**
   * Position 0 of ids_group79 is 16843237. The same value is position 6 of ids_group30 and
   * position 5 of ids_group75.
   */
  public static final int id_group79_0 = 0;
  public static final int id_group116_8 = 8;
  public static final int id_group131_10 = 10;
  public static final int id_group133_46 = 46;
  public static final int id_group20_21 = 21;
  public static final int id_group32_2 = 2;
  public static final int id_group50_0 = 0;
  public static final int id_group74_4 = 4;
  public static final int id_group79_1 = 1;
  public static final int id_group116_9 = 9;
  /**
   * In ids_group131, position 12 is 2130969205, the first value after the run of entries that
   * start with 1684.
   */
  public static final int id_group131_12 = 12;
  public static final int id_group133_47 = 47;
  public static final int id_group20_22 = 22;
  /**
   * Selects 16842804, position 0 of ids_group30. Compare id_group134_0, which reads the same value
   * from a different array.
   */
  public static final int id_group30_0 = 0;
  public static final int id_group50_1 = 1;
  public static final int id_group74_5 = 5;
  public static final int id_group79_2 = 2;
  /**
   * Selects 2130970018 from ids_group131. Position 15 holds the array's last value, 2130970073.
   */
  public static final int id_group131_14 = 14;
  public static final int id_group133_48 = 48;
  public static final int id_group20_23 = 23;
  public static final int id_group30_1 = 1;
  /**
   * Selects 2130968853 from ids_group33, whose two entries are 2130968853 and 2130968856.
   */
  public static final int id_group33_0 = 0;
  public static final int id_group50_2 = 2;
  public static final int id_group74_6 = 6;
  public static final int id_group79_3 = 3;
  /**
   * ids_group99 has five entries, and position 0 is 16843093. Positions 0 through 4 are all
   * declared.
   */
  public static final int id_group99_0 = 0;
  public static final int id_group117_0 = 0;
  public static final int id_group133_49 = 49;
  public static final int id_group20_24 = 24;
  public static final int id_group30_3 = 3;
  public static final int id_group33_1 = 1;
  public static final int id_group50_3 = 3;
  public static final int id_group79_4 = 4;
  public static final int id_group99_1 = 1;
  public static final int id_group117_1 = 1;
  /**
   * ids_group132 is the one-element array {2130970068}, so 0 is its only valid position.
   */
  public static final int id_group132_0 = 0;
  public static final int id_group133_50 = 50;
  public static final int id_group20_25 = 25;
  public static final int id_group30_4 = 4;
  public static final int id_group50_4 = 4;
  public static final int id_group75_0 = 0;
  public static final int id_group79_5 = 5;
  public static final int id_group99_2 = 2;
  public static final int id_group117_2 = 2;
  public static final int id_group133_51 = 51;
  public static final int id_group20_26 = 26;
  public static final int id_group30_5 = 5;
  public static final int id_group34_0 = 0;
  public static final int id_group50_5 = 5;
  public static final int id_group75_1 = 1;
  public static final int id_group79_6 = 6;
  public static final int id_group99_3 = 3;
  public static final int id_group117_3 = 3;
  /**
   * Selects 16842766, the first of the 74 values in ids_group133. This group has the most named
   * positions in the class, running from 0 through 73.
   */
  public static final int id_group133_0 = 0;
  public static final int id_group133_52 = 52;
  public static final int id_group30_6 = 6;
  public static final int id_group34_1 = 1;
  public static final int id_group50_6 = 6;
  public static final int id_group75_2 = 2;
  public static final int id_group79_7 = 7;
  public static final int id_group99_4 = 4;
  public static final int id_group117_4 = 4;
  public static final int id_group133_1 = 1;
  public static final int id_group133_53 = 53;
  public static final int id_group21_1 = 1;
  public static final int id_group30_7 = 7;
  public static final int id_group34_2 = 2;
  public static final int id_group50_7 = 7;
  public static final int id_group75_3 = 3;
  /**
   * In ids_group79, position 11 is 2130969952 and position 12 is 2130969953, the last entry.
   */
  public static final int id_group79_11 = 11;
  public static final int id_group117_5 = 5;
  public static final int id_group133_2 = 2;
  public static final int id_group133_54 = 54;
  public static final int id_group21_2 = 2;
  public static final int id_group30_8 = 8;
  public static final int id_group50_8 = 8;
  public static final int id_group75_4 = 4;
  public static final int id_group79_12 = 12;
  /**
   * Selects 2130968617, the first of the 16 values in ids_group100. The positions 0 through 15
   * declared for this group cover every entry.
   */
  public static final int id_group100_0 = 0;
  public static final int id_group117_6 = 6;
  public static final int id_group133_3 = 3;
  public static final int id_group133_55 = 55;
  public static final int id_group21_3 = 3;
  public static final int id_group30_9 = 9;
  public static final int id_group35_0 = 0;
  public static final int id_group50_9 = 9;
  public static final int id_group75_5 = 5;
  public static final int id_group100_1 = 1;
  public static final int id_group117_9 = 9;
  public static final int id_group133_4 = 4;
  public static final int id_group133_56 = 56;
  /**
   * Selects 16842964 from ids_group11. The constants 0 through 8 declared for this group cover all
   * nine of its entries.
   */
  public static final int id_group11_0 = 0;
  public static final int id_group21_4 = 4;
  public static final int id_group30_10 = 10;
  public static final int id_group35_1 = 1;
  public static final int id_group50_10 = 10;
  public static final int id_group75_6 = 6;
  /**
   * Position 0 of ids_group80 is 16843015. That value also opens ids_group38, which shares the
   * values 2130968756 and 2130968766 with ids_group80 at different positions.
   */
  public static final int id_group80_0 = 0;
  public static final int id_group100_2 = 2;
  public static final int id_group117_10 = 10;
  public static final int id_group133_5 = 5;
  public static final int id_group133_57 = 57;
  public static final int id_group11_1 = 1;
  public static final int id_group21_5 = 5;
  public static final int id_group30_11 = 11;
  public static final int id_group35_2 = 2;
  public static final int id_group50_11 = 11;
  public static final int id_group75_7 = 7;
  public static final int id_group80_1 = 1;
  public static final int id_group100_3 = 3;
  public static final int id_group133_6 = 6;
  public static final int id_group133_58 = 58;
  public static final int id_group11_2 = 2;
  public static final int id_group21_6 = 6;
  public static final int id_group30_12 = 12;
  public static final int id_group35_3 = 3;
  public static final int id_group50_12 = 12;
  public static final int id_group75_8 = 8;
  public static final int id_group80_2 = 2;
  public static final int id_group100_4 = 4;
  /**
   * ids_group118 starts 16843039, 16843040, 16843840, so position 2 selects 16843840.
   */
  public static final int id_group118_2 = 2;
  public static final int id_group133_7 = 7;
  public static final int id_group133_59 = 59;
  public static final int id_group11_3 = 3;
  public static final int id_group21_7 = 7;
  public static final int id_group30_13 = 13;
  public static final int id_group35_4 = 4;
  /**
   * In ids_group50, position 15 is 2130969873 and position 16 is 2130970201, the last of its 17
   * entries.
   */
  public static final int id_group50_15 = 15;
  public static final int id_group75_9 = 9;
  public static final int id_group80_3 = 3;
  public static final int id_group100_5 = 5;
  public static final int id_group118_3 = 3;
  public static final int id_group133_8 = 8;
  public static final int id_group133_60 = 60;
  public static final int id_group11_4 = 4;
  public static final int id_group21_8 = 8;
  public static final int id_group30_14 = 14;
  public static final int id_group35_5 = 5;
  public static final int id_group50_16 = 16;
  public static final int id_group75_10 = 10;
  public static final int id_group80_4 = 4;
  public static final int id_group100_6 = 6;
  public static final int id_group118_4 = 4;
  public static final int id_group133_9 = 9;
  public static final int id_group133_61 = 61;
  public static final int id_group11_5 = 5;
  public static final int id_group21_9 = 9;
  public static final int id_group30_15 = 15;
  public static final int id_group35_6 = 6;
  public static final int id_group75_11 = 11;
  public static final int id_group80_6 = 6;
  public static final int id_group100_7 = 7;
  public static final int id_group118_5 = 5;
  public static final int id_group133_10 = 10;
  /**
   * Position 64 of ids_group133 is 2130969932, the first value after 2130969848 at 62 and
   * 2130969856 at 63.
   */
  public static final int id_group133_64 = 64;
  public static final int id_group11_6 = 6;
  public static final int id_group30_16 = 16;
  public static final int id_group35_7 = 7;
  public static final int id_group51_0 = 0;
  public static final int id_group75_12 = 12;
  public static final int id_group80_7 = 7;
  public static final int id_group100_8 = 8;
  public static final int id_group118_6 = 6;
  public static final int id_group133_11 = 11;
  public static final int id_group133_65 = 65;
  public static final int id_group11_7 = 7;
  public static final int id_group30_17 = 17;
  public static final int id_group35_8 = 8;
  public static final int id_group75_13 = 13;
  public static final int id_group80_8 = 8;
  public static final int id_group100_9 = 9;
  public static final int id_group133_12 = 12;
  public static final int id_group133_66 = 66;
  public static final int id_group11_8 = 8;
  /**
   * Selects 16843072 from ids_group23, whose five entries end with 2130969848 and 2130969856.
   */
  public static final int id_group23_0 = 0;
  public static final int id_group30_18 = 18;
  public static final int id_group35_9 = 9;
  /**
   * ids_group52 is {2130969263, 2130969322, 2130969457, 2130970213}, so position 1 selects
   * 2130969322.
   */
  public static final int id_group52_1 = 1;
  public static final int id_group75_14 = 14;
  public static final int id_group80_9 = 9;
  public static final int id_group100_10 = 10;
  public static final int id_group133_13 = 13;
  public static final int id_group133_67 = 67;
  public static final int id_group23_1 = 1;
  public static final int id_group30_19 = 19;
  public static final int id_group35_10 = 10;
  public static final int id_group52_2 = 2;
  public static final int id_group75_15 = 15;
  public static final int id_group80_10 = 10;
  public static final int id_group100_11 = 11;
  public static final int id_group133_14 = 14;
  public static final int id_group133_68 = 68;
  public static final int id_group23_2 = 2;
  public static final int id_group30_20 = 20;
  public static final int id_group35_11 = 11;
  public static final int id_group75_16 = 16;
  public static final int id_group100_12 = 12;
  /**
   * Selects 16843039, the first of the ten entries in ids_group121.
   */
  public static final int id_group121_0 = 0;
  public static final int id_group133_15 = 15;
  public static final int id_group133_69 = 69;
  /**
   * Selects 2130969445 from ids_group13, which holds three consecutive values covered by positions
   * 0 through 2.
   */
  public static final int id_group13_0 = 0;
  public static final int id_group30_21 = 21;
  public static final int id_group35_12 = 12;
  /**
   * ids_group75 has 22 entries. Position 19 is 2130969952, 20 is 2130969953 and 21 is 2130970128.
   */
  public static final int id_group75_19 = 19;
  public static final int id_group100_13 = 13;
  public static final int id_group121_1 = 1;
  public static final int id_group133_16 = 16;
  public static final int id_group133_70 = 70;
  public static final int id_group13_1 = 1;
  /**
   * Selects 16843039, position 0 of ids_group24. ids_group24 is in ascending order, so
   * Arrays.binarySearch(ids_group24, 2130969848) returns 21, which matches id_group24_21.
   */
  public static final int id_group24_0 = 0;
  public static final int id_group30_22 = 22;
  public static final int id_group35_13 = 13;
  public static final int id_group75_20 = 20;
  public static final int id_group100_14 = 14;
  public static final int id_group121_2 = 2;
  public static final int id_group133_17 = 17;
  public static final int id_group133_71 = 71;
  public static final int id_group13_2 = 2;
  public static final int id_group24_1 = 1;
  public static final int id_group30_23 = 23;
  public static final int id_group35_14 = 14;
  /**
   * Selects 16843017, the first of the three entries in ids_group55.
   */
  public static final int id_group55_0 = 0;
  public static final int id_group75_21 = 21;
  /**
   * Selects 2130968766 from ids_group83. The same value is position 5 of ids_group80 and position
   * 2 of ids_group38.
   */
  public static final int id_group83_0 = 0;
  public static final int id_group100_15 = 15;
  public static final int id_group121_3 = 3;
  public static final int id_group133_18 = 18;
  public static final int id_group133_72 = 72;
  public static final int id_group24_2 = 2;
  public static final int id_group30_24 = 24;
  public static final int id_group35_15 = 15;
  public static final int id_group55_1 = 1;
  public static final int id_group83_1 = 1;
  public static final int id_group121_4 = 4;
  public static final int id_group133_19 = 19;
  /**
   * Selects 2130969967, the last of the 74 entries in ids_group133. A constant must be paired with
   * its own group: using this 73 on ids_group24, which has only 24 entries, throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final int id_group133_73 = 73;
  /**
   * Each ids_ field gets its own array when the class is initialized, and the arrays are built in
   * declaration order. final fixes only the reference, so element writes stay possible and are
   * seen by every reader of the field. This first array holds 29 values in ascending order.
   */
  public static final int[] ids_group1 = new int[] { 2130968670, 2130968678, 2130968679, 2130968952, 2130968953, 2130968954, 2130968955, 2130968956, 2130968957, 2130969003, 2130969043, 2130969044, 2130969093, 2130969243, 2130969251, 2130969259, 2130969260, 2130969265, 2130969286, 2130969311, 2130969475, 2130969649, 2130969715, 2130969735, 2130969736, 2130969960, 2130969964, 2130970113, 2130970127 };
  /**
   * The one-element array {16842931}. The same value also leads ids_group44, ids_group69 and
   * ids_group102.
   */
  public static final int[] ids_group2 = new int[] { 16842931 };
  public static final int[] ids_group3 = new int[] { 16843071 };
  /**
   * A zero-length array: a loop over it runs no times, and any index throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final int[] ids_group4 = new int[0];
  public static final int[] ids_group5 = new int[] { 2130968670, 2130968678, 2130968864, 2130969243, 2130969964, 2130970127 };
  public static final int[] ids_group6 = new int[] { 2130969127, 2130969293 };
  public static final int[] ids_group7 = new int[] { 16842994, 2130968759, 2130968762, 2130969463, 2130969464, 2130969644, 2130969877, 2130969896 };
  /**
   * Holds the same six values, in the same order, as ids_group124, but the two are separate
   * arrays. == between them is false, Arrays.equals is true, and a write to one leaves the other
   * unchanged.
   */
  public static final int[] ids_group8 = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
  public static final int[] ids_group9 = new int[] { 16842960, 16843161 };
  public static final int[] ids_group10 = new int[] { 16843161, 16843849, 16843850, 16843851 };
  public static final int[] ids_group11 = new int[] { 16842964, 16843919, 16844096, 2130969093, 2130969128, 2130969452, 2130969453, 2130969454, 2130969950 };
  public static final int[] ids_group12 = new int[] { 2130969941, 2130969942, 2130969946, 2130969947 };
  public static final int[] ids_group13 = new int[] { 2130969445, 2130969446, 2130969447 };
  /**
   * Also zero-length, like ids_group4. Because each field has its own new int[0], ids_group4 ==
   * ids_group14 is false.
   */
  public static final int[] ids_group14 = new int[0];
  public static final int[] ids_group15 = new int[] { 16843033, 2130969928, 2130970110, 2130970111 };
  public static final int[] ids_group16 = new int[] { 16843074, 2130970103, 2130970104, 2130970105 };
  public static final int[] ids_group17 = new int[] { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };
  public static final int[] ids_group18 = new int[] { 16842804, 2130968662, 2130968663, 2130968664, 2130968665, 2130968666, 2130969071, 2130969072, 2130969073, 2130969074, 2130969076, 2130969077, 2130969078, 2130969079, 2130969097, 2130969167, 2130969205, 2130969215, 2130969342, 2130969456, 2130970018, 2130970073 };
  public static final int[] ids_group19 = new int[] { 16842839, 16842926, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968592, 2130968593, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968612, 2130968613, 2130968619, 2130968625, 2130968626, 2130968627, 2130968628, 2130968660, 2130968730, 2130968751, 2130968752, 2130968753, 2130968754, 2130968755, 2130968764, 2130968765, 2130968808, 2130968819, 2130968877, 2130968878, 2130968879, 2130968881, 2130968882, 2130968883, 2130968884, 2130968909, 2130968911, 2130968933, 2130968967, 2130969034, 2130969039, 2130969040, 2130969049, 2130969054, 2130969084, 2130969085, 2130969089, 2130969090, 2130969092, 2130969259, 2130969280, 2130969459, 2130969460, 2130969461, 2130969462, 2130969465, 2130969466, 2130969467, 2130969468, 2130969469, 2130969470, 2130969471, 2130969472, 2130969473, 2130969682, 2130969683, 2130969684, 2130969714, 2130969716, 2130969773, 2130969775, 2130969776, 2130969777, 2130969836, 2130969841, 2130969843, 2130969844, 2130969907, 2130969908, 2130969977, 2130970041, 2130970043, 2130970044, 2130970045, 2130970047, 2130970048, 2130970049, 2130970050, 2130970061, 2130970062, 2130970130, 2130970131, 2130970136, 2130970137, 2130970214, 2130970229, 2130970230, 2130970231, 2130970232, 2130970233, 2130970234, 2130970235, 2130970236, 2130970237, 2130970238 };
  public static final int[] ids_group20 = new int[] { 2130968658, 2130968671, 2130968682, 2130968683, 2130968684, 2130968685, 2130968686, 2130968688, 2130968689, 2130968690, 2130968691, 2130968692, 2130968693, 2130968694, 2130968695, 2130968696, 2130968697, 2130968698, 2130969261, 2130969262, 2130969341, 2130969542, 2130969547, 2130969657, 2130969659, 2130970211, 2130970212 };
  public static final int[] ids_group21 = new int[] { 16843065, 2130969248, 2130969287, 2130969292, 2130969575, 2130969865, 2130969867, 2130970147, 2130970150, 2130970157 };
  public static final int[] ids_group22 = new int[] { 2130968623, 2130968680, 2130969093, 2130969146, 2130969147, 2130969148, 2130969149, 2130969151, 2130969152, 2130969153, 2130969252, 2130969569, 2130969648, 2130969674, 2130969676, 2130969677, 2130969787 };
  public static final int[] ids_group23 = new int[] { 16843072, 2130968942, 2130969305, 2130969848, 2130969856 };
  /**
   * Its 24 values are in ascending order, so each constant's position equals the rank of its
   * value. For example, id_group24_3 selects 2130968680.
   */
  public static final int[] ids_group24 = new int[] { 16843039, 16843040, 16843840, 2130968680, 2130968716, 2130968717, 2130968718, 2130968719, 2130968720, 2130968722, 2130968723, 2130968724, 2130968725, 2130969225, 2130969482, 2130969483, 2130969484, 2130969674, 2130969676, 2130969677, 2130969681, 2130969848, 2130969856, 2130969861 };
  public static final int[] ids_group25 = new int[] { 2130968635 };
  public static final int[] ids_group26 = new int[] { 2130969772, 2130969859 };
  public static final int[] ids_group27 = new int[] { 16843071, 16843072, 2130968779, 2130968780, 2130968781, 2130968785, 2130968786, 2130968789, 2130968958, 2130968959, 2130968961, 2130968962, 2130968964 };
  public static final int[] ids_group28 = new int[] { 2130968791, 2130968792, 2130968793, 2130968794, 2130968795, 2130968796, 2130968797, 2130968798, 2130968799, 2130968800, 2130968801 };
  public static final int[] ids_group29 = new int[] { 16843016, 2130968805, 2130968806, 2130968807 };
  /**
   * 42 values in ascending order, read through the id_group30_ constants.
   */
  public static final int[] ids_group30 = new int[] { 16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968811, 2130968812, 2130968816, 2130968817, 2130968820, 2130968821, 2130968822, 2130968824, 2130968825, 2130968826, 2130968827, 2130968828, 2130968829, 2130968830, 2130968835, 2130968836, 2130968837, 2130968839, 2130968857, 2130968858, 2130968859, 2130968860, 2130968861, 2130968862, 2130968863, 2130969111, 2130969249, 2130969266, 2130969271, 2130969793, 2130969848, 2130969856, 2130969873, 2130970063, 2130970078 };
  public static final int[] ids_group31 = new int[] { 2130968810, 2130968831, 2130968832, 2130968833, 2130969845, 2130969897, 2130969899 };
  public static final int[] ids_group32 = new int[] { 2130969288, 2130969290, 2130969291 };
  public static final int[] ids_group33 = new int[] { 2130968853, 2130968856 };
  public static final int[] ids_group34 = new int[] { 2130968854, 2130969520, 2130969846 };
  /**
   * 24 values, valid positions 0 through 23, with each position reached through an id_group35_
   * constant.
   */
  public static final int[] ids_group35 = new int[] { 2130968868, 2130968869, 2130968870, 2130968965, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969145, 2130969217, 2130969546, 2130969815, 2130969817, 2130969951, 2130970113, 2130970115, 2130970116, 2130970123, 2130970126, 2130970129 };
  public static final int[] ids_group36 = new int[] { 2130969359, 2130969360 };
  public static final int[] ids_group37 = new int[] { 16843173, 16843551, 16844359, 2130968636, 2130969337 };
  public static final int[] ids_group38 = new int[] { 16843015, 2130968756, 2130968766, 2130968767 };
  public static final int[] ids_group39 = new int[] { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968641, 2130968644, 2130968711, 2130968712, 2130968713, 2130968803, 2130968947, 2130968948, 2130969070, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969239, 2130969364, 2130969365, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969411, 2130969412, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969428, 2130969450, 2130969625, 2130969626, 2130969690, 2130969698, 2130969707, 2130969767, 2130969768, 2130969769, 2130970160, 2130970162, 2130970164, 2130970219 };
  public static final int[] ids_group40 = new int[] { 16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968711, 2130968712, 2130968713, 2130968803, 2130968843, 2130968844, 2130968845, 2130968846, 2130968847, 2130968944, 2130968947, 2130968948, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969239, 2130969350, 2130969364, 2130969365, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969411, 2130969412, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969428, 2130969440, 2130969450 };
  public static final int[] ids_group41 = new int[] { 2130968950, 2130969703 };
  /**
   * Its first thirteen values match ids_group39, but here positions 13 and 14 hold 16843189 and
   * 16843190, while ids_group39 has 16843551 at 13. From that point on, an index found for one of
   * these arrays does not carry over to the other.
   */
  public static final int[] ids_group42 = new int[] { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968641, 2130968644, 2130968711, 2130968712, 2130968713, 2130968803, 2130968943, 2130968947, 2130968948, 2130969032, 2130969070, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969239, 2130969364, 2130969365, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969406, 2130969407, 2130969408, 2130969409, 2130969411, 2130969412, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969428, 2130969450, 2130969625, 2130969626, 2130969690, 2130969698, 2130969707, 2130969769, 2130969939, 2130970162, 2130970164 };
  public static final int[] ids_group43 = new int[] { 2130969336, 2130969949 };
  public static final int[] ids_group44 = new int[] { 16842931, 2130969354, 2130969355, 2130969357, 2130969410, 2130969426, 2130969427 };
  public static final int[] ids_group45 = new int[] { 2130968657, 2130968997, 2130968998, 2130968999, 2130969000, 2130969001, 2130969002, 2130969004, 2130969005, 2130969006, 2130969571 };
  public static final int[] ids_group46 = new int[] { 2130968652, 2130968653, 2130968708, 2130968876, 2130969075, 2130969224, 2130969906, 2130970084 };
  public static final int[] ids_group47 = new int[] { 2130969093 };
  public static final int[] ids_group48 = new int[] { 2130968867, 2130969093, 2130969138, 2130969139, 2130969249, 2130969873, 2130969888 };
  public static final int[] ids_group49 = new int[] { 2130968714, 2130968715 };
  public static final int[] ids_group50 = new int[] { 16842766, 2130968680, 2130968681, 2130968729, 2130969093, 2130969111, 2130969154, 2130969159, 2130969249, 2130969264, 2130969544, 2130969733, 2130969793, 2130969848, 2130969856, 2130969873, 2130970201 };
  public static final int[] ids_group51 = new int[] { 2130968714 };
  public static final int[] ids_group52 = new int[] { 2130969263, 2130969322, 2130969457, 2130970213 };
  public static final int[] ids_group53 = new int[] { 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213 };
  public static final int[] ids_group54 = new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969204, 2130969214, 2130969215, 2130969216, 2130970169 };
  public static final int[] ids_group55 = new int[] { 16843017, 16843264, 2130969219 };
  public static final int[] ids_group56 = new int[] { 16842755, 16842960, 16842961 };
  /**
   * 16842961 sits at position 1 here but at position 2 in ids_group56, because ids_group56 has
   * 16842960 between 16842755 and 16842961.
   */
  public static final int[] ids_group57 = new int[] { 16842755, 16842961 };
  public static final int[] ids_group58 = new int[] { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
  public static final int[] ids_group59 = new int[] { 16843173, 16844052 };
  public static final int[] ids_group60 = new int[] { 2130968638, 2130968726, 2130968749, 2130968966, 2130968992, 2130969281, 2130969282, 2130969283, 2130969284, 2130969671, 2130969807, 2130969808, 2130969812, 2130970221 };
  public static final int[] ids_group61 = new int[] { 2130969482, 2130969483, 2130969484, 2130969674, 2130969676, 2130969677, 2130969679, 2130969681 };
  public static final int[] ids_group62 = new int[] { 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968996, 2130969223, 2130969625, 2130969627, 2130970160, 2130970162, 2130970164 };
  public static final int[] ids_group63 = new int[] { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968996, 2130969223, 2130969625, 2130969627, 2130970162, 2130970164, 2130970223, 2130970224, 2130970225, 2130970226, 2130970227 };
  public static final int[] ids_group64 = new int[] { 2130968996, 2130969070, 2130969223, 2130969334, 2130969627, 2130969690, 2130969692, 2130969693, 2130969694, 2130969695, 2130969900, 2130970162 };
  /**
   * Its first 16 values match ids_group63, but the last five start one lower: position 16 is
   * 2130970222 here and 2130970223 in ids_group63.
   */
  public static final int[] ids_group65 = new int[] { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968996, 2130969223, 2130969625, 2130969627, 2130970162, 2130970164, 2130970222, 2130970223, 2130970224, 2130970225, 2130970226 };
  public static final int[] ids_group66 = new int[] { 2130969223, 2130969627, 2130969628, 2130969629, 2130969660, 2130969662, 2130969663, 2130970166, 2130970167, 2130970168, 2130970216, 2130970217, 2130970218 };
  public static final int[] ids_group67 = new int[] { 16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968711, 2130968712, 2130968713, 2130968803, 2130968947, 2130968948, 2130969239, 2130969364, 2130969365, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969411, 2130969412, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969428, 2130969450, 2130969543, 2130969549, 2130969574, 2130969578 };
  public static final int[] ids_group68 = new int[] { 16842927, 16842948, 16843046, 16843047, 16843048, 2130969044, 2130969052, 2130969567, 2130969871 };
  public static final int[] ids_group69 = new int[] { 16842931, 16842996, 16842997, 16843137 };
  public static final int[] ids_group70 = new int[] { 2130969285, 2130969289, 2130970156 };
  public static final int[] ids_group71 = new int[] { 16843436, 16843437 };
  public static final int[] ids_group72 = new int[] { 2130968673, 2130968674, 2130968675, 2130968676, 2130968680 };
  public static final int[] ids_group73 = new int[] { 2130969492, 2130969493, 2130969494, 2130969495, 2130969496, 2130969497 };
  public static final int[] ids_group74 = new int[] { 16843296, 16843916, 2130969083, 2130969892, 2130969893, 2130969894, 2130969895 };
  public static final int[] ids_group75 = new int[] { 16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968680, 2130968681, 2130968976, 2130969093, 2130969265, 2130969267, 2130969268, 2130969269, 2130969272, 2130969273, 2130969793, 2130969848, 2130969856, 2130969952, 2130969953, 2130970128 };
  /**
   * Four entries, covered completely by id_group76_0 through id_group76_3.
   */
  public static final int[] ids_group76 = new int[] { 16842766, 2130968809, 2130969845, 2130969899 };
  public static final int[] ids_group77 = new int[] { 16843277, 2130968680, 2130969017, 2130969018, 2130969019, 2130969020, 2130969655, 2130969774, 2130970244, 2130970245, 2130970246 };
  public static final int[] ids_group78 = new int[] { 16843191, 16843192, 16843193, 16843194, 2130969303, 2130969315, 2130969316, 2130969323, 2130969324, 2130969329 };
  public static final int[] ids_group79 = new int[] { 16843237, 2130968782, 2130968811, 2130968813, 2130968814, 2130968815, 2130968816, 2130969793, 2130969848, 2130969856, 2130969943, 2130969952, 2130969953 };
  /**
   * Eleven entries, ending with 2130970205 at position 10, which id_group80_10 selects.
   */
  public static final int[] ids_group80 = new int[] { 16843015, 2130968756, 2130968758, 2130968760, 2130968761, 2130968766, 2130968802, 2130968818, 2130969116, 2130969123, 2130970205 };
  public static final int[] ids_group81 = new int[] { 2130969944, 2130969945 };
  public static final int[] ids_group82 = new int[] { 2130969045, 2130969050, 2130969051, 2130969053, 2130969343 };
  public static final int[] ids_group83 = new int[] { 2130968766, 2130970205 };
  /**
   * Two entries, read with id_group84_0 and id_group84_1.
   */
  public static final int[] ids_group84 = new int[] { 2130969848, 2130969856 };
  public static final int[] ids_group85 = new int[] { 2130970088, 2130970089, 2130970090, 2130970091, 2130970151, 2130970152, 2130970153 };
  public static final int[] ids_group86 = new int[] { 16843958, 16844159, 2130969456 };
  /**
   * Differs from ids_group86 only at position 0.
   */
  public static final int[] ids_group87 = new int[] { 16842804, 16844159, 2130969456 };
  public static final int[] ids_group88 = new int[] { 2130968680, 2130968855, 2130969335 };
  public static final int[] ids_group89 = new int[] { 2130969476, 2130969478, 2130969648, 2130969961, 2130970114 };
  public static final int[] ids_group90 = new int[] { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
  public static final int[] ids_group91 = new int[] { 16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968594, 2130968614, 2130968616, 2130968637, 2130968951, 2130969272, 2130969273, 2130969658, 2130969866, 2130970139 };
  public static final int[] ids_group92 = new int[] { 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969732, 2130969954 };
  public static final int[] ids_group93 = new int[] { 2130969579, 2130969580, 2130969581, 2130969582, 2130969583, 2130969584 };
  public static final int[] ids_group94 = new int[] { 2130968641, 2130968644, 2130969070, 2130969624, 2130969626, 2130969690, 2130969767, 2130969768, 2130969769, 2130970162 };
  public static final int[] ids_group95 = new int[] { 2130969661, 2130969664 };
  public static final int[] ids_group96 = new int[] { 2130968649, 2130968993, 2130969350, 2130969585, 2130969625, 2130969874 };
  public static final int[] ids_group97 = new int[] { 2130969021, 2130969351 };
  public static final int[] ids_group98 = new int[] { 2130970015, 2130970016, 2130970017 };
  public static final int[] ids_group99 = new int[] { 16843093, 16843097, 16843173, 2130969481, 2130969848 };
  public static final int[] ids_group100 = new int[] { 2130968617, 2130968680, 2130969093, 2130969301, 2130969302, 2130969307, 2130969308, 2130969312, 2130969313, 2130969314, 2130969326, 2130969327, 2130969328, 2130969329, 2130969340, 2130969568 };
  public static final int[] ids_group101 = new int[] { 2130969242, 2130969310, 2130969570, 2130969674, 2130969679, 2130969681, 2130969848, 2130969856 };
  public static final int[] ids_group102 = new int[] { 16842931, 16842964, 16842973, 16843039, 2130968733, 2130969050, 2130969051, 2130969081, 2130969093, 2130969242, 2130969302, 2130969304, 2130969306, 2130969307, 2130969308, 2130969309, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969325, 2130969327, 2130969329, 2130969330, 2130969568, 2130969848, 2130969856, 2130969955, 2130969956, 2130969957, 2130969958, 2130970141 };
  public static final int[] ids_group103 = new int[] { 2130968850, 2130970013 };
  public static final int[] ids_group104 = new int[] { 2130968659, 2130969066, 2130969067, 2130969068, 2130969455, 2130969539, 2130969548, 2130969630, 2130969653, 2130969666, 2130969806, 2130969915, 2130969916, 2130969917, 2130969918, 2130969919, 2130970142, 2130970143, 2130970144 };
  public static final int[] ids_group105 = new int[] { 16843126, 16843465, 2130969670 };
  public static final int[] ids_group106 = new int[] { 2130969940 };
  public static final int[] ids_group107 = new int[] { 16842972, 16843551, 2130969398, 2130969625, 2130970219 };
  /**
   * One entry, read with id_group108_0.
   */
  public static final int[] ids_group108 = new int[] { 2130969520 };
  public static final int[] ids_group109 = new int[] { 2130969576, 2130970210 };
  public static final int[] ids_group110 = new int[] { 2130969673, 2130969680 };
  public static final int[] ids_group111 = new int[] { 16842948, 16842987, 16842993, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969352, 2130969791, 2130969905, 2130969929 };
  public static final int[] ids_group112 = new int[] { 2130969295 };
  public static final int[] ids_group113 = new int[] { 2130968721 };
  public static final int[] ids_group114 = new int[] { 16842804, 16843087, 16843088, 2130968680, 2130969022, 2130969025, 2130969093, 2130969218, 2130969250, 2130969648, 2130969952, 2130969953, 2130970112 };
  public static final int[] ids_group115 = new int[] { 16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968642, 2130968643, 2130968661, 2130968669, 2130968680, 2130968857, 2130968940, 2130969024, 2130969226, 2130969242, 2130969250, 2130969274, 2130969349, 2130969770, 2130969771, 2130969833, 2130969834, 2130969835, 2130969959, 2130969968, 2130970203, 2130970220 };
  public static final int[] ids_group116 = new int[] { 2130968971, 2130968972, 2130968973, 2130968974, 2130968975, 2130968977, 2130968978, 2130968979, 2130968980, 2130968981 };
  public static final int[] ids_group117 = new int[] { 2130968958, 2130968959, 2130968960, 2130968961, 2130968962, 2130968963, 2130968964, 2130969848, 2130969856, 2130969952, 2130969953 };
  public static final int[] ids_group118 = new int[] { 16843039, 16843040, 16843840, 2130968680, 2130968716, 2130968970, 2130969848, 2130969856 };
  public static final int[] ids_group119 = new int[] { 16842766, 16842788, 16843078, 16843486, 16843487, 2130969240, 2130969241, 2130969338, 2130969339, 2130969577, 2130970085, 2130970086, 2130970087, 2130970092, 2130970093, 2130970094, 2130970098, 2130970099, 2130970100, 2130970101, 2130970102, 2130970106, 2130970107, 2130970108, 2130970147, 2130970148, 2130970149, 2130970154, 2130970155, 2130970156 };
  public static final int[] ids_group120 = new int[] { 2130969902, 2130969903, 2130969904 };
  public static final int[] ids_group121 = new int[] { 16843039, 2130968615, 2130968645, 2130968677, 2130968680, 2130968681, 2130969093, 2130969540, 2130969848, 2130969856 };
  public static final int[] ids_group122 = new int[] { 16842930, 16843126, 16843131, 16843362, 2130969715 };
  public static final int[] ids_group123 = new int[] { 16842960, 2130968949 };
  public static final int[] ids_group124 = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
  /**
   * One entry, 16843161, which is also position 1 of ids_group9 and position 0 of ids_group10.
   */
  public static final int[] ids_group125 = new int[] { 16843161 };
  public static final int[] ids_group126 = new int[] { 2130969026 };
  public static final int[] ids_group127 = new int[] { 16843044, 16843045, 16843074, 2130969876, 2130969914, 2130969973, 2130969974, 2130969978, 2130970095, 2130970096, 2130970097, 2130970146, 2130970158, 2130970159 };
  public static final int[] ids_group128 = new int[] { 2130970205 };
  public static final int[] ids_group129 = new int[] { 16842754, 16842994, 16843087 };
  public static final int[] ids_group130 = new int[] { 2130969981, 2130969982, 2130969983, 2130969984, 2130969985, 2130969986, 2130969987, 2130969988, 2130969989, 2130969990, 2130969991, 2130969992, 2130969993, 2130969994, 2130969995, 2130969996, 2130969997, 2130969998, 2130969999, 2130970000, 2130970001, 2130970002, 2130970004, 2130970005, 2130970007, 2130970008, 2130970009 };
  public static final int[] ids_group131 = new int[] { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969205, 2130969215, 2130970018, 2130970073 };
  public static final int[] ids_group132 = new int[] { 2130970068 };
  /**
   * 74 values in ascending order, with valid positions 0 through 73.
   */
  public static final int[] ids_group133 = new int[] { 16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968738, 2130968739, 2130968740, 2130968741, 2130968742, 2130968743, 2130968744, 2130968745, 2130968746, 2130968747, 2130968748, 2130968982, 2130968983, 2130968984, 2130968985, 2130968986, 2130968987, 2130968994, 2130968995, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969124, 2130969125, 2130969129, 2130969244, 2130969245, 2130969246, 2130969247, 2130969255, 2130969256, 2130969257, 2130969258, 2130969685, 2130969686, 2130969687, 2130969688, 2130969689, 2130969700, 2130969701, 2130969702, 2130969729, 2130969730, 2130969731, 2130969848, 2130969856, 2130969932, 2130969933, 2130969934, 2130969935, 2130969936, 2130969937, 2130969938, 2130969965, 2130969966, 2130969967 };
  public static final int[] ids_group134 = new int[] { 16842804, 2130969109, 2130969110 };
  public static final int[] ids_group135 = new int[] { 16842927, 16843072, 2130968757, 2130968865, 2130968866, 2130968952, 2130968953, 2130968954, 2130968955, 2130968956, 2130968957, 2130969475, 2130969477, 2130969541, 2130969568, 2130969646, 2130969647, 2130969715, 2130969960, 2130969962, 2130969963, 2130970113, 2130970117, 2130970118, 2130970119, 2130970120, 2130970121, 2130970122, 2130970124, 2130970125 };
  public static final int[] ids_group136 = new int[] { 16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968680, 2130969872 };
  public static final int[] ids_group137 = new int[] { 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130970160 };
  public static final int[] ids_group138 = new int[] { 16842960, 2130968667, 2130968945, 2130968946, 2130969087, 2130969351, 2130969622, 2130969690, 2130969930, 2130970161, 2130970163 };
  public static final int[] ids_group139 = new int[] { 2130968949, 2130969783, 2130969784, 2130969785, 2130969786 };
  public static final int[] ids_group140 = new int[] { 16842752, 16842970, 2130969675, 2130969678, 2130970083 };
  public static final int[] ids_group141 = new int[] { 16842964, 2130968680, 2130968681 };
  /**
   * One entry, 16842948, the same value as position 0 of ids_group111.
   */
  public static final int[] ids_group142 = new int[] { 16842948 };
  /**
   * The last array declared, so it is the last one built when the class initializes.
   */
  public static final int[] ids_group143 = new int[] { 16842960, 16842994, 16842995 };
}
