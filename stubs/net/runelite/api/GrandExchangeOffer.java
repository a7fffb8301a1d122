// Stand-in for the client library: an offer at the Grand Exchange, kept by the world.
package net.runelite.api;

public class GrandExchangeOffer
{
    private final int itemId;
    public int quantity;
    public int price;
    public final boolean buy;
    public boolean done;

    public GrandExchangeOffer(int itemId, int quantity, int price, boolean buy)
    {
        this.itemId = itemId;
        this.quantity = quantity;
        this.price = price;
        this.buy = buy;
    }

    public int getItemId()
    {
        return itemId;
    }
}
