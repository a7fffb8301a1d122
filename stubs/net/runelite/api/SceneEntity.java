// Stand-in for the client library: what NPCs and tile objects share, a name, a place and actions.
package net.runelite.api;

import java.util.Arrays;
import java.util.List;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

abstract class SceneEntity implements Locatable
{
    private final String name;
    private final WorldPoint location;
    private final List<String> actions;

    SceneEntity(String name, WorldPoint location, String... actions)
    {
        this.name = name;
        this.location = location;
        this.actions = Arrays.asList(actions);
    }

    public String getName()
    {
        return name;
    }

    public WorldPoint getWorldLocation()
    {
        return location;
    }

    public boolean hasAction(String... wanted)
    {
        return Arrays.stream(wanted).anyMatch(actions::contains);
    }

    public void interact(String action)
    {
        Client client = Static.getClient();
        client.log(name + ": " + action);
        if ("Bank".equals(action))
        {
            client.bankOpen = true;
        }
    }
}
