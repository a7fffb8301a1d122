package app.clues.solver;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.client.Static;

class GrandExchangeTraderTest
{
    private final Client client = new Client();

    @Test
    void sellsHeldItemsAndCollectsTheCoins()
    {
        client.give(client.inventory, 1511, 3);
        client.give(client.inventory, 1515, 2);
        Static.setClient(client);

        GrandExchangeTrader.sell(List.of(1511, 1515));

        assertFalse(Inventory.contains(1511, 1515));
        assertEquals(5, Inventory.getCount(Client.COINS));
        assertTrue(client.offers.isEmpty());
    }

    @Test
    void buyWithoutCoinsAwayFromHomeWalksHomeAndBanks()
    {
        WorldPoint home = GrandExchangeTrader.home;
        client.player.setWorldLocation(new WorldPoint(home.getX() + 50, home.getY(), 0));
        client.npcs.add(new NPC("Banker", new WorldPoint(home.getX() + 2, home.getY(), 0), "Bank"));
        client.give(client.inventory, 1511, 1);
        Static.setClient(client);

        GrandExchangeTrader.buy(new ArrayList<>(List.of(new Point3D(1515, 5, 100))));

        assertEquals(home, client.player.getWorldLocation());
        assertTrue(client.bankOpen);
        assertTrue(client.inventory.isEmpty());
        assertEquals(1, client.bank.size());
    }
}
