// Stand-in for the client library: the client, here a plain class holding the whole game state of a small world.
package net.runelite.api;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.runelite.api.coords.WorldPoint;
import net.runelite.api.widgets.Widget;

public class Client
{
    public static final int COINS = 995;
    public static final int NPC_LINE = 231;
    public static final int PLAYER_LINE = 217;
    public static final int OPTIONS = 219;
    public static final int INPUT = 229;

    public final Player player = new Player();
    public final List<Item> inventory = new ArrayList<>();
    public final List<Item> bank = new ArrayList<>();
    public final List<Item> equipment = new ArrayList<>();
    public final List<NPC> npcs = new ArrayList<>();
    public final List<TileObject> objects = new ArrayList<>();
    public final Map<Integer, String> itemNames = new HashMap<>();
    public final Set<Integer> stackable = new HashSet<>();
    public final Map<Skill, Integer> levels = new HashMap<>();
    public final Map<Skill, Integer> boostedLevels = new HashMap<>();
    public final Map<Integer, Integer> varps = new HashMap<>();
    public final Deque<Screen> dialog = new ArrayDeque<>();
    public final List<Widget> widgets = new ArrayList<>();
    public boolean bankOpen;
    public boolean exchangeOpen;
    public final List<GrandExchangeOffer> offers = new ArrayList<>();
    public GrandExchangeOffer offerSetup;
    public int tickCount;
    public final List<String> log = new ArrayList<>();

    /** One dialog screen: a line of the NPC or the player, a list of options, or an input box. */
    public static class Screen
    {
        public final int group;
        public final List<String> options;

        public Screen(int group, String... options)
        {
            this.group = group;
            this.options = Arrays.asList(options);
        }
    }

    /** One game tick: placed exchange offers complete. */
    public void tick()
    {
        tickCount++;
        offers.forEach(offer -> offer.done = true);
    }

    public void log(String line)
    {
        System.out.println("[tick " + tickCount + "] " + line);
        log.add(line);
    }

    /** Takes up to amount of an item from a list; answers how many were taken. */
    public int take(List<Item> from, int id, int amount)
    {
        int taken = 0;
        for (Iterator<Item> it = from.iterator(); it.hasNext() && taken < amount; )
        {
            Item item = it.next();
            if (item.getId() == id)
            {
                int n = Math.min(amount - taken, item.quantity);
                item.quantity -= n;
                taken += n;
                if (item.quantity == 0)
                {
                    it.remove();
                }
            }
        }
        return taken;
    }

    /** Adds items to a list: the bank, coins and stackable items keep one entry, others one entry each. */
    public void give(List<Item> to, int id, int quantity)
    {
        if (to == bank || id == COINS || stackable.contains(id))
        {
            for (Item item : to)
            {
                if (item.getId() == id)
                {
                    item.quantity += quantity;
                    return;
                }
            }
            if (quantity > 0)
            {
                to.add(new Item(id, quantity));
            }
            return;
        }
        for (int i = 0; i < quantity; i++)
        {
            to.add(new Item(id, 1));
        }
    }

    public int move(List<Item> from, List<Item> to, int id, int amount)
    {
        int moved = take(from, id, amount);
        give(to, id, moved);
        return moved;
    }

    /** Whether a name equals one of the names; null matches nothing. */
    public static boolean nameMatches(String name, String... names)
    {
        return name != null && Arrays.asList(names).contains(name);
    }

    /** The matching entities, nearest to the player first. */
    public <T extends Locatable> List<T> nearestFirst(List<T> all, Predicate<? super T> filter)
    {
        WorldPoint here = player.getWorldLocation();
        return all.stream().filter(filter)
                .sorted(Comparator.comparingInt(t -> here.distanceTo(t.getWorldLocation())))
                .collect(Collectors.toList());
    }
}
