// Stand-in of Fabric Loader's EnvType (Fabric Loader is not served here).
package net.fabricmc.api;

public enum EnvType {
    CLIENT
}
