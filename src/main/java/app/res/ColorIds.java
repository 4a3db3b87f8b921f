/*
 * Gives six color identifiers as mutable, non-final public static int fields on an abstract holder
 * class that is never instantiated.
 */
package app.res;

public abstract class ColorIds {
  public static int colorLowerA = 2131099737;

  public static int colorLowerB = 2131100539;

  public static int colorLowerC = 2131100564;

  public static int colorLowerD = 2131100591;

  public static int colorLowerE = 2131100592;

  public static int colorLowerF = 2131100595;
}
