/*
 * Keeps the whole career as static state shared by every caller: race definitions, per-race
 * results, the upgrade catalogue, which upgrades are unlocked, coins and counters. reset rebuilds
 * the fixed race and upgrade tables and zeroes progress. load calls reset first and then overlays
 * saved progress from the "UserCareer" record. save writes that progress back in the same field
 * order and then saves the profile. Race and upgrade definitions, including upgrade levels, are
 * never stored, so they come only from reset. Reads and writes must keep the exact order of the
 * load and save loops, or every later field shifts.
 */
package dormerix.career;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class Career {
    /**
     * Index into upgrades used by getSelectedUpgrade; 0 by default, matching the one upgrade reset
     * unlocks. It is saved and loaded without a range check, so a stored value outside 0..8 makes
     * getSelectedUpgrade throw.
     */
    public static int selectedUpgradeIndex = 0;

    /**
     * addCoins clamps this at zero; Upgrade.tryUpgrade subtracts from it directly, but only when
     * the balance covers the price.
     */
    public static int coins = 0;

    public static int stage;

    /**
     * One entry per race, indexed like races; all 60 are persisted in order.
     */
    public static int[] raceResults;

    public static int wins;

    public static int medals;

    public static Race[] races;

    public static Upgrade[] upgrades;

    public static boolean[] unlocked;

    public static void reset() {
        // The 60 here must match load and save, which read and write exactly 60 results.
        races = new Race[60];
        raceResults = new int[60];
        for (int i = 0; i < 60; i++) {
            races[i] = new Race();
            raceResults[i] = 0;
        }

        // In every row the first argument cycles 0 to 5, and the last is (i + 1) * 100, from 100
        // at races[0] to 6000 at races[59].
        races[0].setup(0, 122,  Race.TYPE_A,   90,  3, 100);
        races[1].setup(1, 124,  Race.TYPE_A,   80,  3, 200);
        races[2].setup(2, 126,  Race.TYPE_A,   70,  3, 300);
        races[3].setup(3, 128,  Race.TYPE_B,   60, 10, 400);
        races[4].setup(4, 130,  Race.TYPE_C,  110,  1, 500);
        races[5].setup(5, 132,  Race.TYPE_D,   90, 20, 600);

        races[6].setup(0, 134,  Race.TYPE_E,  140,  3, 700);
        races[7].setup(1, 135,  Race.TYPE_E,  185,  4, 800);
        races[8].setup(2, 136,  Race.TYPE_A,   80,  4, 900);
        races[9].setup(3, 138,  Race.TYPE_A,   70,  4, 1000);
        races[10].setup(4, 140,  Race.TYPE_A,   60,  4, 1100);
        races[11].setup(5, 142,  Race.TYPE_B,   60, 15, 1200);
        races[12].setup(0,144,  Race.TYPE_C,   90,  1, 1300);
        races[13].setup(1,145,  Race.TYPE_D,   90, 30, 1400);

        races[14].setup(2,146,  Race.TYPE_E,  210,  5, 1500);
        races[15].setup(3,148,  Race.TYPE_E,  200,  5, 1600);
        races[16].setup(4,150,  Race.TYPE_A,   70,  5, 1700);
        races[17].setup(5,152,  Race.TYPE_A,   60,  5, 1800);
        races[18].setup(0,154,  Race.TYPE_A,   50,  5, 1900);
        races[19].setup(1,155,  Race.TYPE_B,   70, 20, 2000);
        races[20].setup(2,156,  Race.TYPE_C,  120,  2, 2100);
        races[21].setup(3,158,  Race.TYPE_D,  100, 35, 2200);

        races[22].setup(4,160,  Race.TYPE_E,  225,  6, 2300);
        races[23].setup(5,162,  Race.TYPE_E,  215,  6, 2400);
        races[24].setup(0,164,  Race.TYPE_A,   60,  6, 2500);
        races[25].setup(1,165,  Race.TYPE_A,   50,  6, 2600);
        races[26].setup(2,166,  Race.TYPE_A,   40,  6, 2700);
        races[27].setup(3,168,  Race.TYPE_B,   75, 25, 2800);
        races[28].setup(4,170,  Race.TYPE_C,  100,  2, 2900);
        races[29].setup(5,172,  Race.TYPE_D,  100, 40, 3000);

        races[30].setup(0,174,  Race.TYPE_E,  240,  7, 3100 );
        races[31].setup(1,175,  Race.TYPE_E,  230,  7, 3200);
        races[32].setup(2,176,  Race.TYPE_A,   50,  7, 3300);
        races[33].setup(3,178,  Race.TYPE_A,   40,  7, 3400);
        races[34].setup(4,180,  Race.TYPE_A,   35,  7, 3500);
        races[35].setup(5,182,  Race.TYPE_B,   80, 30, 3600);
        races[36].setup(0,184,  Race.TYPE_C,  130,  3, 3700);
        races[37].setup(1,185,  Race.TYPE_D,  120, 45, 3800);

        races[38].setup(2,186,  Race.TYPE_E,  260,  8, 3900);
        races[39].setup(3,188,  Race.TYPE_E,  250,  8, 4000);
        races[40].setup(4,190,  Race.TYPE_A,   45,  8, 4100);
        races[41].setup(5,192,  Race.TYPE_A,   40,  8, 4200);
        races[42].setup(0,194,  Race.TYPE_A,   35,  8, 4300);
        races[43].setup(1,195,  Race.TYPE_B,   85, 35, 4400);
        races[44].setup(2,196,  Race.TYPE_C,  110,  3, 4500);
        races[45].setup(3,198,  Race.TYPE_D,  120, 50, 4600);

        races[46].setup(4,200,  Race.TYPE_E,  280,  9, 4700);
        races[47].setup(5,202,  Race.TYPE_E,  270,  9, 4800);
        races[48].setup(0,204,  Race.TYPE_A,   40,  9, 4900);
        races[49].setup(1,205,  Race.TYPE_A,   35,  9, 5000);
        races[50].setup(2,206,  Race.TYPE_A,   30,  9, 5100);
        races[51].setup(3,208,  Race.TYPE_B,   90, 40, 5200);
        races[52].setup(4,210,  Race.TYPE_C,  140,  4, 5300);
        races[53].setup(5,212,  Race.TYPE_D,  130, 55, 5400);

        races[54].setup(0,214,  Race.TYPE_E,  300, 10, 5500);
        races[55].setup(1,216,  Race.TYPE_E,  290, 10, 5600);
        races[56].setup(2,218,  Race.TYPE_A,   35, 10, 5700);
        races[57].setup(3,220,  Race.TYPE_A,   30, 10, 5800);
        races[58].setup(4,222,  Race.TYPE_D,  130, 60, 5900);
        races[59].setup(5,224,  Race.TYPE_B,   90, 50, 6000);

        upgrades = new Upgrade[9];
        for (int j = 0; j < 9; j++) {
            upgrades[j] = new Upgrade();
        }

        // Row j sets base cost (j + 1) * 100 and all three base values to 0.1 * (j + 1);
        // upgrades[0] has price 0 and is the one unlocked below.
        upgrades[0].setup(0, 100, 0.1f, 0.1f, 0.1f, 125,  134);
        upgrades[1].setup(2000, 200, 0.2f, 0.2f, 0.2f, 137, 146);
        
        upgrades[2].setup(4500, 300, 0.3f, 0.3f, 0.3f, 149,  158);
        upgrades[3].setup(7000, 400, 0.4f, 0.4f, 0.4f, 161,  170);
        upgrades[4].setup(10000, 500, 0.5f, 0.5f, 0.5f, 173, 182);
        upgrades[5].setup(15000, 600, 0.6f, 0.6f, 0.6f, 185, 194);
        upgrades[6].setup(25000, 700, 0.7f, 0.7f, 0.7f, 197,  206);
        upgrades[7].setup(40000, 800, 0.8f, 0.8f, 0.8f, 209,  218);
        upgrades[8].setup(60000, 900, 0.9f, 0.9f, 0.9f, 221, 230);

        unlocked = new boolean[9];
        for (int i = 0; i < 9; i++) unlocked[i] = false;
        // A fresh career thus has a usable selection at index 0.
        unlocked[0] = true;

        coins = 0;
        stage = 0;
        wins = 0;
        medals = 0;

        selectedUpgradeIndex = 0;
    }

    public static void load() {
        // Resetting first means every early return, and the catch, leaves a complete default
        // career rather than partly loaded fields.
        reset();

        dormerix.system.Storage file = dormerix.system.Storage.openForReading("UserCareer");
        if (file == null) {
            return;
        }

        try {
            DataInputStream in = file.getInputStream();
            if (in == null) {
                file.close();
                return;
            }

            // An empty record keeps the defaults from reset.
            if (in.available() <= 0) {
                file.close();
                return;
            }

            // Record layout: 9 one-byte booleans, 60 ints, then coins, stage, wins, medals and the
            // selected index, 269 bytes in total (9 + 240 + 20).
            for (int i = 0; i < 9; i++) {
                unlocked[i] = in.readBoolean();
            }

            for (int i = 0; i < 60; i++) {
                raceResults[i] = in.readInt();
            }

            coins = in.readInt();
            stage = in.readInt();
            wins = in.readInt();
            medals = in.readInt();

            selectedUpgradeIndex = in.readInt();

            file.close();
        } catch (Exception e) {
            // A read failure, such as EOFException on a record shorter than 269 bytes, discards
            // whatever was read and falls back to defaults.
            reset();
        }
    }

    public static void save() {
        dormerix.system.Storage file = dormerix.system.Storage.openForWriting("UserCareer");
        if (file == null) {
            return;
        }

        try {
            DataOutputStream out = file.getOutputStream();

            for (int i = 0; i < 9; i++) {
                out.writeBoolean(unlocked[i]);
            }

            for (int i = 0; i < 60; i++) {
                out.writeInt(raceResults[i]);
            }

            out.writeInt(coins);
            out.writeInt(stage);
            out.writeInt(wins);
            out.writeInt(medals);

            out.writeInt(selectedUpgradeIndex);

            file.close();
            // The profile is saved only after the career record has been written and closed
            // without an exception.
            Profile.save();
        } catch (IOException e) {
        }
    }

    /**
     * Applies a signed change and clamps at zero, so coins 50 with dCoins -80 leaves 0; returns
     * the new balance.
     */
    public static int addCoins(int dCoins) {
        coins += dCoins;
        if (coins < 0) coins = 0;
        return coins;
    }

    public static int getCoins() {
        return coins;
    }

    /**
     * No bounds check: which outside 0..8 throws ArrayIndexOutOfBoundsException, as in getUpgrade.
     */
    public static boolean isUnlocked(int which) {
        return unlocked[which];
    }

    public static Upgrade getUpgrade(int which) {
        return upgrades[which];
    }

    public static Upgrade getSelectedUpgrade() {
        return upgrades[selectedUpgradeIndex];
    }
}
