// Stand-in for the scripting API: the dialog, a queue of screens in the world.
package net.unethicalite.api.widgets;

import java.util.Arrays;

import net.runelite.api.Client;
import net.unethicalite.client.Static;

public class Dialog
{
    private static boolean showing(int... groups)
    {
        Client.Screen screen = Static.getClient().dialog.peek();
        return screen != null && Arrays.stream(groups).anyMatch(g -> g == screen.group);
    }

    public static boolean isOpen()
    {
        return !Static.getClient().dialog.isEmpty();
    }

    public static boolean canContinue()
    {
        return showing(Client.NPC_LINE, Client.PLAYER_LINE);
    }

    public static boolean canContinueNPC()
    {
        return showing(Client.NPC_LINE);
    }

    public static boolean isViewingOptions()
    {
        return showing(Client.OPTIONS);
    }

    public static boolean isEnterInputOpen()
    {
        return showing(Client.INPUT);
    }

    public static void continueSpace()
    {
        if (canContinue())
        {
            // The screen goes at once here, while in the game the next screen comes only after the
            // server answers.
            Static.getClient().dialog.poll();
        }
    }

    public static boolean chooseOption(String... texts)
    {
        Client client = Static.getClient();
        if (!isViewingOptions())
        {
            return false;
        }
        String chosen = client.dialog.peek().options.stream()
                .filter(Arrays.asList(texts)::contains).findFirst().orElse(null);
        if (chosen == null)
        {
            return false;
        }
        client.log("Chose option: " + chosen);
        client.dialog.poll();
        return true;
    }

    public static void close()
    {
        Static.getClient().dialog.clear();
    }
}
