/*
 * Holds one mutable index, starting at -1 until something sets it.
 */
package dormerix.career;

final class Selection {
  public int index = -1;
}
