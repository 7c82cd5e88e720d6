package app.util;

public enum ConsentType {
    STORAGE(C0_2.AD_STORAGE, C0_2.ANALYTICS_STORAGE),
    DMA(C0_2.AD_USER_DATA);

    public final C0_2[] consentTypes;

    ConsentType(C0_2... consentTypes) {
        // The varargs array is kept without copying, so changing it changes the constant.
        this.consentTypes = consentTypes;
    }
}
