/*
 * Injects at the return of the vanilla HUD render-state pass, so the client's module manager draws
 * its modules on top of the normal HUD each frame. The draw is skipped while the debug screen is
 * open, so the modules do not cover it.
 */
package me.cats.client.mixin;

import me.cats.client.HudEditorClient;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphicsExtractor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Gui.class)
public class MixinGui
{

    /**
     * RETURN placement runs after vanilla has added its own HUD elements, so module output is
     * added last.
     */
    @Inject(method = "extractRenderState", at = @At("RETURN"))
    public void render(GuiGraphicsExtractor context, DeltaTracker tickCounter, CallbackInfo ci)
    {
        // Не рисуем HUD, пока открыт экран отладки (F3)
        if (Minecraft.getInstance().gui.getDebugOverlay().showDebugScreen())
        {
            return; // Полностью игнорируем отрисовку
        }

        // Передаем контекст в ModuleManager для отрисовки модулей.
        HudEditorClient.moduleManager.renderAll(context);
    }
}
