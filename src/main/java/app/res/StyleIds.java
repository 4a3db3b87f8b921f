/*
 * Groups named style identifiers as public static int fields on an abstract class that is never
 * instantiated. Each value is a standalone literal assigned at class initialization. None is
 * final, so readers see any later reassignment, and the fields cannot serve as compile-time
 * constants.
 */
package app.res;

public abstract class StyleIds {
  /**
   * The eight upper-case fields run from 2132018379 to 2132018455, above every lower-case value;
   * the highest lower-case value is styleLowerZ at 2132018369.
   */
  public static int styleUpperA = 2132018379;

  public static int styleUpperB = 2132018380;

  public static int styleUpperC = 2132018383;

  public static int styleUpperD = 2132018387;

  public static int styleUpperE = 2132018388;

  public static int styleUpperF = 2132018412;

  public static int styleUpperG = 2132018447;

  public static int styleUpperH = 2132018455;

  /**
   * The lower-case values start at 2132017519 and rise unevenly to 2132018369.
   */
  public static int styleLowerA = 2132017519;

  public static int styleLowerB = 2132017599;

  public static int styleLowerC = 2132017705;

  public static int styleLowerD = 2132017776;

  public static int styleLowerE = 2132017782;

  public static int styleLowerF = 2132017833;

  public static int styleLowerG = 2132017839;

  public static int styleLowerH = 2132017845;

  public static int styleLowerI = 2132017853;

  public static int styleLowerJ = 2132017855;

  public static int styleLowerK = 2132017859;

  public static int styleLowerL = 2132017861;

  public static int styleLowerM = 2132017867;

  public static int styleLowerN = 2132018123;

  public static int styleLowerO = 2132018124;

  public static int styleLowerP = 2132018125;

  public static int styleLowerQ = 2132018126;

  public static int styleLowerR = 2132018132;

  public static int styleLowerS = 2132018133;

  public static int styleLowerT = 2132018150;

  public static int styleLowerU = 2132018247;

  public static int styleLowerV = 2132018300;

  public static int styleLowerW = 2132018346;

  public static int styleLowerX = 2132018347;

  public static int styleLowerY = 2132018355;

  public static int styleLowerZ = 2132018369;
}
