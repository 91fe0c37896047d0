// Stand-in for the dormerix engine: the error log, on standard error.
package dormerix.core;

public final class ErrorLog {
  public static void report(int code, String message) {
    System.err.println("error " + code + ": " + message);
  }
}
