/*
 * Holds three public, mutable int IDs, base, norm and spec, which the constructor sets.
 */
package wellevia.client;

public class MultiTexID {
    public int base;
    public int norm;
    public int spec;

    public MultiTexID(int base, int norm, int spec) {
        this.base = base;
        this.norm = norm;
        this.spec = spec;
    }
}
