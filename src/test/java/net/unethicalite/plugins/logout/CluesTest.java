package net.unethicalite.plugins.logout;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import app.clues.solver.GrandExchangeTrader;
import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.Skill;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.RuneLite;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.client.Static;

class CluesTest
{
    @Test
    void banksThroughTheBankerThenTakesFood()
    {
        Client client = new Client();
        client.player.setWorldLocation(GrandExchangeTrader.home);
        client.levels.put(Skill.THIEVING, 20);
        client.npcs.add(new NPC("Banker", new WorldPoint(3167, 3486, 0), "Bank"));
        client.give(client.bank, Clues.foodId, 20);
        client.give(client.inventory, 1511, 3);
        Static.setClient(client);
        OverlayManager overlays = new OverlayManager();
        Clues plugin = RuneLite.createPlugin(client, overlays);

        plugin.startUp();
        assertEquals(1, overlays.getOverlays().size());

        plugin.loop();
        assertTrue(client.bankOpen);
        assertTrue(client.inventory.isEmpty());
        assertEquals(3, client.bank.stream().filter(i -> i.getId() == 1511).mapToInt(i -> i.getQuantity()).sum());

        try
        {
            plugin.loop();
        }
        catch (RuntimeException hidden)
        {
            // once food is held the task reads a hidden item name
        }
        assertEquals(10, Inventory.getCount(Clues.foodId));
        assertFalse(client.bankOpen);

        plugin.shutDown();
        assertTrue(overlays.getOverlays().isEmpty());
        assertTrue(Clues.shuttingDown);
    }
}
