// Stand-in for the scripting API: the player's bank in the world; items move only while it is open.
package net.unethicalite.api.items;

import java.util.ArrayList;
import java.util.function.Predicate;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.unethicalite.client.Static;

public class Bank
{
    public enum WithdrawMode
    {
        DEFAULT
    }

    public static boolean isOpen()
    {
        return Static.getClient().bankOpen;
    }

    public static void close()
    {
        Static.getClient().bankOpen = false;
        Static.getClient().log("Closed the bank");
    }

    public static boolean contains(int... ids)
    {
        return contains(Inventory.ids(ids));
    }

    public static boolean contains(Predicate<Item> filter)
    {
        return Static.getClient().bank.stream().anyMatch(filter);
    }

    public static void withdraw(int id, int amount, WithdrawMode mode)
    {
        withdraw(Inventory.ids(id), amount, mode);
    }

    /**
     * This stub ignores the mode and moves the items at once, whereas the real API sends a click
     * and the items arrive a tick later.
     */
    public static void withdraw(Predicate<Item> filter, int amount, WithdrawMode mode)
    {
        Client client = Static.getClient();
        Item item = client.bank.stream().filter(filter).findFirst().orElse(null);
        if (client.bankOpen && item != null)
        {
            int moved = client.move(client.bank, client.inventory, item.getId(), amount);
            client.log("Withdrew " + moved + " x " + item.getName());
        }
    }

    public static void withdrawAll(int id, WithdrawMode mode)
    {
        withdraw(id, Integer.MAX_VALUE, mode);
    }

    public static void depositInventory()
    {
        Client client = Static.getClient();
        if (client.bankOpen)
        {
            for (Item item : new ArrayList<>(client.inventory))
            {
                client.move(client.inventory, client.bank, item.getId(), item.getQuantity());
            }
            client.log("Deposited the inventory");
        }
    }
}
