// Stand-in for the client library: where an overlay is placed.
package net.runelite.client.ui.overlay;

public enum OverlayPosition
{
    ABOVE_CHATBOX_RIGHT
}
