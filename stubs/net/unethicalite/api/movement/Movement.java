// Stand-in for the scripting API: walking, which here puts the player on the tile at once.
package net.unethicalite.api.movement;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public class Movement
{
    public static void walkTo(WorldPoint destination)
    {
        Static.getClient().player.setWorldLocation(destination);
        Static.getClient().log("Walked to " + destination);
    }
}
