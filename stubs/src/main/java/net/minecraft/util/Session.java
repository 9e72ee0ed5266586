// Stand-in for the host game's class Session: the signed-in user (no sign-in: a fixed name).
package net.minecraft.util;

public class Session {
    private final String username;

    public Session(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }
}
