// Stand-in for the scripting API: the Grand Exchange of the world; placed offers complete on the next tick.
package net.unethicalite.api.items;

import java.util.List;

import net.runelite.api.Client;
import net.runelite.api.GrandExchangeOffer;
import net.unethicalite.client.Static;

public class GrandExchange
{
    private static final int SLOTS = 8;
    private static final int START_PRICE = 100;

    public static boolean isOpen()
    {
        return Static.getClient().exchangeOpen;
    }

    public static void open()
    {
        Client client = Static.getClient();
        client.bankOpen = false;
        client.exchangeOpen = true;
        client.log("Opened the Grand Exchange");
    }

    public static boolean buy(int itemId, int quantity, int price)
    {
        Client client = Static.getClient();
        long cost = (long) quantity * price;
        // This stub fixes the slots at eight, while the game gives free-to-play accounts only
        // three.
        if (!client.exchangeOpen || Inventory.getCount(Client.COINS) < cost || client.offers.size() >= SLOTS)
        {
            return false;
        }
        client.take(client.inventory, Client.COINS, (int) cost);
        client.offers.add(new GrandExchangeOffer(itemId, quantity, price, true));
        client.log("Offered to buy " + quantity + " x " + itemId + " at " + price);
        return true;
    }

    public static List<GrandExchangeOffer> getOffers()
    {
        return Static.getClient().offers;
    }

    public static void abortOffer(int itemId)
    {
        Client client = Static.getClient();
        client.offers.removeIf(offer ->
        {
            if (offer.getItemId() != itemId || offer.done)
            {
                return false;
            }
            // Aborting refunds straight into the inventory here, but in the game the unfilled part
            // waits in the offer slot to be collected.
            if (offer.buy)
            {
                client.give(client.inventory, Client.COINS, offer.quantity * offer.price);
            }
            else
            {
                client.give(client.inventory, offer.getItemId(), offer.quantity);
            }
            client.log("Aborted the offer for " + itemId);
            return true;
        });
    }

    public static void sell(int itemId)
    {
        int held = Inventory.getCount(itemId);
        if (isOpen() && held > 0)
        {
            // The price starts at a fixed 100 here, whereas the game starts a sell offer at the
            // item's guide price.
            Static.getClient().offerSetup = new GrandExchangeOffer(itemId, held, START_PRICE, false);
        }
    }

    public static boolean isSelling()
    {
        return Static.getClient().offerSetup != null;
    }

    public static int getItemId()
    {
        GrandExchangeOffer setup = Static.getClient().offerSetup;
        return setup == null ? -1 : setup.getItemId();
    }

    public static int getQuantity()
    {
        GrandExchangeOffer setup = Static.getClient().offerSetup;
        return setup == null ? 0 : setup.quantity;
    }

    public static int getPrice()
    {
        GrandExchangeOffer setup = Static.getClient().offerSetup;
        return setup == null ? -1 : setup.price;
    }

    public static void setQuantity(int quantity)
    {
        if (isSelling())
        {
            Static.getClient().offerSetup.quantity = quantity;
        }
    }

    public static void setPrice(int price)
    {
        if (isSelling())
        {
            Static.getClient().offerSetup.price = price;
        }
    }

    public static void confirm()
    {
        Client client = Static.getClient();
        GrandExchangeOffer setup = client.offerSetup;
        if (setup == null || client.offers.size() >= SLOTS)
        {
            return;
        }
        setup.quantity = client.take(client.inventory, setup.getItemId(), setup.quantity);
        client.offers.add(setup);
        client.offerSetup = null;
        client.log("Offered to sell " + setup.quantity + " x " + setup.getItemId() + " at " + setup.price);
    }

    public static boolean canCollect()
    {
        return Static.getClient().offers.stream().anyMatch(offer -> offer.done);
    }

    public static void collect()
    {
        Client client = Static.getClient();
        client.offers.removeIf(offer ->
        {
            if (!offer.done)
            {
                return false;
            }
            int id = offer.buy ? offer.getItemId() : Client.COINS;
            // Sales here always pay the asked price, but the game can fill a sell at a higher one.
            int amount = offer.buy ? offer.quantity : offer.quantity * offer.price;
            client.give(client.inventory, id, amount);
            client.log("Collected " + amount + " x " + id);
            return true;
        });
    }
}
