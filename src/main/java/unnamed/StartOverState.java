/*
 * Stateless marker whose instances are all equal and share one fixed hash code and one fixed
 * toString message.
 */
package unnamed;

public final class StartOverState implements StartOverMarker {
    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof StartOverState);
    }

    @Override
    public int hashCode() {
        return -2021411906;
    }

    @Override
    public String toString() {
        return "StartOver(message=That reset has expired. Start again from the email step.)";
    }
}
