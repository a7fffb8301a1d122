// Stand-in for the scripting API: the world that every static API call works on.
package net.unethicalite.client;

import net.runelite.api.Client;

public class Static
{
    private static Client client;

    public static Client getClient()
    {
        return client;
    }

    public static void setClient(Client client)
    {
        Static.client = client;
    }
}
