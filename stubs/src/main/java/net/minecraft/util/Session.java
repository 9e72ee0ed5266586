// Stand-in for the host game's class Session: the signed-in user (no sign-in: an offline name that can be changed).
package net.minecraft.util;

public class Session {
    private String username;

    public Session(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
