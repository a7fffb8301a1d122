// Stand-in for the client library: a line with a left text and a right-aligned right text.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;

public class LineComponent implements LayoutableRenderableEntity
{
    private String left;
    private String right;

    public static LineComponent builder()
    {
        return new LineComponent();
    }

    public LineComponent left(String left)
    {
        this.left = left;
        return this;
    }

    public LineComponent right(String right)
    {
        this.right = right;
        return this;
    }

    public LineComponent build()
    {
        return this;
    }

    public Dimension render(Graphics2D graphics)
    {
        FontMetrics metrics = graphics.getFontMetrics();
        int width = graphics.getClipBounds().width;
        graphics.setColor(Color.WHITE);
        graphics.drawString(left, 0, metrics.getAscent());
        graphics.drawString(right, width - metrics.stringWidth(right), metrics.getAscent());
        return new Dimension(width, metrics.getHeight());
    }
}
