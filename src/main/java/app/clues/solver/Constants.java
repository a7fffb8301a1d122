package app.clues.solver;

public class Constants
{
    // the charged ring of wealth: worn to teleport home to the Grand Exchange
    public static final int[] ringOfWealthIds = {11980, 11982, 11984, 11986, 11988};
}
