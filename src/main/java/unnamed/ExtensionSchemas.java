/*
 * Holds the lite extension schema and, when com.google.protobuf.ExtensionSchemaFull can be loaded
 * and built by reflection, the full one.
 */
package unnamed;

public final class ExtensionSchemas {
    public static final ExtensionSchema<?> LITE_SCHEMA = new LiteExtensionSchema();
    /**
     * Null when that class is missing or its no-argument constructor fails, so users of
     * FULL_SCHEMA must handle null.
     */
    public static final ExtensionSchema<?> FULL_SCHEMA = loadSchemaForFullRuntime();

    private static ExtensionSchema<?> loadSchemaForFullRuntime() {
        try {
            Class<?> clazz = Class.forName("com.google.protobuf.ExtensionSchemaFull");
            return (ExtensionSchema<?>) clazz.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
