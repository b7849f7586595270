/*
 * Runs the mod end to end through the server and screen harnesses, checking what they print and
 * what ends up in shop.json. Each command test seeds shop.json with apple and kelp, then feeds
 * lines to MinecraftServer.main after a leading reload and matches the tail of the captured
 * output. Lines without a slash run as the console; slashed lines run as a player at the level the
 * test picks. The drawing tests run Minecraft.main, which renders one focused CustomEditBox, and
 * look for its texture, text and fill lines.
 */
package shop.pomelo.mod;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The jobs, through the server and screen stand-ins. */
class PomeloShopModTest {

    /**
     * Starts mid-line so that "Items in the " + LIST rebuilds the full header where a test needs
     * it. Kelp shows Sell: $0 because its seeded entry has no sellPrice.
     */
    static final String LIST = "shop: 2\napple: Apple - Buy: $5 Sell: $2\nkelp: Kelp - Buy: $1 Sell: $0\n";
    static final String EMPTY = "no items.\n";

    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    @TempDir
    Path world;
    Path shop;

    @BeforeEach
    void setUp() throws Exception {
        // JUnit makes a new instance for each test, so out starts empty every time and holds only
        // that test's output.
        System.setOut(new PrintStream(out));
        // The file the tests expect the shop commands to load and save, inside the world folder
        // passed to the server.
        shop = Files.createDirectories(world.resolve("data/pomeloshopmod")).resolve("shop.json");
        Files.writeString(shop, "[{id:apple,name:Apple,buyPrice:5,sellPrice:2,amount:16,category:food},{id:kelp,name:Kelp,buyPrice:1}]");
    }

    /** Reloads the shop, then types the lines, the player at this level. */
    String type(int level, String... lines) throws Exception {
        // The reload goes first so each run starts from the file on disk, since the shared
        // ShopManager instance outlives a single test.
        System.setIn(new ByteArrayInputStream(("shopadmin reload\n" + String.join("\n", lines)).getBytes()));
        MinecraftServer.main(new String[] {world.toString(), PomeloShopMod.class.getName(), "" + level});
        // Returns everything printed so far, including the reload, so assertions match the end
        // with endsWith.
        return out.toString();
    }

    @Test
    void list() throws Exception {
        assertTrue(type(4, "shopadmin list").endsWith(LIST));
    }

    @Test
    void editKeepsAmountAndCategory() throws Exception {
        type(4, "shopadmin edit apple 7 3", "shopadmin save");
        assertTrue(Files.readString(shop).contains("\"buyPrice\":7,\"sellPrice\":3,\"amount\":16,\"category\":\"food\""));
    }

    @Test
    void refusesUnknownIdsAndNegativePrices() throws Exception {
        // The expected tail starts inside the edit error for pear. The -1 line comes from the
        // integer argument's lower bound of 0, reported through the server loop's catch, and the
        // final list shows both items unchanged.
        assertTrue(type(4, "shopadmin edit pear 1 1", "shopadmin remove pear", "shopadmin edit apple -1 3", "shopadmin list")
                .endsWith("pear in the shop.\nError: No item pear in the shop.\nError: Must not be less than 0: -1\nItems in the " + LIST));
    }

    @Test
    void removeByPlayerAndByConsole() throws Exception {
        // A level-2 player removes apple, and the console, at level 4, removes kelp, leaving the
        // empty-shop message.
        assertTrue(type(2, "/shopadmin remove apple", "shopadmin remove kelp", "shopadmin list").endsWith(EMPTY));
    }

    @Test
    void clear() throws Exception {
        assertTrue(type(4, "shopadmin clear", "shopadmin list").endsWith(EMPTY));
    }

    @Test
    void reloadRestoresWhatSaveWroteAndNoFileIsAnEmptyShop() throws Exception {
        // Save writes both items, clear empties the map, and reload brings them back from the
        // file.
        assertTrue(type(4, "shopadmin save", "shopadmin clear", "shopadmin reload", "shopadmin list").endsWith(LIST));
        // With no file, reload gives an empty shop instead of an error.
        Files.delete(shop);
        assertTrue(type(4, "shopadmin list").endsWith(EMPTY));
    }

    @Test
    void belowLevelTwoNothingRuns() throws Exception {
        // Both player lines end in the unknown-command error for shopadmin, and the console's list
        // still shows both items, so the clear never ran.
        assertTrue(type(1, "/shopadmin clear", "/shopadmin list", "shopadmin list").endsWith("at: shopadmin\nItems in the " + LIST));
    }

    @Test
    void completion() throws Exception {
        // The prefix is the text after the last space: "k" matches only kelp, "edit " gives an
        // empty prefix matching both ids, and "re" matches both literals, listed in child order.
        assertTrue(type(2, "/shopadmin remove k?", "/shopadmin edit ?", "/shopadmin re?").endsWith("[kelp]\n[apple, kelp]\n[remove, reload]\n"));
    }

    /** Until a frame shows the cursor; the box is at 10,10, 100 by 20. */
    String draw(String text, int cursor) throws Exception {
        // The cursor shows in only some frames, so Minecraft.main is rerun, at most three times,
        // until a fill line appears.
        for (int i = 0; i < 3 && !out.toString().contains("fill"); i++) {
            Minecraft.main(new String[] {text, "" + cursor});
        }
        return out.toString();
    }

    @Test
    void shortText() throws Exception {
        // Text sits 4 and 6 pixels inside the box's corner, at 14,16. Five characters of 6 pixels
        // put the cursor at 14 + 30 = 44, filled from 44 to 45 and 16 to 24.
        assertTrue(draw("hello", 5).contains("input_box.png at 10,10 size 100x20\ntext \"hello\" at 14,16\nfill 44,16 to 45,24\n"));
    }

    @Test
    void wideTextScrolledToCursorAndTrimmed() throws Exception {
        // 26 letters are 156 pixels, wider than the 100-wide box, so only a 15-letter slice of 90
        // pixels is drawn at 14, and the cursor after z lands at 106, inside the box's right edge
        // at 110.
        assertTrue(draw("abcdefghijklmnopqrstuvwxyz", 26).contains("\"klmnopqrstuvwxy\" at 14,16\nfill 106,16 to 107,24\n"));
    }
}
