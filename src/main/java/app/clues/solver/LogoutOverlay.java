/*
 * Draws a panel above the chatbox that pairs labels from a static string table with values read
 * from static fields of Clues. Those values are the time since Clues.startTime, the status text,
 * clue totals with an hourly rate and, when Clues.openCaskets is set, chat totals with their rate.
 * The static initializer fills intConstants first and stringTable second, because the table's size
 * and slot indices are taken from intConstants. Labels come from decryptDes, decryptCipher or
 * xorDecode, each of which turns Base64 text and a key into a string.
 */
package app.clues.solver;

import com.google.inject.Inject;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayLayer;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.PanelComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;
import net.unethicalite.plugins.logout.Clues;

public class LogoutOverlay extends Overlay {

    /**
     * One panel is reused for every frame, so render clears its children first; otherwise rows
     * would pile up on each repaint.
     */
    private final PanelComponent panel = new PanelComponent();
    private final Client client;
    private final Clues clues;

    @Inject
    private LogoutOverlay(Client client, Clues clues)
    {
        this.client = client;
        this.clues = clues;
        // Anchored to the right above the chatbox and drawn on the top layer, so other overlays do
        // not cover it.
        setPosition(OverlayPosition.ABOVE_CHATBOX_RIGHT);
        setLayer(OverlayLayer.ALWAYS_ON_TOP);
    }

    // Scales a total over the elapsed milliseconds to an hourly rate.
    public static double perHour(double total, long elapsedTimeMs) {
        // 3.6E6 is the number of milliseconds in an hour. For example, a total of 30 over 600000
        // ms (ten minutes) gives 30 * 3.6E6 / 600000 = 180, which is then passed through
        // roundValue.
        return roundValue(total * 3.6E6D / elapsedTimeMs);
    }

    public Dimension render(Graphics2D graphics) {
        panel.getChildren().clear();
        // Elapsed time is measured from the shared static start time, so all rows and both rates
        // use the same interval.
        long elapsedTime = System.currentTimeMillis() - Clues.startTime;
        // The int cast truncates instead of rounding through roundValue. For example, 5 chats in
        // 420000 ms gives 42.857, which becomes 42.
        int chatsPerHour = (int) (Clues.chatTotal * 3.6E6D / elapsedTime);
        double xp = 0.32;
        // The same inset is used on all four sides of the border.
        panel.setBorder(new Rectangle(intConstants[1], intConstants[1], intConstants[1], intConstants[1]));
        panel.getChildren().add(TitleComponent.builder()
                .color(ColorScheme.BRAND_ORANGE)
                .text(stringTable[intConstants[2]])
                .build());
        panel.getChildren().add(LineComponent.builder().left(stringTable[intConstants[3]]).right("" + xp).build());
        panel.getChildren().add(LineComponent.builder().left(stringTable[intConstants[4]]).right(ClueUtils.formatTime(elapsedTime)).build());
        panel.getChildren().add(LineComponent.builder().left(stringTable[intConstants[5]]).right(Clues.status).build());
        // The right column joins the formatted clue total and its perHour rate into a single
        // string.
        panel.getChildren().add(LineComponent.builder().left(stringTable[intConstants[6]]).right(ClueUtils.formatNumber(Clues.clueTotal) + "" + perHour(Clues.clueTotal, elapsedTime) + "").build());
        // The chat row is added only while openCaskets is true, so the panel has one row fewer
        // otherwise.
        if (Clues.openCaskets) {
            panel.getChildren().add(LineComponent.builder().left(stringTable[intConstants[7]]).right(ClueUtils.formatNumber(Clues.chatTotal) + "" + ClueUtils.formatNumber(chatsPerHour) + "").build());
        }
        int preferredWidth = intConstants[8];
        // Width is the sum of two constants and height comes from intConstants[0]; the panel's
        // render call lays out the rows within this size.
        panel.setPreferredSize(new Dimension(preferredWidth + intConstants[9], intConstants[0]));
        return panel.render(graphics);
    }

