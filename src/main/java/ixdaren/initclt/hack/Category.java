package ixdaren.initclt.hack;

public enum Category {
    COMBAT, PLAYER, RENDER, WORLD, CONFIG
}
