// Stand-in for the scripting API: what the player wears in the world.
package net.unethicalite.api.items;

import net.runelite.api.Item;
import net.unethicalite.client.Static;

public class Equipment
{
    public static boolean contains(int... ids)
    {
        return getFirst(ids) != null;
    }

    public static Item getFirst(int... ids)
    {
        return Static.getClient().equipment.stream().filter(Inventory.ids(ids)).findFirst().orElse(null);
    }
}
