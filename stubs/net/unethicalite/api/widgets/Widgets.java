// Stand-in for the scripting API: the world's widget table, and the widget of the dialog screen showing.
package net.unethicalite.api.widgets;

import java.util.List;
import java.util.stream.Collectors;

import net.runelite.api.Client;
import net.runelite.api.widgets.Widget;
import net.unethicalite.client.Static;

public class Widgets
{
    public static Widget get(int group, int child, int subchild)
    {
        return get(group).stream().filter(w -> w.child == child && w.subchild == subchild).findFirst().orElse(null);
    }

    public static List<Widget> get(int group)
    {
        Client client = Static.getClient();
        List<Widget> widgets = client.widgets.stream().filter(w -> w.group == group).collect(Collectors.toList());
        Client.Screen screen = client.dialog.peek();
        if (screen != null && screen.group == group)
        {
            // The dialog screen showing adds a visible child 0 widget here, while the client reads
            // the game's real widgets.
            widgets.add(new Widget(group, 0, 0, true));
        }
        return widgets;
    }
}
