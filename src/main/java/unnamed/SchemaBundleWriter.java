/*
 * Copies the held schema's value into a Bundle under the key "key_schema".
 */
package unnamed;

import android.os.Bundle;

public final class SchemaBundleWriter implements BundleWriter {
    public final SchemaHolder schemaHolder;

    public SchemaBundleWriter(SchemaHolder schemaHolder) {
        this.schemaHolder = schemaHolder;
    }

    /**
     * The argument is cast to Bundle, so passing any other object throws ClassCastException.
     */
    @Override
    public final void write(Object bundleObj) {
        ((Bundle) bundleObj).putString("key_schema", this.schemaHolder.schema.value);
    }
}
