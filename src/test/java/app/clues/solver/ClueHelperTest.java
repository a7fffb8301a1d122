package app.clues.solver;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.runelite.api.Client;
import net.runelite.api.Skill;
import net.unethicalite.client.Static;
import net.unethicalite.plugins.logout.Clues;

class ClueHelperTest
{
    private final Client client = new Client();

    @BeforeEach
    void world()
    {
        client.levels.put(Skill.THIEVING, 15);
        client.bankOpen = true;
        Static.setClient(client);
        Clues.stopped = false;
        Clues.status = "";
    }

    @Test
    void stopsWithoutTheThievingLevel()
    {
        client.levels.put(Skill.THIEVING, 14);
        client.give(client.bank, Clues.foodId, 5);
        ClueHelper.prepare();
        assertTrue(Clues.stopped);
        assertFalse(Clues.status.isEmpty());
        assertTrue(client.inventory.isEmpty());
    }

    @Test
    void stopsWhenTheBankHasNoFood()
    {
        ClueHelper.prepare();
        assertTrue(Clues.stopped);
        assertFalse(Clues.status.isEmpty());
    }

    @Test
    void doesNothingOnceStopped()
    {
        Clues.stopped = true;
        client.give(client.bank, Clues.foodId, 5);
        ClueHelper.prepare();
        assertTrue(client.inventory.isEmpty());
        assertTrue(client.bankOpen);
        assertEquals("", Clues.status);
    }
}
