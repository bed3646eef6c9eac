// Stand-in for the ad SDK's controller state.
package unnamed;

public class ControllerState {
    public boolean pending;
}
