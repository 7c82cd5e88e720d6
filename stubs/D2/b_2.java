// Stand-in for the Play services Api.ApiOptions.
package D2;

public interface b_2 {}
