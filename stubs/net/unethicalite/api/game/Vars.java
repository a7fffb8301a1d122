// Stand-in for the scripting API: the player's varps in the world.
package net.unethicalite.api.game;

import net.unethicalite.client.Static;

public class Vars
{
    public static int getVarp(int id)
    {
        return Static.getClient().varps.getOrDefault(id, 0);
    }
}
