// Stand-in of the Minecraft game (the host, not served here). It starts Fabric Loader's stand-in
// on a game folder, in a single-player world with the player alive at 0 64 0, then plays by typed
// actions, one a line. After each action it runs one client tick and one frame (the HUD, then the
// open screen) and prints what a player would see.
package net.minecraft;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.loader.api.FabricLoader;

public final class Main {
    static final String USAGE = "actions: key <B|G|L> | click <label> | type <X|Y> <text> | close"
            + " | move <x> <y> <z> | die | respawn | join <address> | singleplayer | quit";
    public final class_310 client = new class_310();
    private String clipboard = new class_3674().method_15977(0L);
    private int chatSeen;
    private int toastsSeen;

    public Main(Path gameDir) throws Exception {
        ClientTickEvents.END_CLIENT_TICK.listeners().clear();
        HudRenderCallback.EVENT.listeners().clear();
        KeyBindingHelper.REGISTERED.clear();
        client.field_1724 = new class_746();
        client.field_1724.field_5971 = 64;
        FabricLoader.load(gameDir);
    }

    /**
     * The arguments are ignored and the working directory is the game folder, unlike Minecraft's
     * main entry point, which reads launch options such as the game directory from its arguments.
     */
    public static void main(String[] args) throws Exception {
        Main game = new Main(Path.of("").toAbsolutePath());
        System.out.println(USAGE);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.strip().equals("quit"); ) {
            System.out.print(game.act(line.strip()));
        }
    }

    /** Does one typed action, then one client tick and one frame, and returns what is seen. */
    public String act(String line) {
        String[] words = line.split(" ", 2);
        String rest = words.length > 1 ? words[1] : "";
        class_746 player = client.field_1724;
        try {
            switch (words[0]) {
                case "key" -> KeyBindingHelper.REGISTERED.stream().filter(k -> k.code == rest.charAt(0))
                        .forEach(class_304::press);
                case "click" -> widget(rest, class_4185.class).method_25306();
                case "type" -> widget(rest.substring(0, 1), class_342.class).method_1852(rest.substring(1).strip());
                case "close" -> client.method_1507(null);
                case "move" -> {
                    String[] xyz = rest.split(" ");
                    player.field_6038 = Double.parseDouble(xyz[0]);
                    player.field_5971 = Double.parseDouble(xyz[1]);
                    player.field_5989 = Double.parseDouble(xyz[2]);
                }
                case "die" -> player.dead = true;
                case "respawn" -> player.dead = false;
                case "join" -> client.serverEntry = new class_642(rest);
                case "singleplayer" -> client.serverEntry = null;
                default -> throw new IllegalArgumentException();
            }
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            return USAGE + "\n";
        }
        return tickAndFrame();
    }

    private <T extends class_339> T widget(String label, Class<T> type) {
        if (client.field_1755 == null) {
            throw new IllegalArgumentException("no screen is open");
        }
        return client.field_1755.widgets.stream().filter(type::isInstance).map(type::cast)
                .filter(w -> w.message.method_10851().equals(label)).findFirst().orElseThrow(IllegalArgumentException::new);
    }

    private String tickAndFrame() {
        ClientTickEvents.END_CLIENT_TICK.listeners().forEach(listener -> listener.onEndTick(client));
        client.countFrame();
        class_332 context = new class_332();
        HudRenderCallback.EVENT.listeners().forEach(listener -> listener.onHudRender(context, 1f));
        if (client.field_1755 != null) {
            client.field_1755.method_25394(context, 0, 0, 1f);
        }
        StringBuilder seen = new StringBuilder();
        context.drawn.forEach(text -> seen.append(text).append('\n'));
        class_746 player = client.field_1724;
        player.chat.subList(chatSeen, player.chat.size()).forEach(text -> seen.append("chat: ").append(text).append('\n'));
        chatSeen = player.chat.size();
        for (class_370 toast : client.method_1566().shown.subList(toastsSeen, client.method_1566().shown.size())) {
            seen.append("toast: ").append(toast.title().method_10851()).append(" ").append(toast.description().method_10851()).append('\n');
        }
        toastsSeen = client.method_1566().shown.size();
        String nowOnClipboard = new class_3674().method_15977(0L);
        if (!nowOnClipboard.equals(clipboard)) {
            seen.append("clipboard: ").append(nowOnClipboard).append('\n');
            clipboard = nowOnClipboard;
        }
        player.effects.keySet().forEach(effect -> seen.append("effect: ").append(effect.comp_349().name()).append('\n'));
        return seen.toString();
    }
}
