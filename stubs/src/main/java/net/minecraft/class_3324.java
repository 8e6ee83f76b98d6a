// Stand-in for Minecraft's PlayerManager: the server's online players and chat broadcast to them.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import org.slf4j.LoggerFactory;

public class class_3324 {
    private final List<class_3222> players = new ArrayList<>();

    public List<class_3222> method_14571() { return players; }

    // The server log gets the message, each player's chat (or action bar, overlay) too.
    public void method_43514(class_2561 message, boolean overlay) {
        LoggerFactory.getLogger("Chat").info(message.getString());
        for (class_3222 player : players) player.method_7353(message, overlay);
    }
}
