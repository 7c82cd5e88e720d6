// Stand-in for a stamp data provider without the core check.
package stampdata;

public abstract class SimpleDataProvider extends DataProvider {
}
