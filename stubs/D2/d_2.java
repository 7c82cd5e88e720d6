// Stand-in for the Play services Api.ClientKey (an identity token).
package D2;

public class d_2 {}
