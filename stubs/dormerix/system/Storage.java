// Stand-in for the dormerix engine: the record store, record NAME is the file NAME in storage.dir.
package dormerix.system;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class Storage {
  private DataInputStream in;
  private DataOutputStream out;

  private static File file(String name) {
    return new File(System.getProperty("storage.dir", "."), name);
  }

  public static Storage openForReading(String name) {
    try {
      Storage s = new Storage();
      s.in = new DataInputStream(new FileInputStream(file(name)));
      return s;
    } catch (IOException e) {
      return null;
    }
  }

  public static Storage openForWriting(String name) {
    try {
      Storage s = new Storage();
      s.out = new DataOutputStream(new FileOutputStream(file(name)));
      return s;
    } catch (IOException e) {
      return null;
    }
  }

  public DataInputStream getInputStream() {
    return in;
  }

  public DataOutputStream getOutputStream() {
    return out;
  }

  public void close() throws IOException {
    if (in != null) in.close();
    if (out != null) out.close();
  }
}
