/*
 * Forge mod entry point: its constructor subscribes to command registration, so each
 * RegisterCommandsEvent hands its dispatcher to ShopAdminCommand.register.
 */
package shop.pomelo.mod;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.fml.common.Mod;

import shop.pomelo.mod.command.ShopAdminCommand;

@Mod("pomeloshopmod")
public class PomeloShopMod {

    public PomeloShopMod() {
        MinecraftForge.EVENT_BUS.addListener((RegisterCommandsEvent event) -> ShopAdminCommand.register(event.getDispatcher()));
    }
}
