// Stand-in for the client library: something the client draws over the game.
package net.runelite.client.ui.overlay;

import java.awt.Dimension;
import java.awt.Graphics2D;

public abstract class Overlay
{
    private OverlayPosition position;
    private OverlayLayer layer;

    public abstract Dimension render(Graphics2D graphics);

    public OverlayPosition getPosition()
    {
        return position;
    }

    public void setPosition(OverlayPosition position)
    {
        this.position = position;
    }

    public OverlayLayer getLayer()
    {
        return layer;
    }

    public void setLayer(OverlayLayer layer)
    {
        this.layer = layer;
    }
}
