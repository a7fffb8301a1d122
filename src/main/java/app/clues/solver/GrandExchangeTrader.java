package app.clues.solver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.stream.Collectors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.widgets.Widget;
import net.unethicalite.api.commons.Time;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.GrandExchange;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.widgets.Widgets;
import net.unethicalite.plugins.logout.Clues;

public class GrandExchangeTrader {
    public static final WorldPoint home = (new WorldPoint(3165, 3486, 0));
    public static List<Integer> itemIds = new ArrayList<>();
    public static List<Integer> quantities = new ArrayList<>();
    public static List<Integer> prices = new ArrayList<>();
    private static String[] decodedStrings;
    private static int[] numberMap;

    static {
        initNumbers();
        initDecoded();
    }

    private static boolean boolFromInt(int num) {
        return num != 0;
    }

    private static void initDecoded() {
        decodedStrings = new String[numberMap[38]];
        decodedStrings[numberMap[0]] = decodeAes("", "");
        decodedStrings[numberMap[1]] = decodeAes("", "");
        decodedStrings[numberMap[8]] = decodeAes("", "");
        decodedStrings[numberMap[4]] = decodeAes("", "");
        decodedStrings[numberMap[7]] = decodeBase64("", "");
        decodedStrings[numberMap[17]] = decodeAes("", "");
        decodedStrings[numberMap[19]] = decodeAes("", "");
        decodedStrings[numberMap[21]] = decodeAes("", "");
        decodedStrings[numberMap[23]] = decodeAes("", "");
        decodedStrings[numberMap[24]] = decodeAes("", "");
        decodedStrings[numberMap[3]] = decodeBase64("", "");
        decodedStrings[numberMap[25]] = decodeRc4("", "");
        decodedStrings[numberMap[28]] = decodeRc4("", "");
        decodedStrings[numberMap[29]] = decodeBase64("", "");
        decodedStrings[numberMap[30]] = decodeBase64("", "");
        decodedStrings[numberMap[32]] = decodeRc4("", "");
        decodedStrings[numberMap[33]] = decodeRc4("", "");
        decodedStrings[numberMap[34]] = decodeBase64("", "");
        decodedStrings[numberMap[35]] = decodeRc4("", "");
    }

    public static void interactWithExchangeWidget() {
        Widget widget = Widgets.get(numberMap[31], numberMap[8], numberMap[25]);
        if (widget != null) {
            widget.interact(decodedStrings[numberMap[32]]);
            Time.sleepTicks(numberMap[8]);
        }
    }

    private static String decodeRc4(String data, String key) {
        try {
            byte[] expandedKey = MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8));

            expandedKey =
                    Arrays.copyOf(expandedKey, numberMap[23]);

            SecretKeySpec secretKeySpec = new SecretKeySpec(expandedKey, "DES");

            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(numberMap[8], secretKeySpec);

