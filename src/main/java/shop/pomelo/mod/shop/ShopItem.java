/*
 * Holds one shop entry's fields, which Gson fills by name from shop.json and ShopManager changes
 * in place. A field missing from the JSON keeps its Java default, so kelp, saved without
 * sellPrice, sells for 0.
 */
package shop.pomelo.mod.shop;

import net.minecraft.network.chat.Component;

/** An item in the shop, and an entry in shop.json. */
public class ShopItem {

    String id;
    String name;
    int buyPrice;
    int sellPrice;
    int amount;
    String category;

    public String getId() {
        return id;
    }

    public Component getHoverName() {
        return Component.m_237113_(name);
    }

    public int getBuyPrice() {
        return buyPrice;
    }

    public int getSellPrice() {
        return sellPrice;
    }

    public int getAmount() {
        return amount;
    }

    public String getCategory() {
        return category;
    }
}
