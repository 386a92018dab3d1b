package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the server internals: a player's connection; it keeps the last packets sent and prints chat. */
public class PlayerConnection {
    private static final int KEPT = 2000;

    private final String name;
    private final List<Packet> received = new ArrayList<>();

    public PlayerConnection(String name) {
        this.name = name;
    }

    public void sendPacket(Packet packet) {
        if (received.size() == KEPT) {
            received.remove(0);
        }
        received.add(packet);
        if (packet.getType().equals("Chat")) {
            System.out.println("[" + name + "] " + packet.getData()[0]);
        }
    }

    public List<Packet> getReceived() {
        return new ArrayList<>(received);
    }
}
