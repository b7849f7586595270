// Stand-in for Minecraft's dedicated server, with a console.
package net.minecraft.server;

import com.google.gson.Gson;
import com.mojang.brigadier.CommandDispatcher;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.fml.common.Mod;

import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.Map;
import java.util.Scanner;

/**
 * Holds only the world path; Minecraft's server is an abstract class with far more state.
 */
public record MinecraftServer(Path world) {

    public Path m_129843_(LevelResource resource) {
        return world.resolve(resource.path());
    }

    // Arguments: world folder, mod class, player's level. Player's lines start with /; ? completes.
    public static void main(String[] args) throws Exception {
        MinecraftServer server = new MinecraftServer(Path.of(args[0]));
        Class<?> mod = Class.forName(args[1]);
        mod.getConstructor().newInstance();
        String lang = "/assets/" + mod.getAnnotation(Mod.class).value() + "/lang/en_us.json";
        // A missing en_us.json fails startup here; Minecraft runs without a mod's translations.
        Component.LANGUAGE.putAll(new Gson().fromJson(new InputStreamReader(mod.getResourceAsStream(lang)), Map.class));
        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));

        CommandSourceStack console = new CommandSourceStack(server, null, 4);
        CommandSourceStack player = new CommandSourceStack(server, new ServerPlayer(), Integer.parseInt(args[2]));
        for (Scanner input = new Scanner(System.in); input.hasNextLine(); ) {
            String line = input.nextLine();
            String command = line.replaceFirst("^/", "");
            CommandSourceStack source = command.equals(line) ? console : player;
            try {
                if (command.endsWith("?")) {
                    System.out.println(dispatcher.complete(command.replaceFirst("\\?$", ""), source));
                } else {
                    dispatcher.execute(command, source);
                }
            } catch (RuntimeException e) {
                System.out.println("Error: " + e.getMessage());
            }
        }
    }
}
