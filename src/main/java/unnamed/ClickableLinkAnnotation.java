/*
 * A value type pairing a string tag with optional styles. Equality and hashing cover both fields.
 */
package unnamed;

public final class ClickableLinkAnnotation extends ca1 {

    public final String tag;
    public final it2 styles;

    public ClickableLinkAnnotation(String tag, it2 styles) {
        super();
        this.tag = tag;
        this.styles = styles;
    }

    @Override
    public final boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if (!(other instanceof ClickableLinkAnnotation)) {
            return false;
        }
        // The tag's own equals is called, so the tag must be non-null. The styles are compared
        // through uz0.p.
        return this.tag.equals(((ClickableLinkAnnotation) other).tag) && uz0.p(this.styles, ((ClickableLinkAnnotation) other).styles);
    }

    @Override
    public final int hashCode() {
        int result = this.tag.hashCode();
        it2 textLinkStyles = this.styles;
        return ((result * 31) + (textLinkStyles == null ? 0 : textLinkStyles.hashCode())) * 31;
    }

    @Override
    public final String toString() {
        // Only the tag appears in the text form; the styles are left out.
        return yq0.o(new StringBuilder("LinkAnnotation.Clickable(tag="), this.tag, ')');
    }
}
