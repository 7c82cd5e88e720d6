/*
 * One engine kind, whose flavor string is fixed at construction and returned by getFlavor.
 */
package ir.dorravo.internal;

/**
 * Host engine kinds; the flavor is the reported engine name.
 */
public enum EngineType {
    ANDROID("android");

    private final String flavor;

    EngineType(String flavor) {
        this.flavor = flavor;
    }

    public String getFlavor() {
        return flavor;
    }
}
