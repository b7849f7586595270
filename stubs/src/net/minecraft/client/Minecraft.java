// Stand-in for the game's client: a screen with one focused CustomEditBox.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import shop.pomelo.mod.gui.CustomEditBox;

public class Minecraft {

    // Arguments: text, cursor position. Of two frames 500 ms apart, one shows the cursor.
    public static void main(String[] args) throws InterruptedException {
        CustomEditBox box = new CustomEditBox(new Font(), 10, 10, 100, 20, Component.m_237113_(""));
        box.value = args[0];
        box.cursor = Integer.parseInt(args[1]);
        box.focused = true;
        box.m_87963_(new GuiGraphics(), 0, 0, 0);
        Thread.sleep(500);
        box.m_87963_(new GuiGraphics(), 0, 0, 0);
    }
}
