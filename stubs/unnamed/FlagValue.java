// Stand-in for the ad SDK's flag: a key with its default value.
package unnamed;

public class FlagValue<T> {
    public final String key;
    public final T defaultValue;
    public final int type;

    public FlagValue(String key, T defaultValue, int type) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.type = type;
    }

    public static <T> FlagValue<T> create(String key, T defaultValue) {
        return new FlagValue<>(key, defaultValue, 1);
    }
}
