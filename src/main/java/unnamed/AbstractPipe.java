/*
 * Abstract Payload subtype whose nested abstract Builder extends Payload.Builder and adds nothing.
 */
package unnamed;

public abstract class AbstractPipe extends Payload {

  public abstract static class Builder extends Payload.Builder {
  }

}
