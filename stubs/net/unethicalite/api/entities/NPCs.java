// Stand-in for the scripting API: the NPCs of the world, nearest first.
package net.unethicalite.api.entities;

import java.util.List;
import java.util.function.Predicate;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.unethicalite.client.Static;

public class NPCs
{
    public static NPC getNearest(Predicate<NPC> filter)
    {
        return getAll(filter).stream().findFirst().orElse(null);
    }

    public static List<NPC> getAll(String... names)
    {
        return getAll(npc -> Client.nameMatches(npc.getName(), names));
    }

    private static List<NPC> getAll(Predicate<NPC> filter)
    {
        Client client = Static.getClient();
        return client.nearestFirst(client.npcs, filter);
    }
}
