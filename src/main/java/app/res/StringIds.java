/*
 * Holds named string identifiers as non-final public static int fields on an abstract holder
 * class. Each is an independent literal, read by class name at run time rather than inlined into
 * callers.
 */
package app.res;

public abstract class StringIds {
  /**
   * The upper-case fields, 2131952001 through 2131952041, lie just above the lower-case ones,
   * which end at stringLowerZ with 2131952000; nothing in this class depends on that placement.
   */
  public static int stringUpperA = 2131952001;

  public static int stringUpperB = 2131952002;

  public static int stringUpperC = 2131952003;

  public static int stringUpperD = 2131952004;

  public static int stringUpperE = 2131952020;

  public static int stringUpperF = 2131952041;

  /**
   * Lower-case fields start at 2131951652 and rise with gaps, such as 2131951654 to 2131951700
   * between stringLowerC and stringLowerD; no field is computed from another.
   */
  public static int stringLowerA = 2131951652;

  public static int stringLowerB = 2131951653;

  public static int stringLowerC = 2131951654;

  public static int stringLowerD = 2131951700;

  public static int stringLowerE = 2131951701;

  public static int stringLowerF = 2131951702;

  public static int stringLowerG = 2131951703;

  public static int stringLowerH = 2131951731;

  public static int stringLowerI = 2131951805;

  public static int stringLowerJ = 2131951826;

  public static int stringLowerK = 2131951828;

  public static int stringLowerL = 2131951949;

  public static int stringLowerM = 2131951960;

  public static int stringLowerN = 2131951961;

  public static int stringLowerO = 2131951962;

  public static int stringLowerP = 2131951963;

  public static int stringLowerQ = 2131951964;

  public static int stringLowerR = 2131951965;

  public static int stringLowerS = 2131951976;

  public static int stringLowerT = 2131951977;

  public static int stringLowerU = 2131951982;

  public static int stringLowerV = 2131951983;

  public static int stringLowerW = 2131951991;

  public static int stringLowerX = 2131951998;

  public static int stringLowerY = 2131951999;

  public static int stringLowerZ = 2131952000;
}
