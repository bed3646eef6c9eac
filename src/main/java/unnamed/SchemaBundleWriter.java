package unnamed;

import android.os.Bundle;

public final class SchemaBundleWriter implements BundleWriter {
    public final SchemaHolder schemaHolder;

    public SchemaBundleWriter(SchemaHolder schemaHolder) {
        super();
        this.schemaHolder = schemaHolder;
    }

    /**
     * Anything other than a Bundle fails the cast; an existing "key_schema" entry is replaced.
     */
    @Override
    public final void write(Object bundleObj) {
        SchemaHolder holderVal = this.schemaHolder;
        Bundle bundle = (Bundle) bundleObj;
        bundle.putString("key_schema", holderVal.schema.value);
    }
}
