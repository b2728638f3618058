/*
 * Holds a fixed set of int arrays in public static final fields and fills every one of them in a
 * single static initializer that runs once, when the class is first initialized. No methods read,
 * copy or combine the arrays, so any use goes through the fields themselves, and each array's
 * length and element order are its whole contract. Some arrays come from literal initializers and
 * others are built slot by slot in a local and then stored, which gives the same result. Many
 * values recur across arrays, yet each field gets its own array instance, so changing one array
 * never changes another.
 */
package app.config;

/**
 * Marked final so no subclass can exist; all state is static, so the fields are read through the
 * class name and an instance would carry no data of its own.
 */
public final class ThemeAttrs {
  /**
   * final fixes only the reference: the elements stay writable, and since every reader gets this
   * same instance, a write to any slot is seen by all code that reads the field afterwards.
   * Declarations follow the same order as the assignments in the static block, so each field's
   * contents sit at the matching position below.
   */
  public static final int[] attrIdsLowerA;
  
  public static final int[] attrIdsLowerB;
  
  public static final int[] attrIdsLowerC;
  
  public static final int[] attrIdsLowerD;
  
  public static final int[] attrIdsLowerE;
  
  public static final int[] attrIdsLowerF;
  
  public static final int[] attrIdsLowerG;
  
  public static final int[] attrIdsLowerH;
  
  public static final int[] attrIdsLowerI;
  
  public static final int[] attrIdsLowerJ;
  
  public static final int[] attrIdsLowerK;
  
  public static final int[] attrIdsLowerL;
  
  public static final int[] attrIdsLowerM;
  
  public static final int[] attrIdsLowerN;
  
  public static final int[] attrIdsLowerO;
  
  public static final int[] attrIdsLowerP;
  
  public static final int[] attrIdsLowerQ;
  
  public static final int[] attrIdsLowerR;
  
  public static final int[] attrIdsLowerS;
  
  public static final int[] attrIdsLowerT;
  
  public static final int[] attrIdsLowerU;
  
  public static final int[] attrIdsLowerV;
  
  public static final int[] attrIdsLowerW;
  
  public static final int[] attrIdsLowerX;
  
  public static final int[] attrIdsLowerY;
  
  public static final int[] attrIdsLowerZ;
  
  public static final int[] attrIdsUpperA;
  
  public static final int[] attrIdsUpperB;
  
  public static final int[] attrIdsUpperC;
  
  public static final int[] attrIdsUpperD;
  
  public static final int[] attrIdsUpperE;
  
  public static final int[] attrIdsUpperF;
  
  public static final int[] attrIdsUpperG;
  
  public static final int[] attrIdsUpperH;
  
  public static final int[] attrIdsUpperI;
  
  public static final int[] attrIdsUpperJ;
  
  public static final int[] attrIdsUpperK;
  
  public static final int[] attrIdsUpperL;
  
  public static final int[] attrIdsUpperM;
  
  public static final int[] attrIdsUpperN;
  
  public static final int[] attrIdsUpperO;
  
  public static final int[] attrIdsUpperP;
  
  public static final int[] attrIdsUpperQ;
  
  public static final int[] attrIdsUpperR;
  
  public static final int[] attrIdsUpperS;
  
  public static final int[] attrIdsUpperT;
  
  public static final int[] attrIdsUpperU;
  
  public static final int[] attrIdsUpperV;
  
  public static final int[] attrIdsUpperW;
  
  public static final int[] attrIdsUpperX;
  
  public static final int[] attrIdsUpperY;
  
  public static final int[] attrIdsUpperZ;
  
  /**
   * No step of the static block reads another field, so the order of the assignments does not
   * affect any value; if an edit ever built one array from another, the source field would have to
   * be assigned earlier in the block, or the read would see null.
   */
  public static final int[] attrIdsLowerA0;
  
  public static final int[] attrIdsLowerB0;
  
  public static final int[] attrIdsLowerC0;
  
  public static final int[] attrIdsLowerD0;
  
  public static final int[] attrIdsLowerE0;
  
  public static final int[] attrIdsLowerF0;
  
  public static final int[] attrIdsLowerG0;
  
  public static final int[] attrIdsLowerH0;
  
  public static final int[] attrIdsLowerI0;
  
  public static final int[] attrIdsLowerJ0;
  
  public static final int[] attrIdsLowerK0;
  
  public static final int[] attrIdsLowerL0;
  
  public static final int[] attrIdsLowerM0;
  
  public static final int[] attrIdsLowerN0;
  
  public static final int[] attrIdsLowerO0;
  
  public static final int[] attrIdsLowerP0;
  
  public static final int[] attrIdsLowerQ0;
  
  public static final int[] attrIdsLowerR0;
  
  public static final int[] attrIdsLowerS0;
  
  public static final int[] attrIdsLowerT0;
  
  public static final int[] attrIdsLowerU0;
  
  public static final int[] attrIdsLowerV0;
  
  public static final int[] attrIdsLowerW0;
  
  public static final int[] attrIdsLowerX0;
  
  public static final int[] attrIdsLowerY0;
  
  public static final int[] attrIdsLowerZ0;
  
  public static final int[] attrIdsUpperA0;
  
  public static final int[] attrIdsUpperB0;
  
  public static final int[] attrIdsUpperC0;
  
  public static final int[] attrIdsUpperD0;
  
  public static final int[] attrIdsUpperE0;
  
  public static final int[] attrIdsUpperF0;
  
  public static final int[] attrIdsUpperG0;
  
  public static final int[] attrIdsUpperH0;
  
  public static final int[] attrIdsUpperI0;
  
  public static final int[] attrIdsUpperJ0;
  
  public static final int[] attrIdsUpperK0;
  
  public static final int[] attrIdsUpperL0;
  
  public static final int[] attrIdsUpperM0;
  
  public static final int[] attrIdsUpperN0;
  
  public static final int[] attrIdsUpperO0;
  
  public static final int[] attrIdsUpperP0;
  
  public static final int[] attrIdsUpperQ0;
  
  public static final int[] attrIdsUpperR0;
  
  public static final int[] attrIdsUpperS0;
  
  public static final int[] attrIdsUpperT0;
  
  public static final int[] attrIdsUpperU0;
  
  public static final int[] attrIdsUpperV0;
  
  public static final int[] attrIdsUpperW0;
  
  public static final int[] attrIdsUpperX0;
  
  public static final int[] attrIdsUpperY0;
  
  public static final int[] attrIdsUpperZ0;
  
  public static final int[] attrIdsLowerA1;
  
  public static final int[] attrIdsLowerB1;
  
  public static final int[] attrIdsLowerC1;
  
  public static final int[] attrIdsLowerD1;
  
  public static final int[] attrIdsLowerE1;
  
  public static final int[] attrIdsLowerF1;
  
  public static final int[] attrIdsLowerG1;
  
