package unnamed;

/** Where template segments draw: the GL surface of a preview or of an export. */
public interface DrawContext {
}
