/*
 * Declares the common entry point, a mod id constant and a logger named by it; onInitialize has an
 * empty body.
 */
package com.landavan;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MinecraftUtilMod implements ModInitializer {
    public static final String MOD_ID = "minecraft-util-mod";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    @Override
    public void onInitialize() {
    }
}
