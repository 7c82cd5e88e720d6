// Stand-in for a marker interface of the ML Kit optional-module helpers.
package j;

public interface b_2 {}
