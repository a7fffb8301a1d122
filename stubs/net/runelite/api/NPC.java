// Stand-in for the client library: a non-player character.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class NPC extends SceneEntity
{
    public NPC(String name, WorldPoint location, String... actions)
    {
        super(name, location, actions);
    }
}
