/*
 * Holds one glyph: its shape groups, character, width, style and font family; hashCode combines
 * character, family and style through computeHash.
 */
package unnamed;

import java.util.List;

public class FontCharacter {

    public final List<ShapeGroup> shapes;
    public final double width;
    public final char character;
    public final String style;
    public final String fontFamily;

    public FontCharacter(List<ShapeGroup> shapes, char character, double size, double width, String style, String fontFamily) {
        this.shapes = shapes;
        this.character = character;
        this.width = width;
        this.fontFamily = fontFamily;
        this.style = style;
    }

    /**
     * Folds the three keys with multiplier 31 starting from 0; a null family or style throws
     * NullPointerException.
     */
    public static int computeHash(char character, String fontFamily, String style) {
        int result = 0;
        result = 31 * result + character;
        result = 31 * result + fontFamily.hashCode();
        result = 31 * result + style.hashCode();
        return result;
    }

    @Override
    public int hashCode() {
        return computeHash(character, fontFamily, style);
    }
}
