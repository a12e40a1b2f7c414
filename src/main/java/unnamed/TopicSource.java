/*
 * Declares two async tasks: a token result that takes a boolean, and a string id.
 */
package unnamed;

public interface TopicSource {
    public abstract Task2<TokenResult2> loadTopics(boolean refresh);

    Task2<String> getId();
}
