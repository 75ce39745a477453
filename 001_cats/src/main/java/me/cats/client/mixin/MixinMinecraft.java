/*
 * Polls the HUD editor key binding at the start of every client tick and opens the editor screen
 * when it was clicked. The shadowed fields and method give this mixin Minecraft's own player,
 * current screen and setScreen, so the check runs against live client state.
 */
package me.cats.client.mixin;

import me.cats.client.gui.HudEditorScreen;
import me.cats.client.misc.ClientKeys;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;

import org.jspecify.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Minecraft.class)
public abstract class MixinMinecraft
{
    @Shadow
    public @Nullable LocalPlayer player;

    @Shadow
    public @Nullable Screen screen;

    @Shadow
    public abstract void setScreen(@Nullable Screen guiScreen);

    @Inject(method = "tick", at = @At("HEAD"))
    private void onTick(CallbackInfo ci)
    {
        // Only checked while in a world with no screen open; otherwise consumeClick is never
        // reached, so the click stays queued and the editor cannot replace another screen.
        if (this.player != null && this.screen == null)
        {
            if (ClientKeys.OPEN_HUD_EDITOR.consumeClick())
            {
                this.setScreen(new HudEditorScreen());
            }
        }
    }
}
