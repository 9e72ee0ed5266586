/*
 * Holds three version numbers that are set once in the constructor and can only be read back
 * through getters, since the fields are private and have no setters.
 */
package me.coconut.open.jlb.creation;

public class Version {
    private int release;
    private int improvement;
    private int bugfix;

    public Version(int release, int improvement, int bugfix) {
        this.release = release;
        this.improvement = improvement;
        this.bugfix = bugfix;
    }

    public int getImprovement() {
        return improvement;
    }

    public int getRelease() {
        return release;
    }

    public int getBugfix() {
        return bugfix;
    }
}