            byte[] finalStr =
                    cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)));
            return new String(finalStr, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String decodeBase64(String data, String key) {

        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

        StringBuilder res = new StringBuilder();
        int i = numberMap[0];

        char[] keyChars = key.toCharArray();

        for (char c : data.toCharArray()) {
            res.append((char) (c ^ keyChars[i % keyChars.length]));
            i++;
        }
        return String.valueOf(res);
    }

    private static String decodeAes(String data, String key) {
        try {
            byte[] decodedKey = MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKeySpec = new SecretKeySpec(decodedKey, "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(numberMap[8], secretKeySpec);
            byte[] finalStr = cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)));
            return new String(finalStr, StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static void initNumbers() {
        numberMap = new int[39];
        numberMap[0] = 0;
        numberMap[1] = 1;
        numberMap[2] = 995;
        numberMap[3] = 10;
        numberMap[4] = 3;
        numberMap[5] = 5000;
        numberMap[6] = 8007;
        numberMap[7] = 4;
        numberMap[8] = 2;
        numberMap[9] = 714;
        numberMap[10] = 120000;
        numberMap[11] = 426;
        numberMap[12] = 3019;
        numberMap[13] = 1854;
        numberMap[14] = 1917;
        numberMap[15] = 1918;
        numberMap[16] = 428;
        numberMap[17] = 5;
        numberMap[18] = 8013;
        numberMap[19] = 6;
        numberMap[20] = 273;
        numberMap[21] = 7;
        numberMap[22] = 12625;
        numberMap[23] = 8;
        numberMap[24] = 9;
        numberMap[25] = 11;
        numberMap[26] = 5500;
        numberMap[27] = -1;
        numberMap[28] = 12;
        numberMap[29] = 13;
        numberMap[30] = 14;
        numberMap[31] = 465;
        numberMap[32] = 15;
        numberMap[33] = 16;
        numberMap[34] = 17;
        numberMap[35] = 18;
        numberMap[36] = 3165;
        numberMap[37] = 3486;
        numberMap[38] = 19;
    }

    public static void buy(List<Point3D> items) {

        if (!items.isEmpty() && itemIds.isEmpty()) {
            for (int i = numberMap[0]; i < items.size(); i++) {
                itemIds.add(items.get(i).getX());
                quantities.add(items.get(i).getY());
                prices.add(items.get(i).getZ());
            }
        }

        // Restock at the bank and travel home when out of coins or away from home
        if (Inventory.getCount(numberMap[2]) < numberMap[1] || Players.getLocal().getWorldLocation().distanceTo(home) > numberMap[3]) {
            if (Bank.isOpen()) {
                Time.sleepTicks(numberMap[4]);
                if (Bank.contains(item -> item.getName().toLowerCase().contains(decodedStrings[numberMap[35]])) && !Inventory.contains(x -> x.getName().contains(decodedStrings[numberMap[34]])) && Players.getLocal().getWorldLocation().distanceTo(home) > numberMap[3]) {

                    Bank.withdraw(item -> item.getName().toLowerCase().contains(decodedStrings[numberMap[35]]), numberMap[1], Bank.WithdrawMode.DEFAULT);
                    Time.sleepTicks(numberMap[4]);
                    Time.sleepUntil(() -> Inventory.getCount(y -> y.getName().toLowerCase().contains(decodedStrings[numberMap[35]])) > 0, numberMap[5]);
                }

                if (!Bank.contains(Constants.ringOfWealthIds) && !Inventory.contains(x -> x.getName().contains(decodedStrings[numberMap[33]]))) {
                    if (Bank.contains(numberMap[6]) && Players.getLocal().getWorldLocation().distanceTo(home) > numberMap[3]) {
                        Bank.withdraw(numberMap[6], numberMap[1], Bank.WithdrawMode.DEFAULT);
                        Time.sleepTicks(numberMap[4]);
                        Time.sleepUntil(() -> Inventory.getCount(numberMap[6]) > 0, numberMap[5]);
                    }

                }
                if (Players.getLocal().getWorldLocation().distanceTo(home) <= numberMap[3]) {
                    if (Inventory.getCount(numberMap[2]) < numberMap[1]) {
                        Bank.withdrawAll(numberMap[2], Bank.WithdrawMode.DEFAULT);
                        Time.sleepTicks(numberMap[4]);
                        Time.sleepUntil(() -> Inventory.contains(numberMap[2]), numberMap[5]);
                    }
                }
            }
            if (Players.getLocal().getWorldLocation().distanceTo(home) > numberMap[3]) {
                if (Bank.isOpen()) {
                    Bank.close();
                    Time.sleepTicks(numberMap[7]);
                }
                if (!Bank.isOpen()) {
                    if (Inventory.contains(Constants.ringOfWealthIds))
                    {Inventory.getFirst(Constants.ringOfWealthIds).interact(decodedStrings[numberMap[0]]); Time.sleepTicks(numberMap[8]);
                    }
                    if (Equipment.contains(Constants.ringOfWealthIds) && Players.getLocal().getAnimation() != numberMap[9]) {
                        Equipment.getFirst(Constants.ringOfWealthIds).interact(decodedStrings[numberMap[1]]);
                        Time.sleepTicks(numberMap[4]);
                    }
                    Movement.walkTo(home);
                }
            }
        }
        if (!Bank.isOpen() && Players.getLocal().getWorldLocation().distanceTo(home) <= numberMap[3]) {
            if (Inventory.getCount(numberMap[2]) < numberMap[1]) {
                DepositRoutine.deposit();
            }
        }

        if (!GrandExchange.isOpen() && Inventory.getCount(numberMap[2]) > 0 && Players.getLocal().getWorldLocation().distanceTo(home) <= numberMap[3]) {
            GrandExchange.open();
            Time.sleepUntil(GrandExchange::isOpen, numberMap[5]);
        }
        if (GrandExchange.isOpen() && Inventory.getCount(numberMap[2]) > 0) {
            // Loop through items and place buy offers
            offers: for (int i = numberMap[0]; i < itemIds.size(); i++) {
                String itemName = ItemNameLookup.fetchName(itemIds.get(i));
                System.out.println("" + itemName + "" + itemIds.get(i));
                // Keep going until the item shows up in the inventory


                while (!hasInventoryItem(itemName)) {
                    // Check if there's an unfinished offer for this item
                    if(!GrandExchange.canCollect()){
                        int finalI = i;
                        boolean hasOffer = GrandExchange.getOffers().stream()
                                .filter(offer -> offer.getItemId() == itemIds.get(finalI))
                                .collect(Collectors.toList()).size() > 0;

                    if (hasOffer && GrandExchange.getOffers().stream()
                            .filter(offer -> offer.getItemId() == itemIds.get(finalI))
                            .collect(Collectors.toList()).size() > numberMap[1]) {
                        GrandExchange.abortOffer(itemIds.get(i));
                    }

                        if (!hasOffer) {
                // Submit a buy offer
                if (GrandExchange.buy(itemIds.get(i), quantities.get(i), prices.get(i))) {
                Time.sleepTicks(numberMap[7]);
                Time.sleepUntil(GrandExchange::canCollect, numberMap[10]);
                }
                if (GrandExchange.getItemId() == itemIds.get(i) && GrandExchange.getQuantity() != quantities.get(i)) {
                    GrandExchange.setQuantity(quantities.get(i));
                }
                if (GrandExchange.getItemId() == itemIds.get(i) && GrandExchange.getPrice() != prices.get(i)) {
                    // correct the price
                    GrandExchange.setPrice(prices.get(i));
                }
            }
        }
                    // If the offer is completed, collect it
                    if (GrandExchange.canCollect()) {
                        GrandExchange.collect();
                        Time.sleepUntil(() -> !GrandExchange.canCollect(), numberMap[5]);
                    }



                    if (itemIds.get(i) == numberMap[11] && Inventory.contains(numberMap[11])
                            || itemIds.get(i) == numberMap[12]) {

                        itemIds.remove(i);
                        quantities.remove(i);
                        prices.remove(i);
                        items.remove(i--);
                        Time.sleepTicks(numberMap[8]);
                        System.out.println(decodedStrings[numberMap[8]]);
                        continue offers;
                    }
                    if (itemIds.get(i) == numberMap[13] && Inventory.contains(numberMap[13])) {

                        itemIds.remove(i);
                        quantities.remove(i);
                        prices.remove(i);
                        items.remove(i--);
                        Time.sleepTicks(numberMap[8]);
                        System.out.println(decodedStrings[numberMap[4]]);
                        continue offers;
                    }
                    if (itemIds.get(i) == numberMap[14] && Inventory.contains(numberMap[15])) {

                        itemIds.remove(i);
                        quantities.remove(i);
                        prices.remove(i);
                        items.remove(i--);
                        Time.sleepTicks(numberMap[8]);
                        System.out.println(decodedStrings[numberMap[7]]);
                        continue offers;
                    }
                    if (itemIds.get(i) == numberMap[16] && Inventory.contains(numberMap[16])) {

                        itemIds.remove(i);
                        quantities.remove(i);
                        prices.remove(i);
                        items.remove(i--);
                        Time.sleepTicks(numberMap[8]);
                        System.out.println(decodedStrings[numberMap[17]]);
                        continue offers;
                    }
                    if (itemIds.get(i) == numberMap[18] && Inventory.contains(numberMap[18])) {

                        itemIds.remove(i);
                        quantities.remove(i);
                        prices.remove(i);
                        items.remove(i--);
                        Time.sleepTicks(numberMap[8]);
                        System.out.println(decodedStrings[numberMap[19]]);
                        continue offers;
                    }
                    if (itemIds.get(i) == numberMap[20] && Inventory.contains(numberMap[20])) {
                        itemIds.remove(i);
                        quantities.remove(i);
                        prices.remove(i);
                        items.remove(i--);
                        Time.sleepTicks(numberMap[8]);
                        System.out.println(decodedStrings[numberMap[21]]);
                        continue offers;
                    }
                    if (itemIds.get(i) == numberMap[22] && (Inventory.contains(decodedStrings[numberMap[23]]) || Inventory.contains(decodedStrings[numberMap[24]]))) {
                        itemIds.remove(i);
                        quantities.remove(i);
                        prices.remove(i);
                        items.remove(i--);
                        Time.sleepTicks(numberMap[8]);
                        System.out.println(decodedStrings[numberMap[3]]);
                        continue offers;
                    }

                    if (hasInventoryItem(itemName)) {
                        break;
                    }

                    if (Clues.shuttingDown) {
                        break;
                    }

                    Time.sleepTicks(numberMap[4]);
                }
                if (GrandExchange.canCollect()) {
                    GrandExchange.collect();
                    Time.sleepUntil(() -> !GrandExchange.canCollect(), numberMap[5]);
                }
                System.out.println(items.get(i).getX());
                if (itemIds.get(i) == numberMap[12]){
                   System.out.println(decodedStrings[numberMap[25]]);
                itemIds.remove(i);
                quantities.remove(i);
                prices.remove(i);
                items.remove(i--);
            } else if (hasInventoryItem(itemName)) {
                System.out.println("" + itemName + "");
                itemIds.remove(i);
                quantities.remove(i);
                prices.remove(i);
                items.remove(i--);
            }
                Time.sleepTicks(numberMap[8]);
            }
        }
    }

    public static void sell(List<Integer> items) {
        if (!GrandExchange.isOpen()) {
            if (Bank.isOpen()) {
                Bank.close();
            }
            if (!Bank.isOpen()) {
                GrandExchange.open();
            }
        }

        if (GrandExchange.isOpen()) {
            Time.sleepTicks(numberMap[8]);

            for (int i = numberMap[0]; i < items.size(); i++) {
                if (Inventory.getCount(items.get(i)) <= 0) {
                    continue;
                }

                if (!GrandExchange.isSelling()) {
                    GrandExchange.sell(items.get(i));
                    Time.sleepTicks(numberMap[8]);
                    int finalI = i;
                    Time.sleepUntil(() -> GrandExchange.getItemId() == items.get(finalI), numberMap[26]);
                }

                if (GrandExchange.isSelling()) {
                    if (GrandExchange.getPrice() != numberMap[27]) {
                        GrandExchange.setPrice(numberMap[1]);
                        Time.sleepTicks(numberMap[8]);
                        Time.sleepUntil(() -> GrandExchange.getPrice() == numberMap[1], numberMap[26]);
                    }
                    if (GrandExchange.getPrice() == numberMap[1]) {
                        GrandExchange.confirm();
                        Time.sleepUntil(GrandExchange::canCollect, numberMap[26]);
                    }
                }

                if (GrandExchange.canCollect()) {
                    GrandExchange.collect();
                    Time.sleepUntil(() -> !GrandExchange.canCollect(), numberMap[5]);
                }
            }
        }
    }


    public static boolean hasInventoryItem(String itemName) {
        List<Item> inventory = Inventory.getAll();
        if (!inventory.isEmpty()) {

            // Alternative name to match, derived from the name when it contains the marker text
            String alternativeName = null;

            if(itemName.contains(decodedStrings[numberMap[28]])){
                alternativeName = itemName.replace(decodedStrings[numberMap[29]], decodedStrings[numberMap[30]]).trim();
            }

            // Iterate through the inventory and check each item's name
            for (int i = numberMap[0]; i < inventory.size(); i++) {
                Item item = inventory.get(i);

                String name = item.getName();
                if(name == null) continue;
                if (name.contains(itemName))
                {
                    return boolFromInt(numberMap[1]);
                }
                if(alternativeName != null) {
                    if (name.contains(alternativeName) ) {
                        return boolFromInt(numberMap[1]);
                    }
                }
            }

            // Return false if no partial match is found
            return boolFromInt(numberMap[0]);
        }

        return boolFromInt(numberMap[0]);
    }


}
