// Stand-in for Minecraft's CommandSourceStack; the console has no entity.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;

import java.util.function.Supplier;

/**
 * Only three fields; Minecraft's version also keeps position, world and name.
 */
public record CommandSourceStack(MinecraftServer m_81377_, Entity m_81373_, int level) {

    public boolean m_6761_(int level) {
        return this.level >= level;
    }

    public void m_288197_(Supplier<Component> message, boolean broadcast) {
        System.out.println(message.get().getString());
    }

    public void m_81352_(Component message) {
        System.out.println("Error: " + message.getString());
    }
}
