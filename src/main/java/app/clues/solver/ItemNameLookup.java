/*
 * Resolves an item id to a name string by one of two routes: getItemName asks the injected
 * ItemManager, while the static fetchName checks the id against a fixed table of ids and, if none
 * matches, sends an HTTP request and pulls the name out of the response with a regex. The static
 * initializer fills the int table first and then the string table, because every string slot and
 * every decode step reads its index from the int table. Both tables and the ItemManager are
 * static, so all instances share them.
 */
package app.clues.solver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.ItemComposition;
import net.runelite.client.game.ItemManager;

public class ItemNameLookup {

    /**
     * Static but assigned in the constructor, so every instance uses the manager passed to the
     * most recent constructor call, and it is null until one has been built.
     */
    private static ItemManager itemManager;
    
    static {
        // Must come before initStrings, which sizes its array from constants[35] and indexes it
        // with other entries; in the reverse order it would throw NullPointerException.
        initConstants();
        initStrings();
    }

    private static boolean intsEqual(int a, int b) {
        return a == b;
    }

    /**
     * When the manager returns null, the fallback is strings[18], reached through constants[34];
     * if no instance has been constructed yet, the call throws NullPointerException on
     * itemManager.
     */
    public String getItemName(int id) {
        ItemComposition itemComposition = itemManager.getItemComposition(id);
        String name;
        if (isNotNull(itemComposition)) {
            name = itemComposition.getName();
        } else {
            name = strings[constants[34]];
        }
        return name;
    }

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    /**
     * Each known id maps to a fixed slot in the string table; for example, id 11980 (constants[0])
     * returns strings[0]. Ids matching none of the branches go to the network lookup, which
     * returns null on a non-200 status, on an IOException, or when the regex finds nothing.
     */
    public static String fetchName(int id) {
        if (intsEqual(id, constants[0])) {
            return strings[constants[1]];
        }
        if (intsEqual(id, constants[2])) {
            return strings[constants[3]];
        }
        if (intsEqual(id, constants[4])) {
            return strings[constants[5]];
        }
        if (intsEqual(id, constants[6])) {
            return strings[constants[7]];
        }
        if (intsEqual(id, constants[8])) {
            return strings[constants[9]];
        }
        if (intsEqual(id, constants[2])) {
            return strings[constants[10]];
        }
        if (intsEqual(id, constants[11])) {
            return strings[constants[12]];
        }
        if (intsEqual(id, constants[13])) {
            return strings[constants[14]];
        }
        if (intsEqual(id, constants[15])) {
            return strings[constants[16]];
        }
        if (intsEqual(id, constants[17])) {
            return strings[constants[18]];
        }
        if (intsEqual(id, constants[19])) {
            return strings[constants[20]];
        }
        if (intsEqual(id, constants[21])) {
            return strings[constants[22]];
        }
        if (intsEqual(id, constants[23])) {
            return strings[constants[24]];
        }
        if (intsEqual(id, constants[25])) {
            return strings[constants[26]];
        }
        if (intsEqual(id, constants[27])) {
            return strings[constants[28]];
        }
        if (intsEqual(id, constants[29])) {
            return strings[constants[30]];
        }

        // The id is appended in decimal form to build the request address.
        String url = "" + id;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // The HTTP method name is taken from strings[16].
            connection.setRequestMethod(strings[constants[31]]);
            int status = connection.getResponseCode();
            // Only status 200 (constants[32]) leads to reading the body; any other status falls
            // through to the final null.
            if (intsEqual(status, constants[32])) {
                // No charset is given, so the reader uses the platform default. Lines are joined
                // without separators, so extractMatch sees the whole body as one line.
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {
                StringBuilder response = new StringBuilder();
                String line;
                while (isNotNull(line = reader.readLine())) {
                    response.append(line);
                }
                return extractMatch(String.valueOf(response));
                }
            }
        } catch (IOException e) {
            // Network failures are printed and swallowed, leaving the caller with null.
            e.printStackTrace();
        }

