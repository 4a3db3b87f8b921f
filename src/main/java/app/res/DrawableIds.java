/*
 * Lists ten drawable identifiers as mutable, non-final public static int fields on an abstract
 * class used purely as a namespace; each value is an independent literal.
 */
package app.res;

public abstract class DrawableIds {
  public static int drawableLowerA = 2131230881;

  public static int drawableLowerB = 2131231010;

  public static int drawableLowerC = 2131231012;

  public static int drawableLowerD = 2131231096;

  public static int drawableLowerE = 2131231097;

  public static int drawableLowerF = 2131231098;

  public static int drawableLowerG = 2131231107;

  public static int drawableLowerH = 2131231110;

  public static int drawableLowerI = 2131231116;

  public static int drawableLowerJ = 2131231132;
}
