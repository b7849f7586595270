// Stand-in for Minecraft's EditBox; the screen stand-in sets its text, cursor and focus.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class EditBox {

    private final int x, y, width, height;
    public String value = "";
    public int cursor;
    public boolean focused;

    /**
     * Font and message are discarded here; Minecraft's EditBox keeps both.
     */
    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        this.x = x; this.y = y; this.width = width; this.height = height;
    }

    public void m_87963_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
    }

    public int m_252754_() { return x; }
    public int m_252907_() { return y; }
    public int m_5711_() { return width; }
    public int m_93694_() { return height; }
    public String m_94155_() { return value; }
    public int m_94207_() { return cursor; }
    public boolean m_93696_() { return focused; }
}
