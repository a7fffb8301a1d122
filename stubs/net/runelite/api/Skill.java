// Stand-in for the client library: the skills the plugin reads.
package net.runelite.api;

public enum Skill
{
    HITPOINTS,
    THIEVING
}
