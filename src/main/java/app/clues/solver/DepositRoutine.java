package app.clues.solver;

import net.runelite.api.NPC;
import net.unethicalite.api.commons.Time;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.Reachable;

public class DepositRoutine
{
    // opens the bank through the nearest banker in reach (else walks home) and deposits the whole inventory
    public static void deposit()
    {
        if (!Bank.isOpen())
        {
            NPC banker = NPCs.getNearest(x -> x.hasAction("Bank") && Reachable.isInteractable(x));
            if (banker == null)
            {
                Movement.walkTo(GrandExchangeTrader.home);
                return;
            }
            banker.interact("Bank");
            Time.sleepUntil(Bank::isOpen, 3000);
        }
        if (Bank.isOpen())
        {
            Bank.depositInventory();
            Time.sleepUntil(() -> Inventory.getAll().isEmpty(), 3000);
        }
    }
}
