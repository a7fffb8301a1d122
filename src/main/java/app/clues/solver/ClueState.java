package app.clues.solver;

public class ClueState
{
    // set by ClueTask once a clue is held; the plugin's loop reads and resets it
    public static boolean completed;
}
