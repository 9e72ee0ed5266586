package ixdaren.initclt;

public class Rule {
    public String original, replace;
    public Rule(String orignial, String replace) {
        this.original = orignial;
        this.replace = replace;
    }
}
