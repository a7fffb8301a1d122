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
import net.unethicalite.plugins.logout.Clues;

class NpcDialogHelperTest
{
    private final Client client = new Client();

    @BeforeEach
    void world()
    {
        client.varps.put(281, 1000);
        Clues.shuttingDown = false;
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
    void stopsRunningADialogWithNoWantedOptionWhenThePluginStops() throws InterruptedException
    {
        client.dialog.add(new Client.Screen(Client.OPTIONS, "Yes", "No"));
        Thread talk = new Thread(() -> NpcDialogHelper.continueDialogUntilClosed("Guide", new String[] {"Maybe"}));
        talk.setDaemon(true);
        talk.start();

        Clues.shuttingDown = true; // as Clues.shutDown sets it
        talk.join(5000);

        assertFalse(talk.isAlive());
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
