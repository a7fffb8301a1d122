// Stand-in for the client library: item definitions from the world's item table.
package net.runelite.client.game;

import net.runelite.api.Client;
import net.runelite.api.ItemComposition;

public class ItemManager
{
    private final Client client;

    public ItemManager(Client client)
    {
        this.client = client;
    }

    public ItemComposition getItemComposition(int id)
    {
        String name = client.itemNames.get(id);
        return name == null ? null : new ItemComposition(name);
    }
}
