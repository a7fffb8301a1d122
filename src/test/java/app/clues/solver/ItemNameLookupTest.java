package app.clues.solver;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import net.runelite.api.Client;
import net.runelite.client.game.ItemManager;

class ItemNameLookupTest
{
    @Test
    void answersTheClientsName()
    {
        Client client = new Client();
        client.itemNames.put(Client.COINS, "Coins");
        assertEquals("Coins", new ItemNameLookup(new ItemManager(client)).getItemName(Client.COINS));
    }
}
