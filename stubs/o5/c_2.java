// Stand-in for the user gender enum.
package o5;

public enum c_2 {
    MALE, FEMALE, OTHER
}