  public static final int[] attrIdsLowerH1;
  
  public static final int[] attrIdsLowerI1;
  
  public static final int[] attrIdsLowerJ1;
  
  public static final int[] attrIdsLowerK1;
  
  public static final int[] attrIdsLowerL1;
  
  public static final int[] attrIdsLowerM1;
  
  public static final int[] attrIdsLowerN1;
  
  public static final int[] attrIdsLowerO1;
  
  public static final int[] attrIdsLowerP1;
  
  public static final int[] attrIdsLowerQ1;
  
  public static final int[] attrIdsLowerR1;
  
  public static final int[] attrIdsLowerS1;
  
  public static final int[] attrIdsLowerT1;
  
  public static final int[] attrIdsLowerU1;
  
  public static final int[] attrIdsLowerV1;
  
  public static final int[] attrIdsLowerW1;
  
  public static final int[] attrIdsLowerX1;
  
  public static final int[] attrIdsLowerY1;
  
  public static final int[] attrIdsLowerZ1;
  
  public static final int[] attrIdsUpperA1;
  
  public static final int[] attrIdsUpperB1;
  
  public static final int[] attrIdsUpperC1;
  
  public static final int[] attrIdsUpperD1;
  
  public static final int[] attrIdsUpperE1;
  
  public static final int[] attrIdsUpperF1;
  
  public static final int[] attrIdsUpperG1;
  
  public static final int[] attrIdsUpperH1;
  
  public static final int[] attrIdsUpperI1;
  
  public static final int[] attrIdsUpperJ1;
  
  public static final int[] attrIdsUpperK1;
  
  public static final int[] attrIdsUpperL1;
  
  public static final int[] attrIdsUpperM1;
  
  public static final int[] attrIdsUpperN1;
  
  public static final int[] attrIdsUpperO1;
  
  public static final int[] attrIdsUpperP1;
  
  public static final int[] attrIdsUpperQ1;
  
  public static final int[] attrIdsUpperR1;
  
  public static final int[] attrIdsUpperS1;
  
  public static final int[] attrIdsUpperT1;
  
  public static final int[] attrIdsUpperU1;
  
  public static final int[] attrIdsUpperV1;
  
  public static final int[] attrIdsUpperW1;
  
  public static final int[] attrIdsUpperX1;
  
  public static final int[] attrIdsUpperY1;
  
  public static final int[] attrIdsUpperZ1;
  
  /**
   * Last group of declarations; it ends at LowerV2, and the static block ends with that field's
   * assignment too.
   */
  public static final int[] attrIdsLowerA2;
  
  public static final int[] attrIdsLowerB2;
  
  public static final int[] attrIdsLowerC2;
  
  public static final int[] attrIdsLowerD2;
  
  public static final int[] attrIdsLowerE2;
  
  public static final int[] attrIdsLowerF2;
  
  public static final int[] attrIdsLowerG2;
  
  public static final int[] attrIdsLowerH2;
  
  public static final int[] attrIdsLowerI2;
  
  public static final int[] attrIdsLowerJ2;
  
  public static final int[] attrIdsLowerK2;
  
  public static final int[] attrIdsLowerL2;
  
  public static final int[] attrIdsLowerM2;
  
  public static final int[] attrIdsLowerN2;
  
  public static final int[] attrIdsLowerO2;
  
  public static final int[] attrIdsLowerP2;
  
  public static final int[] attrIdsLowerQ2;
  
  public static final int[] attrIdsLowerR2;
  
  public static final int[] attrIdsLowerS2;
  
  public static final int[] attrIdsLowerT2;
  
  public static final int[] attrIdsLowerU2;
  
  /**
   * A blank static final like this one must be assigned exactly once in the static block; adding a
   * field without an assignment there, or assigning one twice, is a compile error rather than a
   * runtime fault.
   */
  public static final int[] attrIdsLowerV2;
  
