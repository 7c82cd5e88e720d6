/*
 * Describes a cellular connection under the fixed type name mobile, carrying network and
 * generation labels plus optional cell identity numbers.
 */
package app.device;

import kotlin.jvm.internal.Intrinsics;

public final class MobileConnection extends ConnectionTypeBase {

    public final String dataNetwork;

    public final String generation;
    public final Integer locationAreaCode;
    public final Integer cellId;
    public final Integer mcc;
    public final Integer mnc;

    /**
     * mnc comes before mcc in the parameter order. dataNetwork and generation must be non-null,
     * while the four numbers may be null.
     */
    public MobileConnection(String dataNetwork, String generation, Integer mnc, Integer mcc, Integer cellId, Integer locationAreaCode) {
        super("mobile");
        Intrinsics.checkNotNullParameter(dataNetwork, "dataNetwork");
        Intrinsics.checkNotNullParameter(generation, "generation");
        this.dataNetwork = dataNetwork;
        this.generation = generation;
        this.mnc = mnc;
        this.mcc = mcc;
        this.cellId = cellId;
        this.locationAreaCode = locationAreaCode;
    }
}
