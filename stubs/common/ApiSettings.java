// Stand-in for the Play services GoogleApi settings.
package common;

public class ApiSettings extends D2.h_2 {
    public static final ApiSettings DEFAULT = new ApiSettings();
}
