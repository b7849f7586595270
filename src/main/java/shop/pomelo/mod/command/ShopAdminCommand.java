/*
 * Registers a "shopadmin" command tree whose subcommands clear, list, remove, edit, save and
 * reload the shop held by the ShopManager singleton. Each literal or argument node is wired to one
 * private handler. The handler reads its arguments from the context, calls ShopManager, then
 * reports to the command source through translation keys. Handlers return 1 on success and 0 when
 * an item is missing or cannot be removed. The exception is list, which returns the item count.
 * Save and reload each build their own shop.json path, so they only work as a pair while both
 * paths match.
 */
package shop.pomelo.mod.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.nio.file.Path;
import java.util.Collection;
import java.util.stream.Collectors;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.storage.LevelResource;

import shop.pomelo.mod.shop.ShopItem;
import shop.pomelo.mod.shop.ShopManager;

public class ShopAdminCommand {

    /**
     * Suggestions are rebuilt from the current item ids on every request, so tab completion
     * follows items added or removed after registration.
     */
    private static final SuggestionProvider<CommandSourceStack> ITEM_SUGGESTIONS = (context, builder) -> {
        Collection<String> itemIds = ShopManager.getInstance().getAllItems().stream()
                .map(ShopItem::getId)
                .collect(Collectors.toList());
        return SharedSuggestionProvider.m_82970_(itemIds, builder);
    };

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("shopadmin")
                .requires(source -> source.m_6761_(2))

                .then(Commands.m_82127_("clear")
                        .executes(ShopAdminCommand::clearShop))

                .then(Commands.m_82127_("list")
                        .executes(ShopAdminCommand::listItems))

                .then(Commands.m_82127_("remove")
                        .then(Commands.m_82129_("itemid", StringArgumentType.word())
                                .suggests(ITEM_SUGGESTIONS)
                                .executes(ShopAdminCommand::removeItem)))

                .then(Commands.m_82127_("edit")
                        .then(Commands.m_82129_("itemid", StringArgumentType.word())
                                .suggests(ITEM_SUGGESTIONS)
                                .then(Commands.m_82129_("buyprice", IntegerArgumentType.integer(0))
                                        .then(Commands.m_82129_("sellprice", IntegerArgumentType.integer(0))
                                                .executes(ShopAdminCommand::editItem)))))

                .then(Commands.m_82127_("save")
                        .executes(ShopAdminCommand::saveShop))

                .then(Commands.m_82127_("reload")
                        .executes(ShopAdminCommand::reloadShop)));
    }

    private static int clearShop(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();

        ShopManager.getInstance().clearAllItems(source.m_81377_());

        // The true flag is passed by every handler that changes or persists the shop, while list
        // passes false for its read-only output.
        source.m_288197_(() -> Component.m_237115_("shop.pomeloshopmod.shop_cleared"), true);
        return 1;
    }

    private static int listItems(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();

        Collection<ShopItem> items = ShopManager.getInstance().getAllItems();

        if (items.isEmpty()) {
            source.m_288197_(() -> Component.m_237115_("shop.pomeloshopmod.no_items"), false);
            // An empty shop yields a result of 0; a non-empty one yields the item count, for
            // example 3 for three items.
            return 0;
        }

        source.m_288197_(() -> Component.m_237110_("shop.pomeloshopmod.item_count", items.size()), false);

        for (ShopItem item : items) {
            // Each item gets its own plain, untranslated chat line in the form "id: name - Buy:
            // $price Sell: $price".
            source.m_288197_(() -> Component.m_237113_(
                    item.getId() + ": " + item.getHoverName().getString() +
                            " - Buy: $" + item.getBuyPrice() + " Sell: $" + item.getSellPrice()
            ), false);
        }

        return items.size();
    }

    private static int removeItem(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();
        String itemId = StringArgumentType.getString(context, "itemid");

        ShopItem item = ShopManager.getInstance().getItem(itemId);

        if (item == null) {
            source.m_81352_(Component.m_237110_("shop.pomeloshopmod.item_not_found", itemId));
            return 0;
        }

        // A player source goes through removeListing, which can refuse and leave the item in
        // place. Any other source, such as the console, removes the item outright and then calls
        // markDirty itself.
        if (source.m_81373_() instanceof ServerPlayer player) {
            if (!ShopManager.getInstance().removeListing(itemId, player)) {
                source.m_81352_(Component.m_237110_("shop.pomeloshopmod.cannot_remove_item", itemId));
                return 0;
            }
        } else {
            ShopManager.getInstance().removeItem(itemId);
            ShopManager.getInstance().markDirty();
        }

        source.m_288197_(() -> Component.m_237110_("shop.pomeloshopmod.item_removed", itemId), true);
        return 1;
    }

    private static int editItem(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();
        String itemId = StringArgumentType.getString(context, "itemid");
        // These names must match the argument names registered in the edit branch, or the lookup
        // throws at runtime.
        int buyPrice = IntegerArgumentType.getInteger(context, "buyprice");
        int sellPrice = IntegerArgumentType.getInteger(context, "sellprice");

        ShopItem item = ShopManager.getInstance().getItem(itemId);
        if (item == null) {
            source.m_81352_(Component.m_237110_("shop.pomeloshopmod.item_not_found", itemId));
            return 0;
        }

        // Amount and category are kept; only the prices change
        ShopManager.getInstance().updateItem(itemId, buyPrice, sellPrice, item.getAmount(), item.getCategory());
        source.m_288197_(() -> Component.m_237110_("shop.pomeloshopmod.item_updated", itemId, buyPrice, sellPrice), true);
        return 1;
    }

    private static int saveShop(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();

        // Resolves to data/pomeloshopmod/shop.json beneath the server's world storage path.
        // reloadShop builds the identical path separately, so any change here must be repeated
        // there.
        Path savePath = source.m_81377_()
                .m_129843_(LevelResource.f_78182_)
                .resolve("data")
                .resolve("pomeloshopmod")
                .resolve("shop.json");

        ShopManager.getInstance().saveToFile(savePath);

        source.m_288197_(() -> Component.m_237115_("shop.pomeloshopmod.shop_saved"), true);
        return 1;
    }

    private static int reloadShop(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();

        Path savePath = source.m_81377_()
                .m_129843_(LevelResource.f_78182_)
                .resolve("data")
                .resolve("pomeloshopmod")
                .resolve("shop.json");

        // Reads from the same path that saveShop writes to.
        ShopManager.getInstance().loadFromFile(savePath);

        source.m_288197_(() -> Component.m_237115_("shop.pomeloshopmod.shop_reloaded"), true);
        return 1;
    }
}
