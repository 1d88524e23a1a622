// Stand-in for the Google Mobile Ads signal generator.
package signals;

public class SignalGenerator {
    public Object eventLogger;
    public Object requestConfig;
}
