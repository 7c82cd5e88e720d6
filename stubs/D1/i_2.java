// Stand-in for a major.minor.patch version triple.
package D1;

public final class i_2 {
    public final int X;
    public final int Y;
    public final int Z;

    public i_2(int major, int minor, int patch) {
        this.X = major;
        this.Y = minor;
        this.Z = patch;
    }
}
