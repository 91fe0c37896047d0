/*
 * Saves and loads the bought upgrade levels in the record UserProfile as 27 ints, three per
 * upgrade for nine upgrades in order. A missing or empty record leaves the levels as they are.
 */
package dormerix.career;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class Profile {
  public static void load() {
    dormerix.system.Storage file = dormerix.system.Storage.openForReading("UserProfile");
    if (file == null) return;
    try {
      DataInputStream in = file.getInputStream();
      if (in == null || in.available() <= 0) {
        file.close();
        return;
      }
      for (int i = 0; i < 9; i++) {
        for (int j = 0; j < 3; j++) Career.upgrades[i].levels[j] = in.readInt();
      }
      file.close();
    } catch (Exception e) {
      // A short or broken record, for example 70 bytes where 108 are needed, zeroes every
      // upgrade's levels, including those already read.
      for (int i = 0; i < 9; i++) Career.upgrades[i].levels = new int[3];
    }
  }

  public static void save() {
    dormerix.system.Storage file = dormerix.system.Storage.openForWriting("UserProfile");
    if (file == null) return;
    try {
      DataOutputStream out = file.getOutputStream();
      for (int i = 0; i < 9; i++) {
        for (int j = 0; j < 3; j++) out.writeInt(Career.upgrades[i].levels[j]);
      }
      file.close();
    } catch (IOException e) {
    }
  }
}
