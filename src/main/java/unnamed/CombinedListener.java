package unnamed;

/**
 * Joins KeyPathElement and Content into one type and declares no members of its own.
 */
public interface CombinedListener extends KeyPathElement, Content {
}
