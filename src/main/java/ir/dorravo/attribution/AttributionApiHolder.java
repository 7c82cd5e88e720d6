/*
 * Wraps the API, which is null when the BASE_URL meta-data is absent.
 */
package ir.dorravo.attribution;

/**
 * Holds the attribution server's API.
 */
public final class AttributionApiHolder {
    public final t5.b_2 b;

    public AttributionApiHolder(t5.b_2 api) {
        this.b = api;
    }
}
