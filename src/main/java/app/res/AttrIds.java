/*
 * Holds a flat table of named int identifiers as public static fields on a class that is never
 * instantiated, so callers read them by class name, as in AttrIds.attrUpperA. The fields carry no
 * logic and no links between them: each value is a literal set once when the class initializes.
 * None is final, so each read goes through the field at run time instead of being copied into the
 * caller at compile time. Any code in the program may assign a new value, and every later reader
 * then sees it.
 */
package app.res;

/**
 * Declared abstract with no abstract members, so it cannot be created with new and serves only as
 * a namespace for the static fields below.
 */
public abstract class AttrIds {
  /**
   * Not final, so this is not a constant expression: it cannot label a switch case, and a caller
   * compiled against it reads the field each time instead of inlining 2130968881.
   */
  public static int attrUpperA = 2130968881;

  /**
   * The 0-suffixed name is a separate field with its own literal; nothing in the code derives
   * attrUpperA0 from attrUpperA, and changing one leaves the other as it is.
   */
  public static int attrUpperA0 = 2130969567;

  public static int attrUpperB = 2130968882;

  public static int attrUpperB0 = 2130969569;

  public static int attrUpperC = 2130968883;

  public static int attrUpperC0 = 2130969570;

  public static int attrUpperD = 2130968884;

  public static int attrUpperD0 = 2130969573;

  public static int attrUpperE = 2130968885;

  public static int attrUpperE0 = 2130969589;

  public static int attrUpperF = 2130968886;

  public static int attrUpperF0 = 2130969606;

  public static int attrUpperG = 2130968888;

  public static int attrUpperG0 = 2130969750;

  public static int attrUpperH = 2130968890;

  public static int attrUpperH0 = 2130969761;

  public static int attrUpperI = 2130968891;

  public static int attrUpperI0 = 2130969808;

  public static int attrUpperJ = 2130968892;

  public static int attrUpperJ0 = 2130969843;

  public static int attrUpperK = 2130968894;

  public static int attrUpperK0 = 2130969844;

  public static int attrUpperL = 2130968896;

  public static int attrUpperL0 = 2130969846;

  public static int attrUpperM = 2130968897;

  public static int attrUpperM0 = 2130969847;

  public static int attrUpperN = 2130968898;

  public static int attrUpperN0 = 2130969848;

  public static int attrUpperO = 2130968899;

  public static int attrUpperO0 = 2130969849;

  public static int attrUpperP = 2130968901;

  public static int attrUpperP0 = 2130969953;

  public static int attrUpperQ = 2130968902;

  public static int attrUpperQ0 = 2130969987;

  public static int attrUpperR = 2130968903;

  public static int attrUpperR0 = 2130970125;

  public static int attrUpperS = 2130968904;

  public static int attrUpperT = 2130968905;

  public static int attrUpperU = 2130968906;

  public static int attrUpperV = 2130968907;

  public static int attrUpperW = 2130968908;

  public static int attrUpperX = 2130968909;

  public static int attrUpperY = 2130968910;

  public static int attrUpperZ = 2130968912;

  /**
   * The lower-case group follows the same pattern as the upper-case one, including the 0-suffixed
   * companions. Every literal here, like 2130968641, stays under Integer.MAX_VALUE of 2147483647,
   * so it fits a plain decimal int literal.
   */
  public static int attrLowerA = 2130968641;

  public static int attrLowerA0 = 2130968913;

  public static int attrLowerB = 2130968683;

  public static int attrLowerB0 = 2130968914;

  public static int attrLowerC = 2130968721;

  public static int attrLowerC0 = 2130968915;

  public static int attrLowerD = 2130968722;

  public static int attrLowerD0 = 2130968970;

  public static int attrLowerE = 2130968723;

  public static int attrLowerE0 = 2130969090;

  public static int attrLowerF = 2130968724;

  public static int attrLowerF0 = 2130969091;

  public static int attrLowerG = 2130968811;

  public static int attrLowerG0 = 2130969092;

  public static int attrLowerH = 2130968846;

  public static int attrLowerH0 = 2130969097;

  public static int attrLowerI = 2130968847;

  public static int attrLowerI0 = 2130969309;

  public static int attrLowerJ = 2130968848;

  public static int attrLowerJ0 = 2130969310;

  public static int attrLowerK = 2130968849;

  public static int attrLowerK0 = 2130969326;

  public static int attrLowerL = 2130968862;

  public static int attrLowerL0 = 2130969471;

  public static int attrLowerM = 2130968863;

  public static int attrLowerM0 = 2130969472;

  public static int attrLowerN = 2130968867;

  public static int attrLowerN0 = 2130969486;

  public static int attrLowerO = 2130968868;

  public static int attrLowerO0 = 2130969494;

  public static int attrLowerP = 2130968869;

  public static int attrLowerP0 = 2130969497;

  public static int attrLowerQ = 2130968870;

  public static int attrLowerQ0 = 2130969507;

  public static int attrLowerR = 2130968871;

  public static int attrLowerR0 = 2130969514;

  public static int attrLowerS = 2130968872;

  public static int attrLowerS0 = 2130969537;

  public static int attrLowerT = 2130968874;

  public static int attrLowerT0 = 2130969551;

  public static int attrLowerU = 2130968875;

  public static int attrLowerU0 = 2130969555;

  public static int attrLowerV = 2130968876;

  public static int attrLowerV0 = 2130969557;

  public static int attrLowerW = 2130968877;

  public static int attrLowerW0 = 2130969559;

  public static int attrLowerX = 2130968878;

  public static int attrLowerX0 = 2130969560;

  public static int attrLowerY = 2130968879;

  public static int attrLowerY0 = 2130969561;

  public static int attrLowerZ = 2130968880;

  public static int attrLowerZ0 = 2130969566;
}
