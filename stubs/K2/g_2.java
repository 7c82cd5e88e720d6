// Stand-in for the Play services client of an API.
package K2;

public class g_2 extends clientbase.BaseClient {
    public g_2(d_2 service) {
        super(service);
    }
}
