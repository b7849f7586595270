/*
 * Keeps the shop's items in one shared instance, keyed by id in insertion order, and moves them
 * between that map and a JSON array file. loadFromFile replaces the whole map with the file's
 * contents, saveToFile writes the values back in the same order, and the other methods read or
 * change the map in between. The dirty flag is set only by markDirty and cleared only by a save
 * that finished writing.
 */
package shop.pomelo.mod.shop;

import com.google.gson.Gson;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/** The shop's items by id, in the order they were added; saved as a JSON array. */
public class ShopManager {

    private static final ShopManager INSTANCE = new ShopManager();

    private final Map<String, ShopItem> items = new LinkedHashMap<>();
    /** Set by the command after a change; cleared by a save. */
    private boolean dirty;

    public static ShopManager getInstance() {
        return INSTANCE;
    }

    public Collection<ShopItem> getAllItems() {
        return items.values();
    }

    public ShopItem getItem(String id) {
        return items.get(id);
    }

    public void updateItem(String id, int buyPrice, int sellPrice, int amount, String category) {
        // Precondition: the id is already in the map. The item object is changed in place, so
        // anyone already holding it sees the new values, and the next save writes them.
        ShopItem item = items.get(id);
        item.buyPrice = buyPrice;
        item.sellPrice = sellPrice;
        item.amount = amount;
        item.category = category;
    }

    public boolean removeItem(String id) {
        return items.remove(id) != null;
    }

    public boolean removeListing(String id, ServerPlayer player) {
        return removeItem(id);
    }

    public void clearAllItems(MinecraftServer server) {
        items.clear();
    }

    public void markDirty() {
        dirty = true;
    }

    public void saveToFile(Path path) {
        try {
            // Creates the world's data folder on first save, so writing into a fresh world does
            // not fail for a missing parent directory.
            Files.createDirectories(path.getParent());
            // Only the values are written, in insertion order; each item carries its own id, which
            // is how loadFromFile rebuilds the keys.
            Files.writeString(path, new Gson().toJson(items.values()));
            // Reached only after the write succeeded; a failed write leaves the flag set and
            // rethrows as UncheckedIOException.
            dirty = false;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** No file gives an empty shop. */
    public void loadFromFile(Path path) {
        // Cleared before reading, so if reading or parsing throws, the shop is left empty rather
        // than holding a mix of old and new items.
        items.clear();
        try {
            for (ShopItem item : Files.exists(path) ? new Gson().fromJson(Files.readString(path), ShopItem[].class) : new ShopItem[0]) {
                // A later entry with an id already seen replaces the earlier item but keeps the
                // earlier item's place in the order.
                items.put(item.id, item);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
