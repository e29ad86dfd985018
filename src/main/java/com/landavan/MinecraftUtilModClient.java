/*
 * Client entry point whose onInitializeClient does nothing; UtilHud registers the tick and HUD
 * hooks in its own initializer.
 */
package com.landavan;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class MinecraftUtilModClient implements ClientModInitializer {
    public void onInitializeClient() {
    }
}
