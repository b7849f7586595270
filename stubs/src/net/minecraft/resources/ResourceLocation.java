// Stand-in for Minecraft's ResourceLocation.
package net.minecraft.resources;

public record ResourceLocation(String id) {

    /**
     * Keeps id whole; Minecraft's parse splits namespace and path and checks characters.
     */
    public static ResourceLocation parse(String id) {
        return new ResourceLocation(id);
    }
}
