// Stand-in for the ad SDK's schema holder: schema.value is the schema string.
package unnamed;

public class SchemaHolder {
    public final Schema schema = new Schema();

    public static class Schema {
        public String value;
    }
}
