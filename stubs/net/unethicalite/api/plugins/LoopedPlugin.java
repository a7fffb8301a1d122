// Stand-in for the scripting API: a plugin whose loop the host calls again and again.
package net.unethicalite.api.plugins;

import net.runelite.client.plugins.Plugin;

public abstract class LoopedPlugin extends Plugin
{
    /** One pass of the plugin's work; answers the delay in ms before the next call. */
    protected abstract int loop();
}
