// Stand-in for the measurement flags, holding configured values.
package measurement;

public final class MeasurementFlags {
    public static final class Flag {
        public volatile Object value;

        Flag(Object value) {
            this.value = value;
        }

        public Object get(Object context) {
            return value;
        }
    }

    public static final Flag triggerRetryLimit = new Flag(4);
}
