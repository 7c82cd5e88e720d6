// Stand-in for the API object that owns a remote call.
package apiclient;

public class ApiHandle {}
