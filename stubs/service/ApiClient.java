// Stand-in for a Play services API client.
package service;

import client.ClientHandle;
import client.ServiceClient;

public class ApiClient extends ServiceClient implements ClientHandle {}
