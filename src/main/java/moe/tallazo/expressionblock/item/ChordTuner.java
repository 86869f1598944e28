/*
 * Item with no behaviour of its own; its properties get ExpressionBlockCore.ITEM_GROUP through
 * m_41491_.
 */
package moe.tallazo.expressionblock.item;

import moe.tallazo.expressionblock.ExpressionBlockCore;

import net.minecraft.world.item.Item;

public class ChordTuner extends Item {
    public ChordTuner(){
        super(new Item.Properties()
                .m_41491_(ExpressionBlockCore.ITEM_GROUP)
        );
    }
}
