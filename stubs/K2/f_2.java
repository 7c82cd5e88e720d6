// Stand-in for the API object that owns a remote call.
package K2;

public class f_2 {}
