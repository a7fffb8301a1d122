// Stand-in for the scripting API: whether the player can interact with something from where it stands.
package net.unethicalite.api.movement;

import net.runelite.api.Locatable;
import net.unethicalite.client.Static;

public class Reachable
{
    private static final int REACH = 10;

    /**
     * Only distance is checked here; the library also checks walls and paths.
     */
    public static boolean isInteractable(Locatable locatable)
    {
        return Static.getClient().player.getWorldLocation().distanceTo(locatable.getWorldLocation()) <= REACH;
    }
}
