/*
 * Holds static flag values for CSI reporting: a reporting ratio, the server endpoint and an enable
 * switch, all created once when the class loads.
 */
package unnamed;

public final class CsiConfig {
    public static FlagValue<Double> csiReportingRatio;
    public static FlagValue<String> csiServerUrl;
    public static FlagValue<Boolean> csiEnabled;

    static {
        csiReportingRatio = new FlagValue<>("gads:csi_reporting_ratio", 0.05, 3);
        csiServerUrl = FlagValue.create("gads:sdk_csi_server", "https://csi.gstatic.com/csi");
        csiEnabled = FlagValue.create("gads:enabled_sdk_csi", false);
    }
}
