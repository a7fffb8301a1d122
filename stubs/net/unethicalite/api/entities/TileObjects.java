// Stand-in for the scripting API: the objects of the world.
package net.unethicalite.api.entities;

import net.runelite.api.Client;
import net.runelite.api.TileObject;
import net.unethicalite.client.Static;

public class TileObjects
{
    public static TileObject getNearest(String... names)
    {
        Client client = Static.getClient();
        return client.nearestFirst(client.objects, o -> Client.nameMatches(o.getName(), names))
                .stream().findFirst().orElse(null);
    }
}
