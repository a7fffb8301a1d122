// Stand-in for the client library: a part of an overlay panel.
package net.runelite.client.ui.overlay.components;

import java.awt.Dimension;
import java.awt.Graphics2D;

public interface LayoutableRenderableEntity
{
    Dimension render(Graphics2D graphics);
}
