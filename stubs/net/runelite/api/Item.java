// Stand-in for the client library: an item held in the inventory, the bank or the equipment.
package net.runelite.api;

import net.unethicalite.client.Static;

public class Item
{
    private final int id;
    int quantity;

    public Item(int id, int quantity)
    {
        this.id = id;
        this.quantity = quantity;
    }

    public int getId()
    {
        return id;
    }

    public String getName()
    {
        return Static.getClient().itemNames.get(id);
    }

    public int getQuantity()
    {
        return quantity;
    }

    public void interact(String action)
    {
        Static.getClient().log(getName() + ": " + action);
    }

    public void drop()
    {
        Client client = Static.getClient();
        client.inventory.remove(this);
        client.log("Dropped " + getName());
    }
}
