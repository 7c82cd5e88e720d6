// Stand-in for the SDK's stamp data provider.
package stampdata;

import java.util.Map;

public abstract class DataProvider {
    public abstract String getName();

    public abstract Map<String, Object> collect();
}
