package app.clues.solver;

import java.util.Locale;
import java.util.concurrent.ThreadLocalRandom;

import net.runelite.api.Skill;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.game.Vars;

public class ClueUtils
{
    public static double healthPercent()
    {
        return Skills.getBoostedLevel(Skill.HITPOINTS) * 100.0 / Skills.getLevel(Skill.HITPOINTS);
    }

    // min and max both included
    public static int random(int min, int max)
    {
        return ThreadLocalRandom.current().nextInt(min, max + 1);
    }

    public static String formatTime(long ms)
    {
        long seconds = ms / 1000;
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    public static String formatNumber(long number)
    {
        return String.format(Locale.ROOT, "%,d", number);
    }

    public static int getVarp(int id)
    {
        return Vars.getVarp(id);
    }
}
