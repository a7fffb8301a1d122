// Stand-in for the client library: an object standing on a tile.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class TileObject extends SceneEntity
{
    public TileObject(String name, WorldPoint location, String... actions)
    {
        super(name, location, actions);
    }
}
