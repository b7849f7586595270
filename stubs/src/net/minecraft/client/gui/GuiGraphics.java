// Stand-in for Minecraft's GuiGraphics: prints each drawing call.
package net.minecraft.client.gui;

import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {

    /**
     * Prints position and size, ignoring u, v and texture size; Minecraft's GuiGraphics draws.
     */
    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        System.out.printf("texture %s at %d,%d size %dx%d%n", texture.id(), x, y, width, height);
    }

    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        System.out.printf("text \"%s\" at %d,%d%n", text, x, y);
        return x + font.m_92895_(text);
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        System.out.printf("fill %d,%d to %d,%d%n", x1, y1, x2, y2);
    }
}