        return null;
    }

    public ItemNameLookup(ItemManager itemManager) {
        this.itemManager = itemManager;
    }

    private static boolean isNotNull(Object obj) {
        return obj != null;
    }

    /**
     * Base64-decodes the data and reads the bytes as UTF-8, then XORs each char with the key chars
     * in turn, wrapping the key index with a modulo; with a 3-char key, the 4th data char uses key
     * char 0 again.
     */
    private static String xorDecode(String data, String key) {
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int j = constants[1];
        for (char c : data.toCharArray()) {
            result.append((char) (c ^ keyChars[j++ % keyChars.length]));
        }

        return String.valueOf(result);
    }

    /**
     * Compiles the pattern stored at strings[17] on every call and returns capture group 1
     * (constants[3]) of the first match, or null when nothing matches.
     */
    private static String extractMatch(String input) {
        String result = null;
        Pattern pattern = Pattern.compile(strings[constants[33]]);
        Matcher matcher = pattern.matcher(input);
        if (matcher.find()) {
            result = matcher.group(constants[3]);
        }
        return result;
    }

    /**
     * Hashes the key string, keeps the first 8 bytes (constants[16]) as the DES key, and decrypts
     * the Base64-decoded input in mode 2, which is Cipher.DECRYPT_MODE. Any exception is printed
     * and yields null.
     */
    private static String desDecryptKeyed(String encryptedText, String k) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(
                    "").digest(k.getBytes(StandardCharsets.UTF_8)), constants[16]),
                    "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[5], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Follows the same steps as desDecryptKeyed, except that the whole digest becomes the key with
     * no truncation.
     */
    private static String desDecrypt(String encryptedText, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance(
                    "").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[5], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // Item ids, string indices, the HTTP status and the string table size
    private static int[] constants;
    private static void initConstants() {
        constants = new int[36];
        constants[0] = 11980;
        constants[1] = 0;
        constants[2] = 1775;
        constants[3] = 1;
        constants[4] = 561;
        constants[5] = 2;
        constants[6] = 62;
        constants[7] = 3;
        constants[8] = 12900;
        constants[9] = 4;
        constants[10] = 5;
        constants[11] = 526;
        constants[12] = 6;
        constants[13] = 1513;
        constants[14] = 7;
        constants[15] = 3105;
        constants[16] = 8;
        constants[17] = 1523;
        constants[18] = 9;
        constants[19] = 273;
        constants[20] = 10;
        constants[21] = 8007;
        constants[22] = 11;
        constants[23] = 8009;
        constants[24] = 12;
        constants[25] = 8010;
        constants[26] = 13;
        constants[27] = 8011;
        constants[28] = 14;
        constants[29] = 19623;
        constants[30] = 15;
        constants[31] = 16;
        constants[32] = 200;
        constants[33] = 17;
        constants[34] = 18;
        constants[35] = 19;
    }

    private static String[] strings;
    /**
     * The array holds 19 slots, so index 18, the getItemName fallback, is the last one. A slot
     * whose decode call fails stays null.
     */
    private static void initStrings() {
        strings = new String[constants[35]];
        strings[constants[1]] = xorDecode("", "");
        strings[constants[3]] = desDecryptKeyed("", "");
        strings[constants[5]] = desDecrypt("", "");
        strings[constants[7]] = desDecryptKeyed("", "");
        strings[constants[9]] = desDecrypt("", "");
        strings[constants[10]] = desDecrypt("", "");
        strings[constants[12]] = desDecrypt("", "");
        strings[constants[14]] = desDecrypt("", "");
        strings[constants[16]] = desDecryptKeyed("", "");
        strings[constants[18]] = desDecryptKeyed("", "");
        strings[constants[20]] = desDecryptKeyed("", "");
        strings[constants[22]] = desDecryptKeyed("", "");
        strings[constants[24]] = desDecryptKeyed("", "");
        strings[constants[26]] = desDecrypt("", "");
        strings[constants[28]] = desDecrypt("", "");
        strings[constants[30]] = desDecryptKeyed("", "");
        strings[constants[31]] = desDecryptKeyed("", "");
        strings[constants[33]] = desDecrypt("", "");
        strings[constants[34]] = desDecryptKeyed("", "");
    }
}
