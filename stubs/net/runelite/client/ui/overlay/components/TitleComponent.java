// Stand-in for the client library: a centred line of text.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;

public class TitleComponent implements LayoutableRenderableEntity
{
    private String text;
    private Color color = Color.WHITE;

    /**
     * Here builder() returns the component itself, while RuneLite's builder is a separate class
     * whose build() makes a new one.
     */
    public static TitleComponent builder()
    {
        return new TitleComponent();
    }

    public TitleComponent text(String text)
    {
        this.text = text;
        return this;
    }

    public TitleComponent color(Color color)
    {
        this.color = color;
        return this;
    }

    public TitleComponent build()
    {
        return this;
    }

    public Dimension render(Graphics2D graphics)
    {
        FontMetrics metrics = graphics.getFontMetrics();
        int width = graphics.getClipBounds().width;
        graphics.setColor(color);
        graphics.drawString(text, (width - metrics.stringWidth(text)) / 2, metrics.getAscent());
        return new Dimension(width, metrics.getHeight());
    }
}
