// Stand-in for the Google Mobile Ads LMD overlay controller.
package overlay;

import java.util.Map;

public class OverlayController {
    public String token;
    public Object payload;
    public boolean active;
    public void dispatchEvent(String name, Map params) {}
}
