// Stand-in for the scripting API: the player's inventory in the world.
package net.unethicalite.api.items;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.unethicalite.client.Static;

public class Inventory
{
    static Predicate<Item> ids(int... ids)
    {
        return item -> Arrays.stream(ids).anyMatch(id -> id == item.getId());
    }

    static Predicate<Item> names(String... names)
    {
        return item -> Client.nameMatches(item.getName(), names);
    }

    public static boolean contains(int... ids)
    {
        return contains(ids(ids));
    }

    public static boolean contains(String... names)
    {
        return contains(names(names));
    }

    public static boolean contains(Predicate<Item> filter)
    {
        return getAll().stream().anyMatch(filter);
    }

    public static Item getFirst(int... ids)
    {
        return getAll().stream().filter(ids(ids)).findFirst().orElse(null);
    }

    public static List<Item> getAll()
    {
        return Static.getClient().inventory;
    }

    public static List<Item> getAll(String... names)
    {
        return getAll().stream().filter(names(names)).collect(Collectors.toList());
    }

    public static int getCount(int... ids)
    {
        return getCount(ids(ids));
    }

    public static int getCount(Predicate<Item> filter)
    {
        return getAll().stream().filter(filter).mapToInt(Item::getQuantity).sum();
    }
}
