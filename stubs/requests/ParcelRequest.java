// Stand-in for a Play services request parcelable.
package requests;

public class ParcelRequest extends K2.a_2 {}
