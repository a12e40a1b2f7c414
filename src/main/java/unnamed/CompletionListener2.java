/*
 * Completion listener that declares no members of its own.
 */
package unnamed;

public final class CompletionListener2 implements CompletionHandler.CompletionListener {

}
