package app.clues.solver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.NPC;
import net.runelite.api.widgets.Widget;
import net.unethicalite.api.commons.Time;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.Reachable;
import net.unethicalite.api.widgets.Dialog;
import net.unethicalite.api.widgets.Widgets;
import net.unethicalite.plugins.logout.Clues;

public class NpcDialogHelper {

    private static String[] dialogStrings;
    private static int[] intConstants;

    static {
        initIntConstants();
        initDialogStrings();
    }

    // Base64-decodes the text, then XORs it with the repeating key.
    private static String decodeXorString(String base64, String key) {
        base64 = new String(Base64.getDecoder().decode(base64.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        int keyIndex = 0;
        char[] keyChars = key.toCharArray();
        for (char c : base64.toCharArray()) {
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return result.toString();
    }

    // Decrypts Base64 DES text, keyed by the first bytes of the key's digest.
    private static String decryptDes(String encoded, String key) {
        try {
            byte[] keyBytes = Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[16]);
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init("  ".length(), secretKey);
            byte[] decodedBytes = Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedBytes = cipher.doFinal(decodedBytes);
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void initDialogStrings() {
        dialogStrings = new String[intConstants[16]];
        dialogStrings[intConstants[3]] = decodeXorString("", "");
        dialogStrings[intConstants[2]] = decodeXorString("", "");
        dialogStrings[intConstants[6]] = decodeXorString("", "");
        dialogStrings[intConstants[7]] = decodeXorString("", "");
        dialogStrings[intConstants[8]] = decryptDes("", "");
        dialogStrings[intConstants[4]] = decodeXorString("", "");
        dialogStrings[intConstants[9]] = decryptDes("", "");
        dialogStrings[intConstants[10]] = decodeXorString("", "");
    }

    private static void initIntConstants() {
        intConstants = new int[17];
        intConstants[0] = -(~0x3a50 & 0x7ed5) & (~0x22 & 0x45bf);
        intConstants[1] = ~0x5013 & 0x53fb;
        intConstants[2] = " ".length();
        intConstants[3] = (0x3b ^ 0x30) & ~(0x4c ^ 0x47);
        intConstants[4] = 0x9c ^ 0x99;
        intConstants[5] = -(~0xfd8 & 0x3fda) & (~6 & 0x3bbf);
        intConstants[6] = "  ".length();
        intConstants[7] = "   ".length();
        intConstants[8] = 0xae ^ 0xaa;
        intConstants[9] = 85 + 66 - 66 + 76 ^ 86 + 100 - 155 + 136;
        intConstants[10] = 87 + 32 - -17 + 36 ^ 60 + 4 - 14 + 121;
        intConstants[11] = 90 + 57 - -19 + 0 + (0x1e ^ 0x64) - (149 + 87 - 228 + 181) + (120 + 17 - 50 + 45);
        intConstants[12] = 28 + 97 - 4 + 21 + (0xa ^ 0x65) - (46 + 172 - 22 + 48) + (62 + 88 - 16 + 50);
        intConstants[13] = 163 + 130 - 162 + 86;
        intConstants[14] = 1 + 142 - 73 + 149;
        intConstants[15] = 166 + 4 - -29 + 30;
        intConstants[16] = 0x61 ^ 0x69;
    }

    private static final int continueWidgetId = intConstants[12];
    private static final int optionsWidgetId = intConstants[13];
    private static final int chatWidgetId = intConstants[14];
    private static final int dialogNameWidgetId = intConstants[11];
    private static final int inputWidgetId = intConstants[15];

    private static boolean isLessThan(int x, int y) {
        return x < y;
    }

    private static boolean isPositive(int x) {
        return x > 0;
    }

    private static final int[] widgetIdsToCheck = {
            continueWidgetId,
            dialogNameWidgetId,
            optionsWidgetId,
            chatWidgetId,
            inputWidgetId
    };

    public static void talkToNpc(String npcName, String[] options) {
        if (isLessThan(ClueUtils.getVarp(intConstants[0]), intConstants[1])
                && !Dialog.canContinue() && !Dialog.isViewingOptions()) {
            List<NPC> npcs = NPCs.getAll(npcName);
            if (isPositive(npcs.size())) {
                npcs.get(intConstants[3]).interact(dialogStrings[intConstants[3]]);
                Time.sleepTicks(intConstants[4]);
            }
        }

        if (!Dialog.isOpen()) {
            List<NPC> npcs = NPCs.getAll(npcName);
            if (isPositive(npcs.size())) {
                npcs.get(intConstants[3]).interact(dialogStrings[intConstants[2]]);
                Time.sleepUntil(() -> Dialog.isOpen(), intConstants[5]);
            }
        }

        if (Dialog.isOpen() || Dialog.canContinue() || Dialog.canContinueNPC() || Dialog.isViewingOptions()) {
            Clues.status = dialogStrings[intConstants[6]];
            if (Dialog.isEnterInputOpen()) {
                Dialog.close();
            }
            if (!Dialog.canContinueNPC() && !Dialog.canContinue()) {
                Dialog.chooseOption(options);
            }
            if (Dialog.canContinueNPC() || Dialog.canContinue()) {
                Dialog.continueSpace();
            }
        }
    }

    public static boolean isAnyDialogWidgetVisible() {
        for (int i = intConstants[3]; isLessThan(i, widgetIdsToCheck.length); i++) {
            List<Widget> widgets = Widgets.get(widgetIdsToCheck[i]);
            if (!widgets.isEmpty() && widgets.get(intConstants[3]).isVisible()) {
                System.out.println("" + widgetIdsToCheck[i]);
                return " ".length() != 0;
            }
        }
        return intConstants[3] != 0;
    }


    public static void continueDialogUntilClosed(String npcName, String[] options) {
        if (!Dialog.isOpen()) {
            List<NPC> npcs = NPCs.getAll(npcName);
            if (isPositive(npcs.size())) {
                npcs.get(intConstants[3]).interact(dialogStrings[intConstants[9]]);
                Time.sleepUntil(() -> Dialog.isOpen(), intConstants[5]);
            }
        }

        while (!Clues.shuttingDown && (Dialog.isOpen() || Dialog.canContinue() || Dialog.canContinueNPC() || Dialog.isViewingOptions())) {
            try {
                Clues.status = dialogStrings[intConstants[10]];
                if (Dialog.isEnterInputOpen()) {
                    Dialog.close();
                }
                if (!Dialog.canContinueNPC() && !Dialog.canContinue()) {
                    Dialog.chooseOption(options);
                }
                if (Dialog.canContinueNPC() || Dialog.canContinue()) {
                    Dialog.continueSpace();
                }
                Time.sleepTicks(" ".length());
            } catch (Exception e) {
                // keep looping after the pause below
            }
            Time.sleepTicks(" ".length());
        }
    }

    public static void chooseOptionOrContinue(String[] options) {
        if (!Dialog.canContinueNPC() && !Dialog.canContinue()) {
            Dialog.chooseOption(options);
        }
        if (Dialog.canContinueNPC() || Dialog.canContinue()) {
            Dialog.continueSpace();
        }
    }

    public static void talkToNpcWithWalk(String npcName, String[] options, boolean boo) {
        if (isLessThan(ClueUtils.getVarp(intConstants[0]), intConstants[1]) && !Dialog.canContinue() && !Dialog.isViewingOptions()) {
            List<NPC> npcs = NPCs.getAll(npcName);
            if (isPositive(npcs.size())) {
                npcs.get(intConstants[3]).interact(dialogStrings[intConstants[7]]);
                Time.sleepTicks(intConstants[4]);
            }
        }

        if (!Dialog.isOpen()) {
            List<NPC> npcs = NPCs.getAll(npcName);
            if (isPositive(npcs.size())) {
                if (!Reachable.isInteractable(npcs.get(intConstants[3]))) {
                    Movement.walkTo(npcs.get(intConstants[3]).getWorldLocation());
                    Time.sleepTicks(intConstants[2]);
                }
                if (Reachable.isInteractable(npcs.get(intConstants[3]))) {
                    npcs.get(intConstants[3]).interact(dialogStrings[intConstants[8]]);
                    Time.sleepUntil(() -> Dialog.isOpen(), intConstants[5]);
                }
            }
        }

        if (Dialog.isOpen() || Dialog.canContinue() || Dialog.canContinueNPC() || Dialog.isViewingOptions()) {
            Clues.status = dialogStrings[intConstants[4]];
            if (Dialog.isEnterInputOpen()) {
                Dialog.close();
            }
            if (!Dialog.canContinueNPC() && !Dialog.canContinue()) {
                Dialog.chooseOption(options);
            }
            if (Dialog.canContinueNPC() || Dialog.canContinue()) {
                Dialog.continueSpace();
            }
        }
    }
}
