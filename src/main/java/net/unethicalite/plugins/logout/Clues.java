package net.unethicalite.plugins.logout;

import com.google.inject.Inject;

import app.clues.solver.ClueState;
import app.clues.solver.ClueTask;
import app.clues.solver.LogoutOverlay;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.plugins.LoopedPlugin;

@PluginDescriptor(name = "Clues")
public class Clues extends LoopedPlugin
{
    public static int foodId = 379;
    public static String status = "";
    public static boolean stopped;
    public static long startTime;
    public static int chatTotal;
    public static int clueTotal;
    public static boolean openCaskets;
    // set on shutdown: the offer loop of GrandExchangeTrader.buy and NpcDialogHelper.continueDialogUntilClosed end on it
    public static volatile boolean shuttingDown;

    @Inject
    private OverlayManager overlayManager;

    @Inject
    private LogoutOverlay overlay;

    @Override
    public void startUp()
    {
        startTime = System.currentTimeMillis();
        status = "";
        stopped = false;
        shuttingDown = false;
        chatTotal = 0;
        clueTotal = 0;
        ClueState.completed = false;
        overlayManager.add(overlay);
    }

    @Override
    public void shutDown()
    {
        shuttingDown = true;
        overlayManager.remove(overlay);
    }

    @Override
    protected int loop()
    {
        ClueTask.execute();
        if (ClueState.completed)
        {
            // a held clue ends the task
            ClueState.completed = false;
            clueTotal++;
            stopped = true;
        }
        return 600;
    }
}