    /**
     * Base64-decodes the input to UTF-8 text, then XORs each character with the key character at
     * the same position modulo the key length, so the key repeats. With a three-character key, the
     * fourth character reuses key character 0.
     */
    private static String xorDecode(String encoded, String key) {
        encoded = new String(java.util.Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decoded = new StringBuilder();
        int keyIndex = 0;
        char[] keyChars = key.toCharArray();
        for (char c : encoded.toCharArray()) {
            decoded.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(decoded);
    }

    /**
     * Filled once by initStringTable; every slot is addressed through an intConstants value rather
     * than a literal index.
     */
    private static String[] stringTable;

    /**
     * The key is the digest of k, cut or zero-padded by Arrays.copyOf to intConstants[11] bytes
     * before it becomes a DES key.
     */
    private static String decryptDes(String s, String k) {
        try {
            MessageDigest m = MessageDigest.getInstance("");
            byte[] secretBytes = m.digest(k.getBytes(StandardCharsets.UTF_8));
            secretBytes = Arrays.copyOf(secretBytes, intConstants[11]);

            SecretKeySpec secretKeySpec = new SecretKeySpec(secretBytes, "DES");

            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[3], secretKeySpec);

            byte[] decodedBytes = java.util.Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedBytes = cipher.doFinal(decodedBytes);
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure in digesting, key setup, Base64 decoding or decryption is printed, and
            // null is returned, so that table slot stays null.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Works like decryptDes, but the full digest is used as the key without being resized.
     */
    private static String decryptCipher(String s, String k) {
        try {
            MessageDigest m = MessageDigest.getInstance("");
            byte[] secretBytes = m.digest(k.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKeySpec = new SecretKeySpec(secretBytes, "");

            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[3], secretKeySpec);

            byte[] decodedBytes = java.util.Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedBytes = cipher.doFinal(decodedBytes);

            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    private static double roundValue(double value) {
        // Rounds by formatting with the pattern in stringTable[intConstants[0]] and parsing the
        // text back, so the precision depends entirely on that pattern.
        return Double.parseDouble(new DecimalFormat(stringTable[intConstants[0]]).format(value));
    }

    private static void initStringTable() {
        // The table length comes from intConstants[10], which is why initIntConstants must already
        // have run.
        stringTable = new String[intConstants[10]];
        stringTable[intConstants[0]] = decryptDes("", "");
        stringTable[intConstants[2]] = decryptCipher("", "");
        stringTable[intConstants[3]] = decryptCipher("", "");
        stringTable[intConstants[4]] = xorDecode("", "");
        stringTable[intConstants[5]] = decryptDes("", "");
        stringTable[intConstants[6]] = decryptDes("", "");
        stringTable[intConstants[7]] = xorDecode("", "");
    }

    private static int[] intConstants;

    private static void initIntConstants() {
        // All twelve slots, 0 through 11, are read elsewhere in the class as indices, sizes or
        // modes.
        intConstants = new int[12];
        intConstants[0] = (0x23 ^ 0x59 ^ (0xd ^ 0x29)) & (0xc ^ 0x45 ^ (0xd1 ^ 0xc6) ^ -" ".length());
        intConstants[1] = 0x51 ^ 0x5b;
        intConstants[2] = " ".length();
        intConstants[3] = "  ".length();
        intConstants[4] = "   ".length();
        intConstants[5] = 95 + 9 - 81 + 131 ^ 114 + 81 - 154 + 117;
        intConstants[6] = 0x53 ^ 0x4d ^ (0x42 ^ 0x59);
        intConstants[7] = 16 + 30 - -32 + 87 ^ 144 + 60 - 54 + 13;
        intConstants[8] = ~0x2E55 & 0x2F57;
        intConstants[9] = 0x64 ^ 0x7E ^ (0x2D ^ 0x23);
        intConstants[10] = 0x49 ^ 0x3A ^ (0xE4 ^ 0x90);
        intConstants[11] = 136 + 79 - 72 + 58 ^ 103 + 66 - 146 + 170;
    }

    static  {
        // This order is required: initStringTable reads intConstants for its size and its indices.
        initIntConstants();
        initStringTable();
    }

    private static boolean isNonZero(int paramInt)
    {
        return paramInt != 0;
    }

    private static boolean isLessThan(int paramInt1, int paramInt2)
    {
        return paramInt1 < paramInt2;
    }

}
