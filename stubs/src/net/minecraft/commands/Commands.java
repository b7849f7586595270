// Stand-in for Minecraft's Commands.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher.Node;

import java.util.function.Function;

public class Commands {

    public static Node<CommandSourceStack> m_82127_(String name) {
        return new Node<>(name, null);
    }

    public static Node<CommandSourceStack> m_82129_(String name, Function<String, Object> type) {
        return new Node<>(name, type);
    }
}
