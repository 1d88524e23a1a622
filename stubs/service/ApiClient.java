// Stand-in for a Play services API client.
package service;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.BaseGmsClient;

public class ApiClient extends BaseGmsClient implements Api.AnyClient {}
