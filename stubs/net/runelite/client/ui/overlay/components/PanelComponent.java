// Stand-in for the client library: a panel drawing its children top to bottom inside its border.
package net.runelite.client.ui.overlay.components;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

public class PanelComponent implements LayoutableRenderableEntity
{
    private final List<LayoutableRenderableEntity> children = new ArrayList<>();
    private Rectangle border = new Rectangle();
    private Dimension preferredSize = new Dimension();

    public List<LayoutableRenderableEntity> getChildren()
    {
        return children;
    }

    public void setBorder(Rectangle border)
    {
        this.border = border;
    }

    public void setPreferredSize(Dimension preferredSize)
    {
        this.preferredSize = preferredSize;
    }

    // Each child gets the inner width as its clip; the answer is the size used.
    public Dimension render(Graphics2D graphics)
    {
        int innerWidth = preferredSize.width - border.x - border.width;
        int y = border.y;
        for (LayoutableRenderableEntity child : children)
        {
            // This stub draws no background, unlike RuneLite's panel, which fills one behind the
            // children.
            Graphics2D g = (Graphics2D) graphics.create(border.x, y, innerWidth, Short.MAX_VALUE);
            y += child.render(g).height;
            g.dispose();
        }
        return new Dimension(preferredSize.width, Math.max(y + border.height, preferredSize.height));
    }
}
