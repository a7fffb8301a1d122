// Stand-in for the client library: the host that loads the plugin into a small world, loops it and renders its overlays.
package net.runelite.client;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import com.google.inject.Guice;

import app.clues.solver.GrandExchangeTrader;
import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.Skill;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.plugins.LoopedPlugin;
import net.unethicalite.client.Static;
import net.unethicalite.plugins.logout.Clues;

public class RuneLite
{
    private static final int LOOPS = 8;

    /** Creates the plugin through Guice, as the client does, with the client and overlay manager bound. */
    public static Clues createPlugin(Client client, OverlayManager overlayManager)
    {
        return Guice.createInjector(binder ->
        {
            binder.bind(Client.class).toInstance(client);
            binder.bind(OverlayManager.class).toInstance(overlayManager);
        }).getInstance(Clues.class);
    }

    public static void main(String[] args) throws Exception
    {
        Client client = new Client();
        WorldPoint home = GrandExchangeTrader.home;
        client.player.setWorldLocation(home);
        client.levels.put(Skill.HITPOINTS, 10);
        client.levels.put(Skill.THIEVING, 20);
        client.varps.put(281, 1000);
        client.npcs.add(new NPC("Banker", new WorldPoint(home.getX() + 2, home.getY(), home.getPlane()), "Talk-to", "Bank"));
        client.itemNames.put(Clues.foodId, "Lobster");
        client.itemNames.put(Client.COINS, "Coins");
        client.give(client.bank, Clues.foodId, 20);
        client.give(client.bank, Client.COINS, 5000);
        client.give(client.inventory, Client.COINS, 100);
        Static.setClient(client);

        OverlayManager overlayManager = new OverlayManager();
        Clues plugin = createPlugin(client, overlayManager);
        plugin.startUp();
        Method loop = LoopedPlugin.class.getDeclaredMethod("loop");
        loop.setAccessible(true);
        BufferedImage frame = new BufferedImage(300, 200, BufferedImage.TYPE_INT_ARGB);
        for (int i = 1; i <= LOOPS; i++)
        {
            System.out.println("-- loop " + i);
            try
            {
                loop.invoke(plugin);
            }
            catch (InvocationTargetException e)
            {
                e.getCause().printStackTrace();
            }
            for (Overlay overlay : overlayManager.getOverlays())
            {
                Graphics2D graphics = frame.createGraphics();
                try
                {
                    overlay.render(graphics);
                }
                catch (RuntimeException e)
                {
                    e.printStackTrace();
                }
                graphics.dispose();
            }
            System.out.println("-- status: " + Clues.status);
        }
        plugin.shutDown();
        System.out.println("-- shut down; overlays left: " + overlayManager.getOverlays().size());
    }
}
