// Stand-in for the CameraX Quirks list, merged with Firebase's service-class metadata holder (Y).
package A2;

import java.util.List;

public class j_2 extends quirks.QuirkRegistry {
    public Object Y;

    public Object o(Class<?> type) { return find(type); }

    public List<Object> p(Class<?> type) { return all(type); }
}
