// Stand-in for the client library: a plugin the client loads.
package net.runelite.client.plugins;

public abstract class Plugin
{
    public void startUp() throws Exception
    {
    }

    public void shutDown() throws Exception
    {
    }
}
