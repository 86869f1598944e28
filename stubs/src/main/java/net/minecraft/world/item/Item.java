// Stand-in for net.minecraft.world.item.Item.
package net.minecraft.world.item;

public class Item {
    public static class Properties {
        private CreativeModeTab category;

        public Properties m_41491_(CreativeModeTab category) {
            this.category = category;
            return this;
        }
    }

    private final CreativeModeTab category;

    public Item(Properties properties) {
        this.category = properties.category;
    }

    public CreativeModeTab getItemCategory() {
        return category;
    }

    public ItemStack m_7968_() {
        return new ItemStack(this);
    }
}
