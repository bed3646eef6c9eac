// Stand-in for the ad SDK's signal data.
package unnamed;

public class SignalData {
}
