// Stand-in for the client library: the local player.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class Player implements Locatable
{
    private WorldPoint location = new WorldPoint(0, 0, 0);
    private int graphic = -1;
    private int animation = -1;

    public WorldPoint getWorldLocation()
    {
        return location;
    }

    public void setWorldLocation(WorldPoint location)
    {
        this.location = location;
    }

    public int getGraphic()
    {
        return graphic;
    }

    public void setGraphic(int graphic)
    {
        this.graphic = graphic;
    }

    public int getAnimation()
    {
        return animation;
    }

    public void setAnimation(int animation)
    {
        this.animation = animation;
    }
}
