/*
 * Exposes named view identifiers as public static int fields on an abstract class used only as a
 * namespace, read by class name and never instantiated. Every value is a separate literal set when
 * the class initializes, and no field is computed from another. None is final, so callers read the
 * field at run time, cannot use it as a switch case label, and observe any reassignment made
 * elsewhere.
 */
package app.res;

public abstract class ViewIds {
  /**
   * Upper-case fields span 2131362200 to 2131362423, directly after viewLowerZ at 2131362199.
   */
  public static int viewUpperA = 2131362200;

  public static int viewUpperB = 2131362201;

  public static int viewUpperC = 2131362202;

  public static int viewUpperD = 2131362205;

  public static int viewUpperE = 2131362212;

  public static int viewUpperF = 2131362214;

  public static int viewUpperG = 2131362218;

  public static int viewUpperH = 2131362221;

  public static int viewUpperI = 2131362222;

  public static int viewUpperJ = 2131362223;

  public static int viewUpperK = 2131362224;

  public static int viewUpperL = 2131362225;

  public static int viewUpperM = 2131362226;

  public static int viewUpperN = 2131362227;

  public static int viewUpperO = 2131362228;

  public static int viewUpperP = 2131362230;

  public static int viewUpperQ = 2131362336;

  public static int viewUpperR = 2131362359;

  public static int viewUpperS = 2131362360;

  public static int viewUpperT = 2131362416;

  public static int viewUpperU = 2131362417;

  public static int viewUpperV = 2131362419;

  public static int viewUpperW = 2131362420;

  public static int viewUpperX = 2131362421;

  public static int viewUpperY = 2131362422;

  public static int viewUpperZ = 2131362423;

  /**
   * Lower-case fields start at 2131361930. The 0-suffixed ones, viewLowerA0 to viewLowerD0, are
   * separate fields placed above the upper-case range, starting at 2131362424.
   */
  public static int viewLowerA = 2131361930;

  public static int viewLowerA0 = 2131362424;

  public static int viewLowerB = 2131361941;

  public static int viewLowerB0 = 2131362435;

  public static int viewLowerC = 2131361943;

  public static int viewLowerC0 = 2131362449;

  public static int viewLowerD = 2131361953;

  public static int viewLowerD0 = 2131362458;

  /**
   * From viewLowerE onward there are no 0-suffixed partners, so viewLowerE0 and later names of
   * that form do not exist.
   */
  public static int viewLowerE = 2131361956;

  public static int viewLowerF = 2131361961;

  public static int viewLowerG = 2131361979;

  public static int viewLowerH = 2131361981;

  public static int viewLowerI = 2131361982;

  public static int viewLowerJ = 2131362097;

  public static int viewLowerK = 2131362132;

  public static int viewLowerL = 2131362166;

  public static int viewLowerM = 2131362167;

  public static int viewLowerN = 2131362168;

  public static int viewLowerO = 2131362171;

  public static int viewLowerP = 2131362173;

  public static int viewLowerQ = 2131362174;

  public static int viewLowerR = 2131362176;

  public static int viewLowerS = 2131362183;

  public static int viewLowerT = 2131362191;

  public static int viewLowerU = 2131362193;

  public static int viewLowerV = 2131362194;

  public static int viewLowerW = 2131362195;

  public static int viewLowerX = 2131362196;

  public static int viewLowerY = 2131362198;

  public static int viewLowerZ = 2131362199;
}
