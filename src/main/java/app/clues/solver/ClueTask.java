package app.clues.solver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.commons.Time;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.Reachable;
import net.unethicalite.plugins.logout.Clues;

public class ClueTask
{
    private static int[] intTable;
    private static String[] stringTable;
    static
    {
        initIntTable();
        initStringTable();
    }
    public static WorldArea clueArea;
    static WorldPoint exitPoint;

    static
    {
        clueArea = new WorldArea(intTable[67], intTable[68],
                intTable[38],
                intTable[33], intTable[1]);
        exitPoint = new WorldPoint(intTable[69], intTable[70], intTable[1]);
    }

    private static String xorDecode(String s, String k)
    {
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder r = new StringBuilder();
        char[] key = k.toCharArray();
        for (int i = intTable[1], j = intTable[1],
             n = s.toCharArray().length; isLess(i, n); i++, j++)
        {
            r.append((char)(s.charAt(i) ^ key[j % key.length]));
        }
        return String.valueOf(r);
    }

    private static String decryptDes(String in, String key)
    {
        String out;
        try
        {
            SecretKeySpec desKey = new SecretKeySpec(Arrays.copyOf(
                    MessageDigest.getInstance("")
                            .digest(key.getBytes(StandardCharsets.UTF_8)
                            ),
                    intTable[20]), "DES");
            Cipher desCipher = Cipher.getInstance("DES");
            desCipher.init(intTable[2], desKey);
            byte[] plainTextBytes = desCipher.doFinal(Base64.getDecoder().decode(
                    in.getBytes(StandardCharsets.UTF_8)));
            out = new String(plainTextBytes, StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            out = null;
        }
        return out;
    }

    private static String decryptRaw(String in, String key)
    {
        String out;
        try
        {
            // the full digest serves as the key
            SecretKeySpec rawKey = new SecretKeySpec(MessageDigest.getInstance(
                    ""
            ).digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher rawCipher = Cipher.getInstance("");
            rawCipher.init(intTable[2], rawKey);
            byte[] plainTextBytes = rawCipher.doFinal(Base64.getDecoder().decode(
                    in.getBytes(StandardCharsets.UTF_8)));
            out = new String(plainTextBytes, StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            out = null;
        }
        return out;
    }

    public static void execute()
    {
        if (isZero(isReady() ? intTable[0] : intTable[1]))
        {
            ClueHelper.prepare();
        }
        if (isNonZero(isReady() ? intTable[0] : intTable[1]))
        {
            if (isNegative(compareDouble(ClueUtils.healthPercent(), 70)))
            {
                // if our health is below 70%, eat food
                int[] foodIds = new int[intTable[0]];
                foodIds[intTable[1]] = Clues.foodId;
                if (isNonZero(Inventory.contains(foodIds) ? intTable[0] : intTable[1]))
                {
                    int[] foodIdsToEat = new int[intTable[0]];
                    foodIdsToEat[intTable[1]] = Clues.foodId;
                    Inventory.getFirst(foodIdsToEat).interact(
                            stringTable[intTable[1]]);
                    Time.sleepTicks(intTable[2]);
                }
            }

            WorldArea interactArea = new WorldArea(intTable[3],
                    intTable[4],
                    intTable[5],
                    intTable[6], intTable[1]);
            if (isZero(clueArea.contains(Players.getLocal().getWorldLocation()) ? intTable[0] : intTable[1]))
            {
                Clues.status = stringTable[intTable[0]];
                WorldArea arrivalArea = new WorldArea(intTable[7], intTable[4],
                        intTable[8],
                        intTable[9], intTable[1]);
                if (isZero(
                        arrivalArea.contains(Players.getLocal().getWorldLocation()) ? intTable[0] : intTable[1]))
                {
                    WorldPoint approachPoint = new WorldPoint(
                            intTable[10],
                            intTable[11], intTable[1]);
                    if (isGreater(Players.getLocal().getWorldLocation().distanceTo(
                                    approachPoint), intTable[12]))
                    {
                        Movement.walkTo(approachPoint);
                        Time.sleepTicks(intTable[0]);
                    }
                    if (isAtMost(
                            Players.getLocal().getWorldLocation().distanceTo(
                                    approachPoint), intTable[12]))
                    {
                        String[] objectNames = new String[intTable[0]];
                        objectNames[intTable[1]] = stringTable[intTable[2]];
                        TileObject nearestObject = TileObjects.getNearest(
                                objectNames);
                        if (isNotNull(nearestObject))
                        {
                            String[] firstActions = new String[intTable[0]];
                            firstActions[intTable[1]] = stringTable[intTable[13]];
                            if (isNonZero(nearestObject.hasAction(
                                            firstActions) ? intTable[0] : intTable[1]))
                            {
                                nearestObject.interact(stringTable[intTable[12]]);
                                Time.sleepUntil(() ->
                                {
                                    String[] changedNames = new String[intTable[0]];
                                    changedNames[intTable[1]] = stringTable[intTable[66]];
                                    TileObject changedObject = TileObjects.getNearest(
                                            changedNames);
                                    String[] changedActions = new String[intTable[0]];
                                    changedActions[intTable[1]] = stringTable[intTable[9]];
                                    return isNotNull(changedObject) && changedObject.hasAction(
                                            changedActions);
                                }, ClueUtils.random(intTable[14],
                                        intTable[15]));
                            }
                            String[] secondActions = new String[intTable[0]];
                            secondActions[intTable[1]] = stringTable[intTable[16]];
                            if (isNonZero(nearestObject.hasAction(
                                            secondActions) ? intTable[0] : intTable[1]))
                            {
                                nearestObject.interact(stringTable[intTable[17]]);
                                Time.sleepUntil(() -> arrivalArea.contains(
                                        Players.getLocal().getWorldLocation()),
                                        ClueUtils.random(intTable[18],
                                                intTable[19]));
                            }
                        }
                    }
                }
                if (isNonZero(
                        arrivalArea.contains(Players.getLocal().getWorldLocation()) ? intTable[0] : intTable[1]))
                {
                    if (isNonZero(
                            interactArea.contains(Players.getLocal().getWorldLocation()) ? intTable[0] : intTable[1]))
                    {
                        Clues.status = stringTable[intTable[5]];
                        String[] areaObjectNames = new String[intTable[0]];
                        areaObjectNames[intTable[1]] = stringTable[intTable[20]];
                        TileObject areaObject = TileObjects.getNearest(
                                areaObjectNames);
                        if (isNotNull(areaObject))
                        {
                            areaObject.interact(stringTable[intTable[21]]);
                        }
                        Time.sleepTicks(intTable[12]);
                    }
                    if (isZero(
                            interactArea.contains(Players.getLocal().getWorldLocation()) ? intTable[0] : intTable[1]))
                    {
                        Movement.walkTo(exitPoint);
                        Time.sleepTicks(intTable[0]);
                    }
                }
            }
            if (isNonZero(
                    clueArea.contains(Players.getLocal().getWorldLocation()) ? intTable[0] : intTable[1]))
            {
                NPC targetNpc = NPCs.getNearest(x -> isNonZero(x
                        .getName()
                        .contains(stringTable[intTable[64]])
                        ? intTable[0] : intTable[1]) && isNonZero(
                        clueArea.contains(x) ? intTable[0] : intTable[1]) && isNonZero(
                        x.hasAction(
                                stringTable[intTable[65]])
                                ? intTable[0] : intTable[1]));
                if (isNotNull(targetNpc))
                {
                    if (isZero(Reachable.isInteractable(targetNpc) ? intTable[0] : intTable[1]))
                    {
                        Movement.walkTo(targetNpc.getWorldLocation());
                        Time.sleepTicks(intTable[0]);
                    }
                    if (isNonZero(
                            Reachable.isInteractable(targetNpc) ? intTable[0] : intTable[1]))
                    {
                        if (notEquals(Players.getLocal().getGraphic(),
                                intTable[22]))
                        {
                            Clues.status = stringTable[intTable[23]];
                            targetNpc.interact(stringTable[intTable[6]]);
                            Time.sleepTicks(ClueUtils.random(
                                    intTable[0],
                                    intTable[2]));
                        }
                        if (isEqual(Players.getLocal().getGraphic(),
                                intTable[22]))
                        {
                            Clues.status = stringTable[intTable[24]];
                        }
                    }
                }
            }
            if (atLeast(Inventory.getAll().size(), intTable[25]))
            {
                Clues.status = stringTable[intTable[26]];
                // drop the listed items
                Inventory.getAll(
                        stringTable[intTable[28]],
                        stringTable[intTable[29]],
                        stringTable[intTable[30]],
                        stringTable[intTable[31]],
                        stringTable[intTable[32]],
                        stringTable[intTable[33]],
                        stringTable[intTable[34]],
                        stringTable[intTable[35]],
                        stringTable[intTable[36]],
                        stringTable[intTable[37]],
                        stringTable[intTable[38]],
                        stringTable[intTable[39]],
                        stringTable[intTable[25]],
                        stringTable[intTable[40]],
                        stringTable[intTable[41]],
                        stringTable[intTable[42]],
                        stringTable[intTable[43]],
                        stringTable[intTable[44]],
                        stringTable[intTable[45]],
                        stringTable[intTable[46]],
                        stringTable[intTable[27]],
                        stringTable[intTable[47]],
                        stringTable[intTable[48]],
                        stringTable[intTable[49]],
                        stringTable[intTable[50]],
                        stringTable[intTable[51]],
                        stringTable[intTable[52]],
                        stringTable[intTable[53]],
                        stringTable[intTable[54]],
                        stringTable[intTable[55]],
                        stringTable[intTable[56]],
                        stringTable[intTable[57]],
                        stringTable[intTable[58]],
                        stringTable[intTable[59]]).stream().forEach(Item::drop);
            }
            if (isNonZero(
                    Inventory.contains(x -> isNonZero(x
                            .getName()
                            .contains(stringTable[intTable[62]])
                            ? intTable[0] : intTable[1]) && isZero(x
                            .getName()
                            .contains(stringTable[intTable[63]])
                            ? intTable[0] : intTable[1])) ? intTable[0] : intTable[1]))
            {
                System.out.println(stringTable[intTable[60]]);
                ClueState.completed = intTable[0] != 0;
                Time.sleepTicks(ClueUtils.random(intTable[2], intTable[13]));
            }
        }
    }

    // food on hand, requirements met, none of the blocking item and not stopped
    private static boolean isReady()
    {
        int[] foodIds = new int[intTable[0]];
        foodIds[intTable[1]] = Clues.foodId;
        return isNonZero(Inventory.contains(foodIds) ? intTable[0] : intTable[1])
                && isNonZero(ClueHelper.hasRequirements() ? intTable[0] : intTable[1])
                && isZero(Inventory.contains(x -> x.getName().contains(stringTable[intTable[61]]))
                ? intTable[0] : intTable[1])
                && isZero(Clues.stopped ? intTable[0] : intTable[1]);
    }

    private static boolean isZero(int i)
    {
        return i == 0;
    }

    private static boolean isNonZero(int i)
    {
        return !isZero(i);
    }

    private static boolean isNegative(int i)
    {
        return i < 0;
    }

    private static boolean isNotNull(Object a)
    {
        return a != null;
    }

    private static boolean isGreater(int a, int b)
    {
        return a > b;
    }

    private static boolean isAtMost(int a, int b)
    {
        return a <= b;
    }

    private static boolean atLeast(int a, int b)
    {
        return a >= b;
    }

    private static boolean notEquals(int a, int b)
    {
        return a != b;
    }

    private static boolean isEqual(int a, int b)
    {
        return a == b;
    }

    private static int compareDouble(double a, double b)
    {
        return a < b ? -1 : a == b ? 0 : 1;
    }

    private static void initIntTable()
    {
        intTable = new int[71 + 1];
        intTable[0] = 1;
        intTable[1] = 0;
        intTable[2] = 2;
        intTable[3] = 3183;
        intTable[4] = 9605;
        intTable[5] = 7;
        intTable[6] = 11;
        intTable[7] = 3136;
        intTable[8] = 66;
        intTable[9] = 55;
        intTable[10] = 3166;
        intTable[11] = 3251;
        intTable[12] = 4;
        intTable[13] = 3;
        intTable[14] = 3400;
        intTable[15] = 4200;
        intTable[16] = 5;
        intTable[17] = 6;
        intTable[18] = 3300;
        intTable[19] = 4400;
        intTable[20] = 8;
        intTable[21] = 9;
        intTable[22] = 245;
        intTable[23] = 10;
        intTable[24] = 12;
        intTable[25] = 26;
        intTable[26] = 13;
        intTable[27] = 34;
        intTable[28] = 14;
        intTable[29] = 15;
        intTable[30] = 16;
        intTable[31] = 17;
        intTable[32] = 18;
        intTable[33] = 19;
        intTable[34] = 20;
        intTable[35] = 21;
        intTable[36] = 22;
        intTable[37] = 23;
        intTable[38] = 24;
        intTable[39] = 25;
        intTable[40] = 27;
        intTable[41] = 28;
        intTable[42] = 29;
        intTable[43] = 30;
        intTable[44] = 31;
        intTable[45] = 32;
        intTable[46] = 33;
        intTable[47] = 35;
        intTable[48] = 36;
        intTable[49] = 37;
        intTable[50] = 38;
        intTable[51] = 39;
        intTable[52] = 40;
        intTable[53] = 41;
        intTable[54] = 42;
        intTable[55] = 43;
        intTable[56] = 44;
        intTable[57] = 45;
        intTable[58] = 46;
        intTable[59] = 47;
        intTable[60] = 48;
        intTable[61] = 49;
        intTable[62] = 50;
        intTable[63] = 51;
        intTable[64] = 52;
        intTable[65] = 53;
        intTable[66] = 54;
        intTable[67] = 3154;
        intTable[68] = 9622;
        intTable[69] = 3168;
        intTable[70] = 9633;
        intTable[71] = 56;
    }

    private static boolean isLess(int a, int b)
    {
        return a < b;
    }

    private static void initStringTable() {
        stringTable = new String[intTable[71]];
        stringTable[intTable[1]] = decryptRaw(
                "",
                "");
        stringTable[intTable[0]] = xorDecode("",
                "");
        stringTable[intTable[2]] = xorDecode("",
                "");
        stringTable[intTable[13]] = xorDecode("",
                "");
        stringTable[intTable[12]] = decryptDes(
                "",
                "");
        stringTable[intTable[16]] = decryptRaw(
                "",
                "");
        stringTable[intTable[17]] = decryptDes(
                "",
                "");
        stringTable[intTable[5]] = decryptDes(
                "",
                "");
        stringTable[intTable[20]] = decryptRaw(
                "",
                "");
        stringTable[intTable[21]] = decryptDes(
                "",
                "");
        stringTable[intTable[23]] = decryptDes(
                "",
                "");
        stringTable[intTable[6]] = decryptDes(
                "",
                "");
        stringTable[intTable[24]] = decryptRaw(
                "",
                "");
        stringTable[intTable[26]] = xorDecode("",
                "");
        stringTable[intTable[28]] = xorDecode("",
                "");
        stringTable[intTable[29]] = decryptRaw(
                "",
                "");
        stringTable[intTable[30]] = decryptDes(
                "",
                "");
        stringTable[intTable[31]] = decryptRaw(
                "",
                "");
        stringTable[intTable[32]] = decryptRaw(
                "",
                "");
        stringTable[intTable[33]] = xorDecode("",
                "");
        stringTable[intTable[34]] = xorDecode("",
                "");
        stringTable[intTable[35]] = xorDecode("",
                "");
        stringTable[intTable[36]] = decryptDes(
                "",
                "");
        stringTable[intTable[37]] = decryptRaw(
                "",
                "");
        stringTable[intTable[38]] = decryptRaw(
                "",
                "");
        stringTable[intTable[39]] = decryptDes(
                "",
                "");
        stringTable[intTable[25]] = xorDecode("",
                "");
        stringTable[intTable[40]] = xorDecode("",
                "");
        stringTable[intTable[41]] = decryptDes(
                "",
                "");
        stringTable[intTable[42]] = xorDecode("",
                "");
        stringTable[intTable[43]] = decryptDes(
                "",
                "");
        stringTable[intTable[44]] = xorDecode("",
                "");
        stringTable[intTable[45]] = xorDecode("",
                "");
        stringTable[intTable[46]] = decryptRaw(
                "",
                "");
        stringTable[intTable[27]] = decryptRaw(
                "",
                "");
        stringTable[intTable[47]] = xorDecode("",
                "");
        stringTable[intTable[48]] = decryptRaw(
                "",
                "");
        stringTable[intTable[49]] = xorDecode("",
                "");
        stringTable[intTable[50]] = decryptDes(
                "",
                "");
        stringTable[intTable[51]] = decryptDes(
                "",
                "");
        stringTable[intTable[52]] = decryptRaw(
                "",
                "");
        stringTable[intTable[53]] = xorDecode("",
                "");
        stringTable[intTable[54]] = decryptDes(
                "",
                "");
        stringTable[intTable[55]] = decryptDes(
                "",
                "");
        stringTable[intTable[56]] = xorDecode("",
                "");
        stringTable[intTable[57]] = decryptDes(
                "",
                "");
        stringTable[intTable[58]] = xorDecode("",
                "");
        stringTable[intTable[59]] = decryptDes(
                "",
                "");
        stringTable[intTable[60]] = decryptDes(
                "",
                "");
        stringTable[intTable[61]] = decryptDes(
                "",
                "");
        stringTable[intTable[62]] = decryptRaw(
                "",
                "");
        stringTable[intTable[63]] = decryptRaw(
                "",
                "");
        stringTable[intTable[64]] = xorDecode("",
                "");
        stringTable[intTable[65]] = decryptDes(
                "",
                "");
        stringTable[intTable[66]] = decryptDes(
                "",
                "");
        stringTable[intTable[9]] = xorDecode("",
                "");
    }
}
