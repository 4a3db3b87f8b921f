/*
 * Keeps a table of named dimension identifiers as public static int fields on an abstract holder,
 * read by class name and never instantiated. Each field is an independent literal set at class
 * initialization. None is final, so callers read the current value at run time and cannot use it
 * as a switch case label, and a reassignment anywhere is seen by every later reader.
 */
package app.res;

/**
 * Abstract only to block instantiation; it declares no methods to override.
 */
public abstract class DimenIds {
  public static int dimenUpperA = 2131165673;

  public static int dimenUpperB = 2131165855;

  public static int dimenUpperC = 2131165862;

  public static int dimenUpperD = 2131165865;

  public static int dimenUpperE = 2131165999;

  public static int dimenUpperF = 2131166000;

  public static int dimenUpperG = 2131166001;

  public static int dimenUpperH = 2131166007;

  public static int dimenUpperI = 2131166010;

  public static int dimenUpperJ = 2131166015;

  public static int dimenUpperK = 2131166016;

  public static int dimenUpperL = 2131166017;

  public static int dimenUpperM = 2131166018;

  public static int dimenUpperN = 2131166019;

  public static int dimenUpperO = 2131166020;

  public static int dimenUpperP = 2131166021;

  public static int dimenUpperQ = 2131166022;

  public static int dimenUpperR = 2131166023;

  public static int dimenUpperS = 2131166024;

  public static int dimenUpperT = 2131166029;

  public static int dimenUpperU = 2131166030;

  public static int dimenUpperV = 2131166036;

  public static int dimenUpperW = 2131166037;

  public static int dimenUpperX = 2131166039;

  public static int dimenUpperY = 2131166077;

  public static int dimenUpperZ = 2131166078;

  /**
   * The lower-case fields sit well below the upper-case ones, for example dimenLowerA at
   * 2131165279 against dimenUpperA at 2131165673; nothing in this class relies on that ordering,
   * so a value can change without touching its neighbours.
   */
  public static int dimenLowerA = 2131165279;

  /**
   * dimenLowerA0 is its own field with its own literal, not computed from dimenLowerA; the 0
   * suffix adds no link between them.
   */
  public static int dimenLowerA0 = 2131166080;

  public static int dimenLowerB = 2131165280;

  public static int dimenLowerB0 = 2131166084;

  public static int dimenLowerC = 2131165281;

  public static int dimenLowerC0 = 2131166085;

  public static int dimenLowerD = 2131165282;

  public static int dimenLowerD0 = 2131166086;

  public static int dimenLowerE = 2131165283;

  public static int dimenLowerE0 = 2131166098;

  public static int dimenLowerF = 2131165288;

  public static int dimenLowerF0 = 2131166099;

  public static int dimenLowerG = 2131165289;

  public static int dimenLowerG0 = 2131166100;

  public static int dimenLowerH = 2131165291;

  public static int dimenLowerH0 = 2131166101;

  public static int dimenLowerI = 2131165293;

  public static int dimenLowerI0 = 2131166102;

  public static int dimenLowerJ = 2131165296;

  public static int dimenLowerJ0 = 2131166123;

  public static int dimenLowerK = 2131165306;

  public static int dimenLowerK0 = 2131166125;

  public static int dimenLowerL = 2131165321;

  public static int dimenLowerL0 = 2131166154;

  public static int dimenLowerM = 2131165322;

  public static int dimenLowerM0 = 2131166155;

  public static int dimenLowerN = 2131165328;

  public static int dimenLowerN0 = 2131166156;

  public static int dimenLowerO = 2131165396;

  public static int dimenLowerO0 = 2131166188;

  public static int dimenLowerP = 2131165397;

  public static int dimenLowerP0 = 2131166201;

  public static int dimenLowerQ = 2131165400;

  public static int dimenLowerQ0 = 2131166214;

  public static int dimenLowerR = 2131165401;

  public static int dimenLowerR0 = 2131166215;

  public static int dimenLowerS = 2131165402;

  public static int dimenLowerS0 = 2131166216;

  public static int dimenLowerT = 2131165405;

  public static int dimenLowerT0 = 2131166217;

  /**
   * From dimenLowerU on, the lower-case letters have no 0-suffixed partner, so there is no
   * dimenLowerU0 field to read.
   */
  public static int dimenLowerU = 2131165409;

  public static int dimenLowerV = 2131165411;

  public static int dimenLowerW = 2131165462;

  public static int dimenLowerX = 2131165464;

  public static int dimenLowerY = 2131165466;

  public static int dimenLowerZ = 2131165467;
}
