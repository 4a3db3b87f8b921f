/*
 * Supplies twenty-two layout identifiers as public static int fields on an abstract class that
 * only groups them. Each literal is independent and is set during class initialization. None is
 * final, so readers fetch the current value at run time, and the fields cannot be used as switch
 * case labels.
 */
package app.res;

public abstract class LayoutIds {
  public static int layoutLowerA = 2131558433;

  public static int layoutLowerB = 2131558434;

  public static int layoutLowerC = 2131558445;

  public static int layoutLowerD = 2131558446;

  public static int layoutLowerE = 2131558447;

  public static int layoutLowerF = 2131558466;

  public static int layoutLowerG = 2131558467;

  public static int layoutLowerH = 2131558474;

  public static int layoutLowerI = 2131558475;

  public static int layoutLowerJ = 2131558476;

  public static int layoutLowerK = 2131558478;

  public static int layoutLowerL = 2131558479;

  public static int layoutLowerM = 2131558480;

  public static int layoutLowerN = 2131558497;

  public static int layoutLowerO = 2131558498;

  public static int layoutLowerP = 2131558499;

  public static int layoutLowerQ = 2131558501;

  public static int layoutLowerR = 2131558503;

  public static int layoutLowerS = 2131558506;

  public static int layoutLowerT = 2131558507;

  public static int layoutLowerU = 2131558512;

  public static int layoutLowerV = 2131558513;
}
