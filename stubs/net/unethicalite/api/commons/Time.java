// Stand-in for the scripting API: waits, counted in game ticks of the world instead of real time.
package net.unethicalite.api.commons;

import java.util.function.BooleanSupplier;

import net.unethicalite.client.Static;

public class Time
{
    private static final int TICK_MS = 600;

    public static void sleepTicks(int ticks)
    {
        for (int i = 0; i < ticks; i++)
        {
            Static.getClient().tick();
        }
    }

    /**
     * Timeouts under 600 ms check only once; the library waits real time.
     */
    public static boolean sleepUntil(BooleanSupplier condition, int timeoutMs)
    {
        boolean met = condition.getAsBoolean();
        for (int i = 0; !met && i < timeoutMs / TICK_MS; i++)
        {
            Static.getClient().tick();
            met = condition.getAsBoolean();
        }
        return met;
    }
}
