// Stand-in for a Play services request parcelable.
package apiclient;

public class CallRequest extends K2.a_2 {}
