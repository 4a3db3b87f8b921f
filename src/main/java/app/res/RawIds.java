/*
 * Holds a single raw identifier, rawLowerA, as a non-final public static int on an abstract
 * holder.
 */
package app.res;

public abstract class RawIds {
  public static int rawLowerA = 2131820546;
}
