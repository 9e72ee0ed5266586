/*
 * Holds an original string and its replacement as public, mutable fields.
 */
package ixdaren.initclt;

public class Rule {
    public String original, replace;
    public Rule(String original, String replace) {
        this.original = original;
        this.replace = replace;
    }
}
