// Stand-in for net.minecraft.world.item.ItemStack.
package net.minecraft.world.item;

/**
 * Has no count, where the real stack holds one.
 */
public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);

    private final Item item;

    public ItemStack(Item item) {
        this.item = item;
    }

    public boolean m_150930_(Item item) {
        return this.item == item;
    }
}
