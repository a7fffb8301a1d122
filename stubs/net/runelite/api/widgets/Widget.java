// Stand-in for the client library: an interface component, found by group, child and subchild.
package net.runelite.api.widgets;

import net.unethicalite.client.Static;

public class Widget
{
    public final int group;
    public final int child;
    public final int subchild;
    private final boolean visible;

    public Widget(int group, int child, int subchild, boolean visible)
    {
        this.group = group;
        this.child = child;
        this.subchild = subchild;
        this.visible = visible;
    }

    public boolean isVisible()
    {
        return visible;
    }

    public void interact(String action)
    {
        Static.getClient().log("Widget " + group + "." + child + "." + subchild + ": " + action);
    }
}
