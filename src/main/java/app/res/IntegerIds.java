/*
 * Holds three named integer identifiers as non-final public static int fields on an abstract
 * holder class.
 */
package app.res;

public abstract class IntegerIds {
  public static int integerLowerA = 2131427330;

  public static int integerLowerB = 2131427374;

  public static int integerLowerC = 2131427386;
}
