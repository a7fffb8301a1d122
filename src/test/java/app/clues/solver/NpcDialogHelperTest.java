package app.clues.solver;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

class NpcDialogHelperTest
{
    private final Client client = new Client();

    @BeforeEach
    void world()
    {
        client.varps.put(281, 1000);
        Static.setClient(client);
    }

    @Test
    void runsAnOpenDialogToItsEndPickingTheWantedOption()
    {
        client.dialog.add(new Client.Screen(Client.NPC_LINE));
        client.dialog.add(new Client.Screen(Client.OPTIONS, "Yes", "No"));
        client.dialog.add(new Client.Screen(Client.PLAYER_LINE));

        NpcDialogHelper.continueDialogUntilClosed("Guide", new String[] {"No"});

        assertTrue(client.dialog.isEmpty());
        assertTrue(client.log.contains("Chose option: No"));
    }

    @Test
    void walksToAnNpcOutOfReach()
    {
        WorldPoint far = new WorldPoint(20, 0, 0);
        client.npcs.add(new NPC("Guide", far, "Talk-to"));

        NpcDialogHelper.talkToNpcWithWalk("Guide", new String[0], false);

        assertEquals(far, client.player.getWorldLocation());
    }

    @Test
    void seesADialogWidgetOnlyWhileADialogShows()
    {
        client.dialog.add(new Client.Screen(Client.NPC_LINE));
        assertTrue(NpcDialogHelper.isAnyDialogWidgetVisible());

        NpcDialogHelper.chooseOptionOrContinue(new String[0]);

        assertFalse(NpcDialogHelper.isAnyDialogWidgetVisible());
    }
}
