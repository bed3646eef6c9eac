package unnamed;

public final class CsiConfig {
    public static FlagValue<Double> csiReportingRatio;
    public static FlagValue<String> csiServerUrl;
    public static FlagValue<Boolean> csiEnabled;

    static {
        // Defaults are set once at class load: ratio 0.05, the CSI server URL, and enabled false.
        CsiConfig.csiReportingRatio = new FlagValue<>("gads:csi_reporting_ratio", Double.valueOf(0.05), 3);
        CsiConfig.csiServerUrl = FlagValue.create("gads:sdk_csi_server", "https://csi.gstatic.com/csi");
        CsiConfig.csiEnabled = FlagValue.create("gads:enabled_sdk_csi", false);
    }
}
