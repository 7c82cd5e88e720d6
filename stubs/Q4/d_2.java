// Stand-in for the activity slot of a Play services GoogleApi.
package Q4;

public class d_2 {}
