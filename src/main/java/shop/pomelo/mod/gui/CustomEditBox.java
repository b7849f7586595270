/*
 * Draws a text field over a fixed texture, showing black single-line text that scrolls
 * horizontally to keep the cursor in view. The render override works in three passes. First it
 * computes a pixel scroll offset from the cursor position. Then it cuts the text down to the part
 * that fits and draws it. Finally it recomputes the cursor's x position from the full text and
 * draws a blinking bar while the box is focused.
 */
package shop.pomelo.mod.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class CustomEditBox extends EditBox {

    private static final ResourceLocation INPUT_BOX_TEXTURE = ResourceLocation.parse("pomeloshopmod:textures/gui/input_box.png");
    /**
     * Kept so rendering measures and draws with the same font given to the constructor.
     */
    private final Font fontRenderer;

    public CustomEditBox(Font font, int x, int y, int width, int height, Component message) {
        super(font, x, y, width, height, message);
        this.fontRenderer = font;
    }

    @Override
    public void m_87963_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {

        RenderSystem.enableBlend();

        // The texture size is passed as the widget's own size, so the full image maps onto the
        // box.
        guiGraphics.m_280163_(INPUT_BOX_TEXTURE,
                m_252754_(), m_252907_(),
                0, 0,
                m_5711_(), m_93694_(),
                m_5711_(), m_93694_());

        String fullText = m_94155_();
        String visibleText = fullText;
        int textColor = 0x000000;
        int textX = m_252754_() + 4;
        // Centres 8-pixel-tall text vertically; a box 20 high places the text 6 pixels below its
        // top.
        int textY = m_252907_() + (m_93694_() - 8) / 2;

        // Leaves 4 pixels of padding on each side, so a 100-wide box has 92 pixels for text.
        int maxTextWidth = m_5711_() - 8;
        int textWidth = fontRenderer.m_92895_(visibleText);

        // Scroll horizontally so the cursor stays inside the box
        int scrollOffset = 0;
        if (textWidth > maxTextWidth) {
            int cursorPos = m_94207_();
            int cursorTextWidth = fontRenderer.m_92895_(visibleText.substring(0, Math.min(cursorPos, visibleText.length())));

            if (cursorTextWidth > maxTextWidth - 4) {
                // Example: in a 100-wide box (92 usable) holding 150 px of text with the cursor at
                // the end, the offset is 150 - 92 + 4 = 62. It is then capped at 150 - 92 = 58, so
                // scrolling never passes the text's end.
                scrollOffset = cursorTextWidth - maxTextWidth + 4;
            }

            scrollOffset = Math.min(scrollOffset, textWidth - maxTextWidth);
        }

        // Skip the characters scrolled out on the left
        if (scrollOffset > 0) {
            int startIdx = 0;
            int currentWidth = 0;
            for (int i = 0; i < visibleText.length(); i++) {
                currentWidth += fontRenderer.m_92895_(String.valueOf(visibleText.charAt(i)));
                // The first character whose running width passes the offset is kept, even though
                // part of it lies in the scrolled region. With 6 px characters and an offset of
                // 58, startIdx is 9 and 54 px are dropped.
                if (currentWidth > scrollOffset) {
                    startIdx = i;
                    break;
                }
            }
            visibleText = visibleText.substring(startIdx);
        }

        // Trim from the right until the text fits
        while (fontRenderer.m_92895_(visibleText) > maxTextWidth && visibleText.length() > 0) {
            visibleText = visibleText.substring(0, visibleText.length() - 1);
        }

        guiGraphics.m_280056_(fontRenderer, visibleText, textX, textY, textColor, false);

        if (m_93696_()) {
            int cursorPos = m_94207_();
            int cursorX = textX;

            if (scrollOffset > 0) {
                int startIdx = 0;
                int currentWidth = 0;
                // Repeats the start-index search on the full text so the cursor is measured from
                // the first shown character.
                for (int i = 0; i < fullText.length(); i++) {
                    currentWidth += fontRenderer.m_92895_(String.valueOf(fullText.charAt(i)));
                    if (currentWidth > scrollOffset) {
                        startIdx = i;
                        break;
                    }
                }

                if (cursorPos <= startIdx) {
                    cursorX = textX;
                } else {
                    String visiblePart = fullText.substring(startIdx, Math.min(cursorPos, fullText.length()));
                    int relativeCursorWidth = fontRenderer.m_92895_(visiblePart);
                    cursorX = textX + relativeCursorWidth;
                    // Clamped so the cursor never enters the 4-pixel right padding.
                    cursorX = Math.min(cursorX, m_252754_() + m_5711_() - 4);
                }
            } else {
                String textBeforeCursor = fullText.substring(0, Math.min(cursorPos, fullText.length()));
                cursorX = textX + fontRenderer.m_92895_(textBeforeCursor);
                cursorX = Math.min(cursorX, m_252754_() + m_5711_() - 4);
            }

            // Blinking cursor: visible for half of each second
            if (System.currentTimeMillis() % 1000 < 500) {
                guiGraphics.m_280509_(cursorX, textY, cursorX + 1, textY + 8, 0xFFFFFFFF);
            }
        }

    }
}
