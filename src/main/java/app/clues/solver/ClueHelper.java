package app.clues.solver;

import net.runelite.api.Skill;
import net.unethicalite.api.commons.Time;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.plugins.logout.Clues;

public class ClueHelper
{
    // the task picks locks and pickpockets
    public static boolean hasRequirements()
    {
        return Skills.getLevel(Skill.THIEVING) >= 15;
    }

    // called while the task is not ready: banks the inventory and takes food, or stops with a status
    public static void prepare()
    {
        if (Clues.stopped)
        {
            return;
        }
        if (!hasRequirements())
        {
            Clues.status = "Thieving level 15 needed";
            Clues.stopped = true;
            return;
        }
        if (!Bank.isOpen())
        {
            DepositRoutine.deposit();
            return;
        }
        if (!Bank.contains(Clues.foodId))
        {
            Clues.status = "No food in the bank";
            Clues.stopped = true;
            return;
        }
        Bank.withdraw(Clues.foodId, 10, Bank.WithdrawMode.DEFAULT);
        Time.sleepUntil(() -> Inventory.contains(Clues.foodId), 3000);
        Bank.close();
    }
}