  static {
    // The JVM runs this block once, under its class-initialization lock, before any field is
    // handed out, so every thread that reads a field sees the filled array. These 29 values ascend
    // and all lie between 2130968647 and 2130969634; the run 2130968824 to 2130968829 also appears
    // in LowerG2.
    attrIdsLowerA = new int[] { 
        2130968647, 2130968654, 2130968655, 2130968824, 2130968825, 2130968826, 2130968827,
        2130968828, 2130968829, 2130968868, 2130968891, 2130968892, 2130968932, 2130969027, 2130969034, 2130969042,
        2130969043, 2130969046, 2130969058, 2130969089, 2130969207, 2130969285, 2130969361, 2130969371, 2130969372,
        2130969525, 2130969528, 2130969624, 2130969634 };
    // One-element array, so 0 is its only valid index; the same value 16842931 also opens UpperS
    // and UpperC0, each in its own array.
    attrIdsLowerB = new int[] { 16842931 };
    // Built slot by slot: new int[1] starts as {0}, the next line overwrites slot 0, and only then
    // is the finished array stored in the field. The result equals the initializer form new int[]
    // { 16843071 }, and 16843071 is also the first value of UpperC.
    int[] idsLowerC = new int[1];
    idsLowerC[0] = 16843071;
    attrIdsLowerC = idsLowerC;
    // A zero-length array rather than null: reading its length gives 0 and a loop over it runs no
    // times, while any index, even 0, throws ArrayIndexOutOfBoundsException.
    attrIdsLowerD = new int[0];
    // Six slots for six writes at indexes 0 to 5. If the length were raised to 7 without a seventh
    // write, slot 6 would silently stay 0; a write to index 6 with length 6 would throw during
    // class initialization. Five of these values also occur in LowerA; only 2130968786 does not.
    int[] idsLowerE = new int[6];
    idsLowerE[0] = 2130968647;
    idsLowerE[1] = 2130968654;
    idsLowerE[2] = 2130968786;
    idsLowerE[3] = 2130969027;
    idsLowerE[4] = 2130969528;
    idsLowerE[5] = 2130969634;
    attrIdsLowerE = idsLowerE;
    int[] idsLowerF = new int[2];
    idsLowerF[0] = 2130968954;
    idsLowerF[1] = 2130969065;
    attrIdsLowerF = idsLowerF;
    // The first value, 16842755, also heads LowerK0, LowerL0 and LowerF1 and is the only value of
    // UpperW and LowerM0; each of these is a separate array.
    int[] idsLowerG = new int[5];
    idsLowerG[0] = 16842755;
    idsLowerG[1] = 2130968577;
    idsLowerG[2] = 2130968871;
    idsLowerG[3] = 2130968872;
    idsLowerG[4] = 2130969567;
    attrIdsLowerG = idsLowerG;
    // As in the other mixed arrays, the one value below 17 million sits at index 0 and the seven
    // larger values follow in ascending order.
    int[] idsLowerH = new int[8];
    idsLowerH[0] = 16842994;
    idsLowerH[1] = 2130968722;
    idsLowerH[2] = 2130968723;
    idsLowerH[3] = 2130969196;
    idsLowerH[4] = 2130969197;
    idsLowerH[5] = 2130969274;
    idsLowerH[6] = 2130969477;
    idsLowerH[7] = 2130969489;
    attrIdsLowerH = idsLowerH;
    // Holds the same six values in the same order as UpperQ1, but as a separate array: LowerI ==
    // UpperQ1 is false while Arrays.equals on the two is true, and a write into one does not show
    // in the other.
    int[] idsLowerI = new int[6];
    idsLowerI[0] = 16843036;
    idsLowerI[1] = 16843156;
    idsLowerI[2] = 16843157;
    idsLowerI[3] = 16843158;
    idsLowerI[4] = 16843532;
    idsLowerI[5] = 16843533;
    attrIdsLowerI = idsLowerI;
    // 16843161 here is also the first value of LowerK and the only value of UpperR1.
    int[] idsLowerJ = new int[2];
    idsLowerJ[0] = 16842960;
    idsLowerJ[1] = 16843161;
    attrIdsLowerJ = idsLowerJ;
    int[] idsLowerK = new int[4];
    idsLowerK[0] = 16843161;
    idsLowerK[1] = 16843849;
    idsLowerK[2] = 16843850;
    idsLowerK[3] = 16843851;
    attrIdsLowerK = idsLowerK;
    int[] idsLowerL = new int[8];
    idsLowerL[0] = 16842964;
    idsLowerL[1] = 16843919;
    idsLowerL[2] = 16844096;
    idsLowerL[3] = 2130968932;
    idsLowerL[4] = 2130968955;
    idsLowerL[5] = 2130969186;
    idsLowerL[6] = 2130969187;
    idsLowerL[7] = 2130969519;
    attrIdsLowerL = idsLowerL;
    // The values 2130969513 to 2130969517 skip 2130969515, so these four do not form a contiguous
    // range; 2130969515 appears in UpperM0 instead.
    int[] idsLowerM = new int[4];
    idsLowerM[0] = 2130969513;
    idsLowerM[1] = 2130969514;
    idsLowerM[2] = 2130969516;
    idsLowerM[3] = 2130969517;
    attrIdsLowerM = idsLowerM;
    int[] idsLowerN = new int[2];
    idsLowerN[0] = 2130969183;
    idsLowerN[1] = 2130969184;
    attrIdsLowerN = idsLowerN;
    int[] idsLowerO = new int[4];
    idsLowerO[0] = 16843033;
    idsLowerO[1] = 2130969503;
    idsLowerO[2] = 2130969620;
    idsLowerO[3] = 2130969621;
    attrIdsLowerO = idsLowerO;
    int[] idsLowerP = new int[4];
    idsLowerP[0] = 16843074;
    idsLowerP[1] = 2130969615;
    idsLowerP[2] = 2130969616;
    idsLowerP[3] = 2130969617;
    attrIdsLowerP = idsLowerP;
    // All seven values here are below 17 million. 16842804 at index 0 also begins LowerR, UpperD,
    // UpperR0, LowerF2 and LowerH2.
    int[] idsLowerQ = new int[7];
    idsLowerQ[0] = 16842804;
    idsLowerQ[1] = 16843117;
    idsLowerQ[2] = 16843118;
    idsLowerQ[3] = 16843119;
    idsLowerQ[4] = 16843120;
    idsLowerQ[5] = 16843666;
    idsLowerQ[6] = 16843667;
    attrIdsLowerQ = idsLowerQ;
    // The longest array filled slot by slot, 21 entries, so the last write goes to index 20 and
    // the length must change together with any added or removed write. Its last four values,
    // 2130969007, 2130969015, 2130969571 and 2130969599, are also the last four of LowerB2.
    int[] idsLowerR = new int[21];
    idsLowerR[0] = 16842804;
    idsLowerR[1] = 2130968640;
    idsLowerR[2] = 2130968641;
    idsLowerR[3] = 2130968642;
    idsLowerR[4] = 2130968643;
    idsLowerR[5] = 2130968644;
    idsLowerR[6] = 2130968907;
    idsLowerR[7] = 2130968910;
    idsLowerR[8] = 2130968911;
    idsLowerR[9] = 2130968914;
    idsLowerR[10] = 2130968918;
    idsLowerR[11] = 2130968919;
    idsLowerR[12] = 2130968920;
    idsLowerR[13] = 2130968921;
    idsLowerR[14] = 2130968980;
    idsLowerR[15] = 2130969007;
    idsLowerR[16] = 2130969015;
    idsLowerR[17] = 2130969118;
    idsLowerR[18] = 2130969189;
    idsLowerR[19] = 2130969571;
    idsLowerR[20] = 2130969599;
    attrIdsLowerR = idsLowerR;
    // With an initializer the length comes from the number of literals, so adding or removing a
    // value changes the length without a separate count to update; the line breaks inside the
    // braces carry no meaning. Two values below 17 million, 16842839 and 16842926, come first.
    attrIdsLowerS = new int[] { 
        16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582,
        2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592,
        2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601,
        2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968612, 2130968621,
        2130968622, 2130968623, 2130968624, 2130968639, 2130968694, 2130968715, 2130968716, 2130968717, 2130968718,
        2130968719, 2130968724, 2130968725, 2130968739, 2130968748, 2130968794, 2130968795, 2130968796, 2130968797,
        2130968798, 2130968799, 2130968800, 2130968807, 2130968808, 2130968814, 2130968839, 2130968886, 2130968887,
        2130968888, 2130968893, 2130968895, 2130968926, 2130968927, 2130968929, 2130968930, 2130968931, 2130969042,
        2130969055, 2130969192, 2130969193, 2130969194, 2130969195, 2130969198, 2130969199, 2130969200, 2130969201,
        2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969312, 2130969313, 2130969314, 2130969360,
        2130969362, 2130969427, 2130969429, 2130969430, 2130969431, 2130969459, 2130969460, 2130969461, 2130969462,
        2130969500, 2130969501, 2130969536, 2130969582, 2130969584, 2130969585, 2130969586, 2130969588, 2130969589,
        2130969590, 2130969591, 2130969594, 2130969595, 2130969674, 2130969675, 2130969676, 2130969677, 2130969728,
        2130969746, 2130969747, 2130969748, 2130969749, 2130969750, 2130969751, 2130969752, 2130969753, 2130969754,
        2130969755 };
    // The single value 2130969438 also appears inside LowerQ1 and UpperU1.
    int[] idsLowerT = new int[1];
    idsLowerT[0] = 2130969438;
    attrIdsLowerT = idsLowerT;
    attrIdsLowerU = new int[] { 
        2130968648, 2130968658, 2130968660, 2130969044, 2130969240, 2130969290, 2130969727 };
    // Twelve consecutive values, 2130968661 through 2130968672, with no gaps, so for this array
    // element minus 2130968661 equals the index; for example index 11 holds 2130968672. Most other
    // arrays have no such pattern.
    attrIdsLowerV = new int[] { 
        2130968661, 2130968662, 2130968663, 2130968664, 2130968665, 2130968666, 2130968667,
        2130968668, 2130968669, 2130968670, 2130968671, 2130968672 };
    int[] idsLowerW = new int[9];
    idsLowerW[0] = 16843065;
    idsLowerW[1] = 2130969032;
    idsLowerW[2] = 2130969059;
    idsLowerW[3] = 2130969254;
    idsLowerW[4] = 2130969470;
    idsLowerW[5] = 2130969472;
    idsLowerW[6] = 2130969685;
    idsLowerW[7] = 2130969688;
    idsLowerW[8] = 2130969690;
    attrIdsLowerW = idsLowerW;
    // LowerX and LowerY both begin with 2130968656 and 2130968932, and LowerX's last three values,
    // 2130969304, 2130969306 and 2130969307, make up LowerR0 exactly.
    attrIdsLowerX = new int[] { 
        2130968656, 2130968932, 2130968966, 2130968967, 2130968968, 2130968969, 2130968970,
        2130969035, 2130969304, 2130969306, 2130969307 };
    attrIdsLowerY = new int[] { 
        2130968656, 2130968932, 2130969081, 2130969084, 2130969086, 2130969087, 2130969090,
        2130969102, 2130969103, 2130969104, 2130969117, 2130969250 };
    attrIdsLowerZ = new int[] { 
        16843840, 2130968656, 2130968684, 2130968685, 2130968686, 2130968687, 2130968688,
        2130968690, 2130968691, 2130968692, 2130969021, 2130969465, 2130969468 };
    attrIdsUpperA = new int[] { 2130968625 };
    attrIdsUpperB = new int[] { 2130968729, 2130968981, 2130969185, 2130969330, 2130969448 };
    attrIdsUpperC = new int[] { 
        16843071, 16843072, 2130968730, 2130968731, 2130968732, 2130968734, 2130968735,
        2130968736, 2130968830, 2130968831, 2130968833, 2130968834, 2130968836 };
    // Seven values below 17 million lead, then ascending larger ones. The pair 2130969465 and
    // 2130969468 near the end recurs in LowerZ, LowerD0, UpperI0, UpperM0, LowerL1, UpperI1 and
    // LowerE2, and is the whole of UpperP0.
    attrIdsUpperD = new int[] { 
        16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968742,
        2130968743, 2130968746, 2130968747, 2130968749, 2130968750, 2130968751, 2130968753, 2130968754, 2130968755,
        2130968756, 2130968757, 2130968758, 2130968759, 2130968764, 2130968765, 2130968766, 2130968768, 2130968779,
        2130968780, 2130968781, 2130968782, 2130968783, 2130968784, 2130968785, 2130968944, 2130969033, 2130969047,
        2130969051, 2130969443, 2130969465, 2130969468, 2130969474, 2130969596, 2130969600 };
    attrIdsUpperE = new int[] { 
        2130968741, 2130968760, 2130968761, 2130968762, 2130969463, 2130969490, 2130969491 };
    attrIdsUpperF = new int[] { 2130969060, 2130969063, 2130969064 };
    attrIdsUpperG = new int[] { 2130968775, 2130968778 };
    attrIdsUpperH = new int[] { 2130968776, 2130969232, 2130969464 };
    attrIdsUpperI = new int[] { 
        2130968790, 2130968791, 2130968837, 2130968957, 2130968958, 2130968959, 2130968960,
        2130968961, 2130968962, 2130968963, 2130969244, 2130969449, 2130969451, 2130969520, 2130969624, 2130969625,
        2130969673 };
    attrIdsUpperJ = new int[] { 2130969127, 2130969128 };
    attrIdsUpperK = new int[] { 16843173, 16843551, 2130968626 };
    // Covers 2130969638 to 2130969670 except 2130969659, giving 32 values; UpperL1 contains
    // 2130969659 but lacks 2130969641 to 2130969648, so the two arrays overlap without either
    // containing the other.
    attrIdsUpperL = new int[] { 
        2130969638, 2130969639, 2130969640, 2130969641, 2130969642, 2130969643, 2130969644,
        2130969645, 2130969646, 2130969647, 2130969648, 2130969649, 2130969650, 2130969651, 2130969652, 2130969653,
        2130969654, 2130969655, 2130969656, 2130969657, 2130969658, 2130969660, 2130969661, 2130969662, 2130969663,
        2130969664, 2130969665, 2130969666, 2130969667, 2130969668, 2130969669, 2130969670 };
    attrIdsUpperM = new int[] { 16843015, 2130968720, 2130968726, 2130968727 };
    // The long runs 2130968984 to 2130969002 and 2130969129 to 2130969179 each leave out one
    // value, 2130968997 and 2130969171; the same two gaps recur in UpperO and UpperQ, and
    // 2130969171 appears in UpperS instead.
    attrIdsUpperN = new int[] { 
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001,
        16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555,
        16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968629,
        2130968679, 2130968680, 2130968681, 2130968738, 2130968819, 2130968820, 2130968906, 2130968984, 2130968985,
        2130968986, 2130968987, 2130968988, 2130968989, 2130968990, 2130968991, 2130968992, 2130968993, 2130968994,
        2130968995, 2130968996, 2130968998, 2130968999, 2130969000, 2130969001, 2130969002, 2130969129, 2130969130,
        2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139,
        2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148,
        2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157,
        2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166,
        2130969167, 2130969168, 2130969169, 2130969170, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176,
        2130969177, 2130969178, 2130969179, 2130969268, 2130969269, 2130969320, 2130969331, 2130969694, 2130969696,
        2130969731 };
    // Shares most of its values with UpperN, but adds lower values such as 16842965 to 16842969
    // and 16843699, and ends with 2130969182 rather than 2130969731.
    attrIdsUpperO = new int[] { 
        16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039,
        16843040, 16843071, 16843072, 16843699, 16843700, 16843840, 2130968679, 2130968680, 2130968681, 2130968738,
        2130968816, 2130968819, 2130968820, 2130968984, 2130968985, 2130968986, 2130968987, 2130968988, 2130968989,
        2130968990, 2130968991, 2130968992, 2130968993, 2130968994, 2130968995, 2130968996, 2130968998, 2130968999,
        2130969000, 2130969001, 2130969002, 2130969121, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133,
        2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142,
        2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151,
        2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160,
        2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169,
        2130969170, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179,
        2130969182 };
    attrIdsUpperP = new int[] { 2130968822, 2130969338 };
    // Equals UpperN with 16843189, 16843190 and 2130968884 added in sorted position and the final
    // 2130969731 dropped, so the two arrays have different lengths and an element at a given index
    // can differ; keeping them in step takes edits to both.
    attrIdsUpperQ = new int[] { 
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001,
        16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553,
        16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770,
        16843840, 2130968629, 2130968679, 2130968680, 2130968681, 2130968738, 2130968819, 2130968820, 2130968884,
        2130968906, 2130968984, 2130968985, 2130968986, 2130968987, 2130968988, 2130968989, 2130968990, 2130968991,
        2130968992, 2130968993, 2130968994, 2130968995, 2130968996, 2130968998, 2130968999, 2130969000, 2130969001,
        2130969002, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136,
        2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145,
        2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154,
        2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163,
        2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969172, 2130969173,
        2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969268, 2130969269, 2130969320,
        2130969331, 2130969694, 2130969696 };
    attrIdsUpperR = new int[] { 2130969114, 2130969518 };
    attrIdsUpperS = new int[] { 
        16842931, 2130969124, 2130969125, 2130969126, 2130969171, 2130969180, 2130969181 };
    attrIdsUpperT = new int[] { 
        2130968638, 2130968862, 2130968863, 2130968864, 2130968865, 2130968866, 2130968867,
        2130968869, 2130968870 };
    attrIdsUpperU = new int[] { 
        2130968889, 2130969067, 2130969247, 2130969299, 2130969300, 2130969370, 2130969374,
        2130969375, 2130969376 };
    attrIdsUpperV = new int[] { 
        2130968613, 2130968614, 2130968678, 2130968714, 2130969343, 2130969344, 2130969452,
        2130969453, 2130969454, 2130969455, 2130969456, 2130969683, 2130969718 };
    // Same single value as LowerM0, 16842755, but a distinct array object.
    attrIdsUpperW = new int[] { 16842755 };
    attrIdsUpperX = new int[] { 
        2130968636, 2130968637, 2130968675, 2130968793, 2130968917, 2130969020, 2130969498,
        2130969603 };
    // Its only value, 2130968932, recurs in LowerA, LowerL, LowerX, LowerY, LowerB0, LowerD0,
    // UpperI0, LowerL1 and UpperN1; each is a separate copy, so changing it in one array leaves
    // the others as they are.
    attrIdsUpperY = new int[] { 2130968932 };
    attrIdsUpperZ = new int[] { 2130969241 };
    attrIdsLowerA0 = new int[] { 2130968935 };
    int[] idsLowerB0 = new int[6];
    idsLowerB0[0] = 2130968789;
    idsLowerB0[1] = 2130968932;
    idsLowerB0[2] = 2130968964;
    idsLowerB0[3] = 2130969033;
    idsLowerB0[4] = 2130969474;
    idsLowerB0[5] = 2130969487;
    attrIdsLowerB0 = idsLowerB0;
    attrIdsLowerC0 = new int[] { 2130968682, 2130968683 };
    attrIdsLowerD0 = new int[] { 
        16842766, 2130968656, 2130968657, 2130968693, 2130968932, 2130968944, 2130968971,
        2130968972, 2130969033, 2130969045, 2130969243, 2130969367, 2130969443, 2130969465, 2130969468, 2130969474,
        2130969720 };
    attrIdsLowerE0 = new int[] { 2130968682 };
    attrIdsLowerF0 = new int[] { 2130969098, 2130969190 };
    attrIdsLowerG0 = new int[] { 2130969003, 2130969004, 2130969005 };
    attrIdsLowerH0 = new int[] { 
        2130969008, 2130969009, 2130969010, 2130969011, 2130969012, 2130969013 };
    // Ten slots: five values below 17 million at indexes 0 to 4, then five larger ones at 5 to 9.
    int[] idsLowerI0 = new int[10];
    idsLowerI0[0] = 16844082;
    idsLowerI0[1] = 16844083;
    idsLowerI0[2] = 16844095;
    idsLowerI0[3] = 16844143;
    idsLowerI0[4] = 16844144;
    idsLowerI0[5] = 2130969006;
    idsLowerI0[6] = 2130969014;
    idsLowerI0[7] = 2130969015;
    idsLowerI0[8] = 2130969016;
    idsLowerI0[9] = 2130969701;
    attrIdsLowerI0 = idsLowerI0;
    attrIdsLowerJ0 = new int[] { 16843017, 16843264, 2130969017 };
    // LowerK0, LowerL0 and LowerM0 shrink step by step: {16842755, 16842960, 16842961}, then
    // without 16842960, then without 16842961 as well. They are three independent arrays, not
    // views of one.
    attrIdsLowerK0 = new int[] { 16842755, 16842960, 16842961 };
    attrIdsLowerL0 = new int[] { 16842755, 16842961 };
    attrIdsLowerM0 = new int[] { 16842755 };
    // Twelve slots, all holding values below 17 million in ascending order.
    int[] idsLowerN0 = new int[12];
    idsLowerN0[0] = 16843165;
    idsLowerN0[1] = 16843166;
    idsLowerN0[2] = 16843169;
    idsLowerN0[3] = 16843170;
    idsLowerN0[4] = 16843171;
    idsLowerN0[5] = 16843172;
    idsLowerN0[6] = 16843265;
    idsLowerN0[7] = 16843275;
    idsLowerN0[8] = 16844048;
    idsLowerN0[9] = 16844049;
    idsLowerN0[10] = 16844050;
    idsLowerN0[11] = 16844051;
    attrIdsLowerN0 = idsLowerN0;
    int[] idsLowerO0 = new int[2];
    idsLowerO0[0] = 16843173;
    idsLowerO0[1] = 16844052;
    attrIdsLowerO0 = idsLowerO0;
    attrIdsLowerP0 = new int[] { 
        2130968628, 2130968713, 2130968838, 2130968859, 2130969302, 2130969445, 2130969446, 2130969447, 2130969733 };
    attrIdsLowerQ0 = new int[] { 
        2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110 };
    attrIdsLowerR0 = new int[] { 2130969304, 2130969306, 2130969307 };
    // Eighteen slots; the first ten hold the consecutive values 16843551 to 16843560. LowerI2
    // repeats the first twelve entries here except 16843551.
    int[] idsLowerS0 = new int[18];
    idsLowerS0[0] = 16843551;
    idsLowerS0[1] = 16843552;
    idsLowerS0[2] = 16843553;
    idsLowerS0[3] = 16843554;
    idsLowerS0[4] = 16843555;
    idsLowerS0[5] = 16843556;
    idsLowerS0[6] = 16843557;
    idsLowerS0[7] = 16843558;
    idsLowerS0[8] = 16843559;
    idsLowerS0[9] = 16843560;
    idsLowerS0[10] = 16843770;
    idsLowerS0[11] = 16843840;
    idsLowerS0[12] = 2130968861;
    idsLowerS0[13] = 2130969018;
    idsLowerS0[14] = 2130969268;
    idsLowerS0[15] = 2130969270;
    idsLowerS0[16] = 2130969694;
    idsLowerS0[17] = 2130969696;
    attrIdsLowerS0 = idsLowerS0;
    // Shares its first sixteen values with LowerY0, after dropping 16843552 and 16843553 from the
    // start of LowerS0; the two then end differently, this one with 2130969735 to 2130969738 and
    // LowerY0 with 2130969734 to 2130969737.
    attrIdsLowerT0 = new int[] { 
        16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
        16843770, 16843840, 2130968861, 2130969018, 2130969268, 2130969270, 2130969694, 2130969696, 2130969735,
        2130969736, 2130969737, 2130969738 };
    // Together with LowerD these are four empty arrays; each new int[0] is a distinct object, so
    // they are unequal under == though Arrays.equals treats them as equal.
    attrIdsLowerU0 = new int[0];
    attrIdsLowerV0 = new int[0];
    attrIdsLowerW0 = new int[0];
    // Its values 2130968861, 2130969018, 2130969270 and 2130969694 also occur in LowerS0, LowerT0
    // and LowerY0.
    attrIdsLowerX0 = new int[] { 
        2130968861, 2130968906, 2130969018, 2130969112, 2130969270, 2130969320, 2130969325, 2130969326, 2130969327, 2130969328, 2130969492, 2130969694 };
    attrIdsLowerY0 = new int[] { 
        16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
        16843770, 16843840, 2130968861, 2130969018, 2130969268, 2130969270, 2130969694, 2130969696, 2130969734,
        2130969735, 2130969736, 2130969737 };
    attrIdsLowerZ0 = new int[] { 
        2130969018, 2130969270, 2130969271, 2130969272, 2130969293, 2130969295, 2130969296,
        2130969698, 2130969699, 2130969700 };
    // Like UpperN it skips 2130969171 in the run from 2130969129 to 2130969179, and it also skips
    // 2130969160, so indexes after that point are one lower than a gapless count from 2130969129
    // would give.
    attrIdsUpperA0 = new int[] { 
        16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701,
        16843702, 2130968679, 2130968680, 2130968681, 2130968738, 2130968819, 2130968820, 2130969129, 2130969130,
        2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139,
        2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148,
        2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157,
        2130969158, 2130969159, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167,
        2130969168, 2130969169, 2130969170, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177,
        2130969178, 2130969179, 2130969242, 2130969246, 2130969253, 2130969257 };
    attrIdsUpperB0 = new int[] { 
        16842927, 16842948, 16843046, 16843047, 16843048, 2130968892, 2130968894,
        2130969249, 2130969473 };
    attrIdsUpperC0 = new int[] { 16842931, 16842996, 16842997, 16843137 };
    attrIdsUpperD0 = new int[] { 2130969057, 2130969061 };
    attrIdsUpperE0 = new int[] { 16843436, 16843437 };
    attrIdsUpperF0 = new int[] { 2130968649, 2130968650, 2130968651, 2130968652 };
    attrIdsUpperG0 = new int[] { 2130969209, 2130969210, 2130969211, 2130969212, 2130969213 };
    attrIdsUpperH0 = new int[] { 16843296 };
    attrIdsUpperI0 = new int[] { 
        16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968656, 2130968657,
        2130968847, 2130968932, 2130969046, 2130969048, 2130969049, 2130969050, 2130969052, 2130969053, 2130969443,
        2130969465, 2130969468, 2130969521, 2130969522 };
    attrIdsUpperJ0 = new int[] { 2130968740, 2130969463, 2130969491 };
    // Ends with 2130969758, which is still below Integer.MAX_VALUE of 2147483647 by 16513889, so
    // it compiles as an int literal; a value above that limit would not.
    attrIdsUpperK0 = new int[] { 
        16843277, 2130968873, 2130968874, 2130968875, 2130968876, 2130969288, 2130969428,
        2130969756, 2130969757, 2130969758 };
    attrIdsUpperL0 = new int[] { 
        16843191, 16843192, 16843193, 16843194, 2130969082, 2130969091, 2130969092,
        2130969099, 2130969100, 2130969104 };
    attrIdsUpperM0 = new int[] { 
        16843237, 2130968733, 2130968742, 2130968744, 2130968745, 2130968746, 2130969443,
        2130969465, 2130969468, 2130969515, 2130969521, 2130969522 };
    // UpperN0 and UpperO0 hold identical contents, {2130968726, 2130969721}, yet are separate
    // arrays; 2130969721 is also the only value of UpperX1.
    attrIdsUpperN0 = new int[] { 2130968726, 2130969721 };
    attrIdsUpperO0 = new int[] { 2130968726, 2130969721 };
    attrIdsUpperP0 = new int[] { 2130969465, 2130969468 };
    // UpperQ0 and UpperR0 differ only at index 0, 16843958 against 16842804; indexes 1 and 2
    // match.
    attrIdsUpperQ0 = new int[] { 16843958, 16844159, 2130969189 };
    attrIdsUpperR0 = new int[] { 16842804, 16844159, 2130969189 };
    attrIdsUpperS0 = new int[] { 2130968777, 2130969113 };
    attrIdsUpperT0 = new int[] { 2130969284 };
    // UpperV0 repeats five of these six values, all except 16843232.
    attrIdsUpperU0 = new int[] { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
    attrIdsUpperV0 = new int[] { 
        16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233,
        16843234, 16843235, 16843236, 16843237, 16843375, 2130968591, 2130968609, 2130968611, 2130968627,
        2130968823, 2130969052, 2130969053, 2130969292, 2130969471, 2130969679 };
    attrIdsUpperW0 = new int[] { 
        16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969366,
        2130969523 };
    attrIdsUpperX0 = new int[] { 
        2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263 };
    attrIdsUpperY0 = new int[] { 
        2130968629, 2130968906, 2130969267, 2130969269, 2130969320, 2130969694 };
    attrIdsUpperZ0 = new int[] { 2130969294, 2130969297 };
    attrIdsLowerA1 = new int[] { 
        2130968633, 2130968860, 2130969121, 2130969265, 2130969268, 2130969475 };
    attrIdsLowerB1 = new int[] { 2130968877, 2130969122 };
    attrIdsLowerC1 = new int[] { 2130969568, 2130969569, 2130969570 };
    attrIdsLowerD1 = new int[] { 
        2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280 };
    attrIdsLowerE1 = new int[] { 
        16842960, 2130968885, 2130968945, 2130968953, 2130969119, 2130969355, 2130969356,
        2130969357, 2130969358 };
    attrIdsLowerF1 = new int[] { 16842755, 16843245, 2130968635, 2130969289 };
    attrIdsLowerG1 = new int[] { 16844014, 2130968577, 2130969251, 2130969719 };
    attrIdsLowerH1 = new int[] { 2130969506 };
    attrIdsLowerI1 = new int[] { 2130969281 };
    attrIdsLowerJ1 = new int[] { 2130968878 };
    attrIdsLowerK1 = new int[] { 2130969023 };
    attrIdsLowerL1 = new int[] { 
        16842964, 16842973, 16843039, 2130968932, 2130969026, 2130969081, 2130969083,
        2130969085, 2130969086, 2130969087, 2130969088, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095,
        2130969096, 2130969097, 2130969101, 2130969104, 2130969250, 2130969465, 2130969468 };
    attrIdsLowerM1 = new int[] { 16842753, 16842960 };
    attrIdsLowerN1 = new int[] { 2130968772, 2130969566 };
    attrIdsLowerO1 = new int[] { 
        2130968902, 2130968904, 2130968905, 2130969188, 2130969237, 2130969245, 2130969273,
        2130969287, 2130969298, 2130969680, 2130969681, 2130969682 };
    // Contains every value of UpperV; UpperT1 holds all of this array plus 2130968631, 2130969484
    // and 2130969486, so the three arrays nest but are maintained separately.
    attrIdsLowerP1 = new int[] { 
        2130968613, 2130968614, 2130968678, 2130968714, 2130968840, 2130968978, 2130969343,
        2130969344, 2130969437, 2130969440, 2130969452, 2130969453, 2130969454, 2130969455, 2130969456, 2130969479,
        2130969480, 2130969481, 2130969482, 2130969483, 2130969485, 2130969619, 2130969683, 2130969718 };
    // UpperU1 holds all of this array plus the same three extra values, 2130968631, 2130969484 and
    // 2130969486, that UpperT1 adds to LowerP1.
    attrIdsLowerQ1 = new int[] { 
        2130968613, 2130968614, 2130968646, 2130968678, 2130968714, 2130968840, 2130968881,
        2130968978, 2130969036, 2130969037, 2130969111, 2130969343, 2130969344, 2130969345, 2130969437, 2130969438,
        2130969440, 2130969452, 2130969453, 2130969454, 2130969455, 2130969456, 2130969478, 2130969483, 2130969485,
        2130969488, 2130969533, 2130969619, 2130969683, 2130969718, 2130969722, 2130969723, 2130969724 };
    attrIdsLowerR1 = new int[] { 16843126, 16843465, 2130969301 };
    attrIdsLowerS1 = new int[] { 2130969512 };
    attrIdsLowerT1 = new int[] { 2130969056, 2130969448 };
    attrIdsLowerU1 = new int[] { 
        2130968674, 2130968676, 2130968677, 2130968769, 2130968979, 2130969373, 2130969441,
        2130969442, 2130969499 };
    attrIdsLowerV1 = new int[] { 16842972, 16843551, 2130969160, 2130969268, 2130969731 };
    // Thirty-four consecutive values, 2130969391 through 2130969424, so the last index is 33 and
    // element minus 2130969391 equals the index.
    attrIdsLowerW1 = new int[] { 
        2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397,
        2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406,
        2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969415,
        2130969416, 2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969423, 2130969424 };
    attrIdsLowerX1 = new int[] { 2130969232 };
    attrIdsLowerY1 = new int[] { 2130969255, 2130969725 };
    attrIdsLowerZ1 = new int[] { 2130969303, 2130969309 };
    attrIdsUpperA1 = new int[] { 
        16842948, 16842987, 16842993, 2130968973, 2130968974, 2130968975, 2130968976,
        2130968977, 2130969123, 2130969439, 2130969497, 2130969504 };
    attrIdsUpperB1 = new int[] { 2130969019, 2130969332, 2130969333, 2130969444, 2130969671 };
    attrIdsUpperC1 = new int[] { 2130968890 };
    attrIdsUpperD1 = new int[] { 2130969066 };
    attrIdsUpperE1 = new int[] { 2130968689 };
    attrIdsUpperF1 = new int[] { 
        16842970, 16843039, 16843296, 16843364, 2130968779, 2130968815, 2130968879,
        2130969022, 2130969054, 2130969120, 2130969425, 2130969426, 2130969457, 2130969458, 2130969524, 2130969532,
        2130969732 };
    attrIdsUpperG1 = new int[] { 
        2130969635, 2130969636, 2130969637, 2130969638, 2130969639, 2130969640, 2130969646,
        2130969647, 2130969648, 2130969649, 2130969650, 2130969652, 2130969653, 2130969654, 2130969655, 2130969656,
        2130969660, 2130969661, 2130969662, 2130969663, 2130969664, 2130969665, 2130969666, 2130969667 };
    attrIdsUpperH1 = new int[] { 
        2130968842, 2130968843, 2130968844, 2130968845, 2130968846, 2130968848, 2130968849,
        2130968850, 2130968851, 2130968852 };
    attrIdsUpperI1 = new int[] { 
        2130968830, 2130968831, 2130968832, 2130968833, 2130968834, 2130968835, 2130968836,
        2130969465, 2130969468, 2130969521, 2130969522 };
    attrIdsUpperJ1 = new int[] { 2130968771, 2130969322, 2130969323, 2130969324, 2130969726 };
    attrIdsUpperK1 = new int[] { 
        16842766, 16842788, 16843078, 16843486, 16843487, 2130969024, 2130969025,
        2130969115, 2130969116, 2130969604, 2130969605, 2130969606, 2130969607, 2130969608, 2130969612, 2130969613,
        2130969614, 2130969618, 2130969685, 2130969686, 2130969687, 2130969689 };
    // Twenty-five values: 2130969638 to 2130969640, then 2130969649 to 2130969670 without a gap,
    // including the 2130969659 that UpperL lacks.
    attrIdsUpperL1 = new int[] { 
        2130969638, 2130969639, 2130969640, 2130969649, 2130969650, 2130969651, 2130969652,
        2130969653, 2130969654, 2130969655, 2130969656, 2130969657, 2130969658, 2130969659, 2130969660, 2130969661,
        2130969662, 2130969663, 2130969664, 2130969665, 2130969666, 2130969667, 2130969668, 2130969669, 2130969670 };
    attrIdsUpperM1 = new int[] { 2130969494, 2130969495, 2130969496 };
    attrIdsUpperN1 = new int[] { 
        16843039, 2130968610, 2130968630, 2130968653, 2130968656, 2130968657, 2130968932,
        2130969238 };
    attrIdsUpperO1 = new int[] { 16842930, 16843126, 16843131, 16843362, 2130969361 };
    attrIdsUpperP1 = new int[] { 16842960, 2130968821 };
    attrIdsUpperQ1 = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
    attrIdsUpperR1 = new int[] { 16843161 };
    attrIdsUpperS1 = new int[] { 2130968880 };
    attrIdsUpperT1 = new int[] { 
        2130968613, 2130968614, 2130968631, 2130968678, 2130968714, 2130968840, 2130968978,
        2130969343, 2130969344, 2130969437, 2130969440, 2130969452, 2130969453, 2130969454, 2130969455, 2130969456,
        2130969479, 2130969480, 2130969481, 2130969482, 2130969483, 2130969484, 2130969485, 2130969486, 2130969619,
        2130969683, 2130969718 };
    attrIdsUpperU1 = new int[] { 
        2130968613, 2130968614, 2130968631, 2130968646, 2130968678, 2130968714, 2130968840,
        2130968881, 2130968978, 2130969036, 2130969037, 2130969111, 2130969343, 2130969344, 2130969345, 2130969437,
        2130969438, 2130969440, 2130969452, 2130969453, 2130969454, 2130969455, 2130969456, 2130969478, 2130969483,
        2130969484, 2130969485, 2130969486, 2130969488, 2130969533, 2130969619, 2130969683, 2130969718, 2130969722,
        2130969723, 2130969724 };
    attrIdsUpperV1 = new int[] { 2130968903, 2130968982, 2130969252, 2130969264 };
    attrIdsUpperW1 = new int[] { 
        16843044, 16843045, 16843074, 2130969476, 2130969502, 2130969534, 2130969535,
        2130969537, 2130969609, 2130969610, 2130969611, 2130969684, 2130969691, 2130969692 };
    attrIdsUpperX1 = new int[] { 2130969721 };
    attrIdsUpperY1 = new int[] { 16842754, 16842994, 16843087 };
    // Runs from 2130969538 to 2130969564 but skips 2130969561, giving 26 values; generating this
    // array from a start value and a length would place every value after the gap one slot too
    // early.
    attrIdsUpperZ1 = new int[] { 
        2130969538, 2130969539, 2130969540, 2130969541, 2130969542, 2130969543, 2130969544,
        2130969545, 2130969546, 2130969547, 2130969548, 2130969549, 2130969550, 2130969551, 2130969552, 2130969553,
        2130969554, 2130969555, 2130969556, 2130969557, 2130969558, 2130969559, 2130969560, 2130969562, 2130969563,
        2130969564 };
    attrIdsLowerA2 = new int[] { 2130969248, 2130969565 };
    // Twelve values below 17 million lead, then the four larger ones shared with the end of
    // LowerR.
    attrIdsLowerB2 = new int[] { 
        16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106,
        16843107, 16843108, 16843692, 16844165, 2130969007, 2130969015, 2130969571, 2130969599 };
    attrIdsLowerC2 = new int[] { 
        2130968908, 2130968909, 2130968912, 2130968913, 2130968915, 2130968916, 2130968922,
        2130968923 };
    attrIdsLowerD2 = new int[] { 2130969597 };
    // Begins with 16842766, which also opens LowerD0, UpperU0, UpperV0 and UpperK1, and includes
    // the recurring pair 2130969465 and 2130969468.
    attrIdsLowerE2 = new int[] { 
        16842766, 16842906, 16843088, 2130968702, 2130968703, 2130968704, 2130968705,
        2130968706, 2130968707, 2130968708, 2130968709, 2130968710, 2130968711, 2130968712, 2130968853, 2130968854,
        2130968855, 2130968856, 2130968857, 2130968858, 2130968936, 2130968937, 2130968938, 2130968939, 2130968940,
        2130968941, 2130968946, 2130968947, 2130968948, 2130968949, 2130968950, 2130968951, 2130968952, 2130968956,
        2130969028, 2130969029, 2130969030, 2130969031, 2130969038, 2130969039, 2130969040, 2130969041, 2130969315,
        2130969316, 2130969317, 2130969318, 2130969319, 2130969335, 2130969336, 2130969337, 2130969363, 2130969364,
        2130969365, 2130969465, 2130969468, 2130969507, 2130969508, 2130969509, 2130969510, 2130969511, 2130969529,
        2130969530, 2130969531 };
    attrIdsLowerF2 = new int[] { 16842804, 2130968942, 2130968943 };
    attrIdsLowerG2 = new int[] { 
        16842927, 16843072, 2130968721, 2130968787, 2130968788, 2130968824, 2130968825,
        2130968826, 2130968827, 2130968828, 2130968829, 2130969207, 2130969208, 2130969239, 2130969250, 2130969282,
        2130969283, 2130969361, 2130969525, 2130969526, 2130969527, 2130969624, 2130969626, 2130969627, 2130969628,
        2130969629, 2130969630, 2130969631, 2130969632, 2130969633 };
    attrIdsLowerH2 = new int[] { 
        16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968656 };
    // The same values as LowerS0's indexes 1 to 11, from 16843552 to 16843840; index 0 of this
    // array therefore holds what sits at index 1 there.
    attrIdsLowerI2 = new int[] { 
        16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
        16843560, 16843770, 16843840 };
    attrIdsLowerJ2 = new int[] { 
        16842960, 2130968645, 2130968817, 2130968818, 2130968928, 2130969122, 2130969266,
        2130969320, 2130969505, 2130969693, 2130969695 };
    attrIdsLowerK2 = new int[] { 2130968821, 2130969433, 2130969434, 2130969435, 2130969436 };
    attrIdsLowerL2 = new int[] { 16842752, 16842970, 2130969305, 2130969308, 2130969601 };
    attrIdsLowerM2 = new int[] { 16842964, 2130968656, 2130968657 };
    attrIdsLowerN2 = new int[] { 16842948 };
    attrIdsLowerO2 = new int[] { 16842960, 16842994, 16842995 };
    attrIdsLowerP2 = new int[] { 
        16843037, 2130968576, 2130968673, 2130968773, 2130968774, 2130969062, 2130969068,
        2130969069, 2130969070, 2130969071, 2130969074, 2130969075, 2130969076, 2130969077, 2130969291, 2130969311,
        2130969334, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353,
        2130969354, 2130969622, 2130969623, 2130969729, 2130969730 };
    attrIdsLowerQ2 = new int[] { 
        2130968896, 2130968897, 2130968898, 2130968899, 2130968900, 2130968901 };
    // Fourteen consecutive values, 2130969377 through 2130969390, with the last at index 13.
    attrIdsLowerR2 = new int[] { 
        2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383,
        2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390 };
    attrIdsLowerS2 = new int[] { 
        2130969739, 2130969740, 2130969741, 2130969742, 2130969743, 2130969744, 2130969745 };
    attrIdsLowerT2 = new int[] { 2130969339, 2130969340, 2130969341, 2130969342 };
    attrIdsLowerU2 = new int[] { 2130969702, 2130969703, 2130969704 };
    // Last assignment in the block; together with LowerU2 it covers 2130969702 to 2130969717
    // without a gap, yet the values stay split across two arrays. If any step above threw, class
    // initialization would fail with ExceptionInInitializerError, and later uses of the class
    // would get NoClassDefFoundError.
    attrIdsLowerV2 = new int[] { 
        2130969705, 2130969706, 2130969707, 2130969708, 2130969709, 2130969710, 2130969711,
        2130969712, 2130969713, 2130969714, 2130969715, 2130969716, 2130969717 };
  }
}
