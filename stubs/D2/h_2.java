// Stand-in for the Play services GoogleApi.Settings.
package D2;

public class h_2 {}
