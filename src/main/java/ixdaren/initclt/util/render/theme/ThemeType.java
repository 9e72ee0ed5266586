package ixdaren.initclt.util.render.theme;

/**
 * Where a theme colour is used.
 */
public enum ThemeType {
    /**
     * The only kind, so every theme colour falls under it.
     */
    GENERAL
}
