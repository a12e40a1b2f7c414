/*
 * Holds a fixed table of rectangular cells cut from a 6-column by 11-row grid, plus two helpers
 * that place a value against a pair of limits. Each uvRect array stores one cell as four (x, y)
 * pairs. uvRect1 to uvRect66 tile the 0..1 square. uvRect111 to uvRect176 tile the -1..1 quad.
 * uvRect67 to uvRect110 keep the -1..1 cell size but sit at other offsets, many of them above y =
 * 1. pickBrush and linearRatio take the same x, limit0 and limit1: one returns a cached Easing
 * chosen by whether x is strictly between the limits, the other returns where x sits between them,
 * clamped to 0..1.
 */
package unnamed;

/**
 * Abstract, so it is only instantiated through subclasses. The tables are instance fields, so each
 * object allocates its own copies of all 176 arrays.
 */
public abstract class GlyphAtlas extends GlFilter {

    /**
     * Null until pickBrush first hits the outside case; from then on the same object is returned
     * for every x at or beyond the limits. Because the field is public, a value assigned
     * beforehand is returned instead of a new IdentityFloatMapper.
     */
    public IdentityFloatMapper	outerBrush; // outside transition-range
    /**
     * Built by pickBrush as a CubicEasing with arguments (0.5, 0, 0.5, 0) the first time x falls
     * strictly between the limits, then reused on every later inside call. A value set in advance
     * is returned as is.
     */
    public CubicEasing			innerBrush; // inside transition-range

    /**
     * Each cell lists four (x, y) pairs in the order left-top, right-top, left-bottom,
     * right-bottom, with the larger y on top; here x runs from 0 to 1/6 and y from 1 down to
     * 10/11. uvRect n lies in row (n-1)/6 and column (n-1)%6, both counted from 0 and rows counted
     * downward. For example, uvRect9 is row 1, column 2.
     */
    public float[] uvRect1 = new float[] { 0.0f, 1.0f, 1.0f/6, 1.0f, 0.0f, 10.0f/11, 1.0f/6, 10.0f/11};                           // Left-Right Top-Bottom 1
    public float[] uvRect2 = new float[] { 1.0f/6, 1.0f, 2.0f/6, 1.0f, 1.0f/6, 10.0f/11, 2.0f/6, 10.0f/11};                        // Left-Right Top-Bottom 2
    public float[] uvRect3 = new float[] { 2.0f/6, 1.0f, 3.0f/6, 1.0f, 2.0f/6, 10.0f/11, 3.0f/6, 10.0f/11};                        // Left-Right Top-Bottom 3
    public float[] uvRect4 = new float[] { 3.0f/6, 1.0f, 4.0f/6, 1.0f, 3.0f/6, 10.0f/11, 4.0f/6, 10.0f/11};                        // Left-Right Top-Bottom 4
    /**
     * 0.8333334f is 5/6 rounded to float and stands in for 5.0f/6 as the fifth column boundary. It
     * is the same literal as the left edge of uvRect6, so neighbouring cells share that edge
     * exactly.
     */
    public float[] uvRect5 = new float[] { 4.0f/6, 1.0f, 0.8333334f, 1.0f, 4.0f/6, 10.0f/11, 0.8333334f, 10.0f/11};                // Left-Right Top-Bottom 5
    /**
     * 6.0f/6 evaluates to exactly 1.0f, the right edge of the square.
     */
    public float[] uvRect6 = new float[] { 0.8333334f, 1.0f, 6.0f/6, 1.0f, 0.8333334f, 10.0f/11, 6.0f/6, 10.0f/11};                // Left-Right Top-Bottom 6

    /**
     * Second row: its top 10/11 matches the bottom of uvRect1 to uvRect6. 0.8181819f is 9/11
     * rounded to float and serves as this row's bottom and the next row's top.
     */
    public float[] uvRect7 = new float[] { 0.0f, 10.0f/11, 1.0f/6, 10.0f/11, 0.0f, 0.8181819f, 1.0f/6, 0.8181819f};                 // Left-Right Top-Bottom 7
    public float[] uvRect8 = new float[] { 1.0f/6, 10.0f/11, 2.0f/6, 10.0f/11, 1.0f/6, 0.8181819f, 2.0f/6, 0.8181819f};              // Left-Right Top-Bottom 8
    public float[] uvRect9 = new float[] { 2.0f/6, 10.0f/11, 3.0f/6, 10.0f/11, 2.0f/6, 0.8181819f, 3.0f/6, 0.8181819f};              // Left-Right Top-Bottom 9
    public float[] uvRect10 = new float[] { 3.0f/6, 10.0f/11, 4.0f/6, 10.0f/11, 3.0f/6, 0.8181819f, 4.0f/6, 0.8181819f};           // Left-Right Top-Bottom 10
    public float[] uvRect11 = new float[] { 4.0f/6, 10.0f/11, 0.8333334f, 10.0f/11, 4.0f/6, 0.8181819f, 0.8333334f, 0.8181819f};   // Left-Right Top-Bottom 11
    public float[] uvRect12 = new float[] { 0.8333334f, 10.0f/11, 6.0f/6, 10.0f/11, 0.8333334f, 0.8181819f, 6.0f/6, 0.8181819f};   // Left-Right Top-Bottom 12

    /**
     * Row index 2 runs from 9/11 down to 8/11. From here on, each row drops by 1/11, and its top
     * repeats the previous row's bottom value, so the rows stack without gaps.
     */
    public float[] uvRect13 = new float[] { 0.0f, 0.8181819f, 1.0f/6, 0.8181819f, 0.0f, 8.0f/11, 1.0f/6, 8.0f/11};                 // Left-Right Top-Bottom 13
    public float[] uvRect14 = new float[] { 1.0f/6, 0.8181819f, 2.0f/6, 0.8181819f, 1.0f/6, 8.0f/11, 2.0f/6, 8.0f/11};             // Left-Right Top-Bottom 14
    public float[] uvRect15 = new float[] { 2.0f/6, 0.8181819f, 3.0f/6, 0.8181819f, 2.0f/6, 8.0f/11, 3.0f/6, 8.0f/11};             // Left-Right Top-Bottom 15
    public float[] uvRect16 = new float[] { 3.0f/6, 0.8181819f, 4.0f/6, 0.8181819f, 3.0f/6, 8.0f/11, 4.0f/6, 8.0f/11};             // Left-Right Top-Bottom 16
    public float[] uvRect17 = new float[] { 4.0f/6, 0.8181819f, 0.8333334f, 0.8181819f, 4.0f/6, 8.0f/11, 0.8333334f, 8.0f/11};     // Left-Right Top-Bottom 17
    public float[] uvRect18 = new float[] { 0.8333334f, 0.8181819f, 6.0f/6, 0.8181819f, 0.8333334f, 8.0f/11, 6.0f/6, 8.0f/11};     // Left-Right Top-Bottom 18

    public float[] uvRect19 = new float[] { 0.0f, 8.0f/11, 1.0f/6, 8.0f/11, 0.0f, 7.0f/11, 1.0f/6, 7.0f/11};                     // Left-Right Top-Bottom 19
    public float[] uvRect20 = new float[] { 1.0f/6, 8.0f/11, 2.0f/6, 8.0f/11, 1.0f/6, 7.0f/11, 2.0f/6, 7.0f/11};                 // Left-Right Top-Bottom 20
    public float[] uvRect21 = new float[] { 2.0f/6, 8.0f/11, 3.0f/6, 8.0f/11, 2.0f/6, 7.0f/11, 3.0f/6, 7.0f/11};                 // Left-Right Top-Bottom 21
    public float[] uvRect22 = new float[] { 3.0f/6, 8.0f/11, 4.0f/6, 8.0f/11, 3.0f/6, 7.0f/11, 4.0f/6, 7.0f/11};                 // Left-Right Top-Bottom 22
    public float[] uvRect23 = new float[] { 4.0f/6, 8.0f/11, 0.8333334f, 8.0f/11, 4.0f/6, 7.0f/11, 0.8333334f, 7.0f/11};         // Left-Right Top-Bottom 23
    public float[] uvRect24 = new float[] { 0.8333334f, 8.0f/11, 6.0f/6, 8.0f/11, 0.8333334f, 7.0f/11, 6.0f/6, 7.0f/11};         // Left-Right Top-Bottom 24

    public float[] uvRect25 = new float[] { 0.0f, 7.0f/11, 1.0f/6, 7.0f/11, 0.0f, 6.0f/11, 1.0f/6, 6.0f/11};                     // Left-Right Top-Bottom 25
    public float[] uvRect26 = new float[] { 1.0f/6, 7.0f/11, 2.0f/6, 7.0f/11, 1.0f/6, 6.0f/11, 2.0f/6, 6.0f/11};                 // Left-Right Top-Bottom 26
    public float[] uvRect27 = new float[] { 2.0f/6, 7.0f/11, 3.0f/6, 7.0f/11, 2.0f/6, 6.0f/11, 3.0f/6, 6.0f/11};                 // Left-Right Top-Bottom 27
    public float[] uvRect28 = new float[] { 3.0f/6, 7.0f/11, 4.0f/6, 7.0f/11, 3.0f/6, 6.0f/11, 4.0f/6, 6.0f/11};                 // Left-Right Top-Bottom 28
    public float[] uvRect29 = new float[] { 4.0f/6, 7.0f/11, 0.8333334f, 7.0f/11, 4.0f/6, 6.0f/11, 0.8333334f, 6.0f/11};         // Left-Right Top-Bottom 29
    public float[] uvRect30 = new float[] { 0.8333334f, 7.0f/11, 6.0f/6, 7.0f/11, 0.8333334f, 6.0f/11, 6.0f/6, 6.0f/11};         // Left-Right Top-Bottom 30

    public float[] uvRect31 = new float[] { 0.0f, 6.0f/11, 1.0f/6, 6.0f/11, 0.0f, 5.0f/11, 1.0f/6, 5.0f/11};                     // Left-Right Top-Bottom 31
    public float[] uvRect32 = new float[] { 1.0f/6, 6.0f/11, 2.0f/6, 6.0f/11, 1.0f/6, 5.0f/11, 2.0f/6, 5.0f/11};                 // Left-Right Top-Bottom 32
    public float[] uvRect33 = new float[] { 2.0f/6, 6.0f/11, 3.0f/6, 6.0f/11, 2.0f/6, 5.0f/11, 3.0f/6, 5.0f/11};                 // Left-Right Top-Bottom 33
    public float[] uvRect34 = new float[] { 3.0f/6, 6.0f/11, 4.0f/6, 6.0f/11, 3.0f/6, 5.0f/11, 4.0f/6, 5.0f/11};                 // Left-Right Top-Bottom 34
    public float[] uvRect35 = new float[] { 4.0f/6, 6.0f/11, 0.8333334f, 6.0f/11, 4.0f/6, 5.0f/11, 0.8333334f, 5.0f/11};         // Left-Right Top-Bottom 35
    public float[] uvRect36 = new float[] { 0.8333334f, 6.0f/11, 6.0f/6, 6.0f/11, 0.8333334f, 5.0f/11, 6.0f/6, 5.0f/11};         // Left-Right Top-Bottom 36

    /**
     * Row index 6, from 5/11 down to 4/11. Worked check: uvRect40 gives (40-1)/6 = 6 and (40-1)%6
     * = 3, so x runs from 3/6 to 4/6 and y from (11-6)/11 = 5/11 down to 4/11, matching the
     * literal.
     */
    public float[] uvRect37 = new float[] { 0.0f, 5.0f/11, 1.0f/6, 5.0f/11, 0.0f, 4.0f/11, 1.0f/6, 4.0f/11};                    // Left-Right Top-Bottom 37
    public float[] uvRect38 = new float[] { 1.0f/6, 5.0f/11, 2.0f/6, 5.0f/11, 1.0f/6, 4.0f/11, 2.0f/6, 4.0f/11};                 // Left-Right Top-Bottom 38
    public float[] uvRect39 = new float[] { 2.0f/6, 5.0f/11, 3.0f/6, 5.0f/11, 2.0f/6, 4.0f/11, 3.0f/6, 4.0f/11};                 // Left-Right Top-Bottom 39
    public float[] uvRect40 = new float[] { 3.0f/6, 5.0f/11, 4.0f/6, 5.0f/11, 3.0f/6, 4.0f/11, 4.0f/6, 4.0f/11};                 // Left-Right Top-Bottom 40
    public float[] uvRect41 = new float[] { 4.0f/6, 5.0f/11, 0.8333334f, 5.0f/11, 4.0f/6, 4.0f/11, 0.8333334f, 4.0f/11};         // Left-Right Top-Bottom 41
    public float[] uvRect42 = new float[] { 0.8333334f, 5.0f/11, 6.0f/6, 5.0f/11, 0.8333334f, 4.0f/11, 6.0f/6, 4.0f/11};         // Left-Right Top-Bottom 42

    public float[] uvRect43 = new float[] { 0.0f, 4.0f/11, 1.0f/6, 4.0f/11, 0.0f, 3.0f/11, 1.0f/6, 3.0f/11};                    // Left-Right Top-Bottom 43
    public float[] uvRect44 = new float[] { 1.0f/6, 4.0f/11, 2.0f/6, 4.0f/11, 1.0f/6, 3.0f/11, 2.0f/6, 3.0f/11};                 // Left-Right Top-Bottom 44
    public float[] uvRect45 = new float[] { 2.0f/6, 4.0f/11, 3.0f/6, 4.0f/11, 2.0f/6, 3.0f/11, 3.0f/6, 3.0f/11};                 // Left-Right Top-Bottom 45
    public float[] uvRect46 = new float[] { 3.0f/6, 4.0f/11, 4.0f/6, 4.0f/11, 3.0f/6, 3.0f/11, 4.0f/6, 3.0f/11};                 // Left-Right Top-Bottom 46
    public float[] uvRect47 = new float[] { 4.0f/6, 4.0f/11, 0.8333334f, 4.0f/11, 4.0f/6, 3.0f/11, 0.8333334f, 3.0f/11};         // Left-Right Top-Bottom 47
    public float[] uvRect48 = new float[] { 0.8333334f, 4.0f/11, 6.0f/6, 4.0f/11, 0.8333334f, 3.0f/11, 6.0f/6, 3.0f/11};         // Left-Right Top-Bottom 48

    public float[] uvRect49 = new float[] { 0.0f, 3.0f/11, 1.0f/6, 3.0f/11, 0.0f, 2.0f/11, 1.0f/6, 2.0f/11};                    // Left-Right Top-Bottom 49
    public float[] uvRect50 = new float[] { 1.0f/6, 3.0f/11, 2.0f/6, 3.0f/11, 1.0f/6, 2.0f/11, 2.0f/6, 2.0f/11};                 // Left-Right Top-Bottom 50
    public float[] uvRect51 = new float[] { 2.0f/6, 3.0f/11, 3.0f/6, 3.0f/11, 2.0f/6, 2.0f/11, 3.0f/6, 2.0f/11};                 // Left-Right Top-Bottom 51
    public float[] uvRect52 = new float[] { 3.0f/6, 3.0f/11, 4.0f/6, 3.0f/11, 3.0f/6, 2.0f/11, 4.0f/6, 2.0f/11};                 // Left-Right Top-Bottom 52
    public float[] uvRect53 = new float[] { 4.0f/6, 3.0f/11, 0.8333334f, 3.0f/11, 4.0f/6, 2.0f/11, 0.8333334f, 2.0f/11};         // Left-Right Top-Bottom 53
    public float[] uvRect54 = new float[] { 0.8333334f, 3.0f/11, 6.0f/6, 3.0f/11, 0.8333334f, 2.0f/11, 6.0f/6, 2.0f/11};         // Left-Right Top-Bottom 54

    public float[] uvRect55 = new float[] { 0.0f, 2.0f/11, 1.0f/6, 2.0f/11, 0.0f, 1.0f/11, 1.0f/6, 1.0f/11};                    // Left-Right Top-Bottom 55
    public float[] uvRect56 = new float[] { 1.0f/6, 2.0f/11, 2.0f/6, 2.0f/11, 1.0f/6, 1.0f/11, 2.0f/6, 1.0f/11};                 // Left-Right Top-Bottom 56
    public float[] uvRect57 = new float[] { 2.0f/6, 2.0f/11, 3.0f/6, 2.0f/11, 2.0f/6, 1.0f/11, 3.0f/6, 1.0f/11};                 // Left-Right Top-Bottom 57
    public float[] uvRect58 = new float[] { 3.0f/6, 2.0f/11, 4.0f/6, 2.0f/11, 3.0f/6, 1.0f/11, 4.0f/6, 1.0f/11};                 // Left-Right Top-Bottom 58
    public float[] uvRect59 = new float[] { 4.0f/6, 2.0f/11, 0.8333334f, 2.0f/11, 4.0f/6, 1.0f/11, 0.8333334f, 1.0f/11};         // Left-Right Top-Bottom 59
    public float[] uvRect60 = new float[] { 0.8333334f, 2.0f/11, 6.0f/6, 2.0f/11, 0.8333334f, 1.0f/11, 6.0f/6, 1.0f/11};         // Left-Right Top-Bottom 60

    /**
     * The last row ends at y = 0.0f, the bottom of the square, completing 11 rows of 1/11 each.
     */
    public float[] uvRect61 = new float[] { 0.0f, 1.0f/11, 1.0f/6, 1.0f/11, 0.0f, 0.0f, 1.0f/6, 0.0f};                          // Left-Right Top-Bottom 61
    public float[] uvRect62 = new float[] { 1.0f/6, 1.0f/11, 2.0f/6, 1.0f/11, 1.0f/6, 0.0f, 2.0f/6, 0.0f};                       // Left-Right Top-Bottom 62
    public float[] uvRect63 = new float[] { 2.0f/6, 1.0f/11, 3.0f/6, 1.0f/11, 2.0f/6, 0.0f, 3.0f/6, 0.0f};                       // Left-Right Top-Bottom 63
    public float[] uvRect64 = new float[] { 3.0f/6, 1.0f/11, 4.0f/6, 1.0f/11, 3.0f/6, 0.0f, 4.0f/6, 0.0f};                       // Left-Right Top-Bottom 64
    public float[] uvRect65 = new float[] { 4.0f/6, 1.0f/11, 0.8333334f, 1.0f/11, 4.0f/6, 0.0f, 0.8333334f, 0.0f};               // Left-Right Top-Bottom 65
    /**
     * uvRect66 is the bottom-right cell, running from (5/6, 1/11) to (1, 0).
     */
    public float[] uvRect66 = new float[] { 0.8333334f, 1.0f/11, 6.0f/6, 1.0f/11, 0.8333334f, 0.0f, 6.0f/6, 0.0f};               // Left-Right Top-Bottom 66

    /**
     * uvRect67 to uvRect110 use the -1..1 cell size: width 1/3 (0.33333337f) and height 2/11, as
     * in 0.6818182 - 0.5 = 0.1818182. Unlike uvRect1 to uvRect66, their first two pairs carry the
     * smaller y. final only stops the field from being reassigned; the elements can still be
     * written.
     */
    public final float[] uvRect67= new float[] { 0.0f, 0.5f, 0.33333337f, 0.5f, 0.0f, 0.6818182f, 0.33333337f, 0.6818182f, };        // Left-Right Top-Bottom
    /**
     * Covers x -1/3 to 0 and y 0.6818182 to 0.8636364, one column left of uvRect67 and one cell
     * higher.
     */
    public final float[] uvRect68= new float[] { -0.3333333f, 0.6818182f, 0.0f, 0.6818182f, -0.3333333f, 0.8636364f, 0.0f, 0.8636364f, };     // Left-Right Top-Bottom
    /**
     * uvRect69 to uvRect78 are not final, so unlike uvRect67, uvRect68 and uvRect79 to uvRect110,
     * these fields can be pointed at other arrays at run time.
     */
    public float[] uvRect69 = new float[] { 0.0f, 0.6818182f, 0.33333337f, 0.6818182f, 0.0f, 0.8636364f, 0.33333337f, 0.8636364f};
    public float[] uvRect70 = new float[] { -0.3333333f, 0.8636364f, 0.0f, 0.8636364f, -0.3333333f, 1.0454545f, 0.0f, 1.0454545f};
    /**
     * Starts at 0.95454544, which is 1/11 (half a cell) above uvRect70's start of 0.8636364. The
     * two cells therefore overlap in y from 0.95454544 to 1.0454545 instead of tiling.
     */
    public float[] uvRect71 = new float[] { -0.3333333f, 0.95454544f, 0.0f, 0.95454544f, -0.3333333f, 1.1363636f, 0.0f, 1.1363636f};
    public float[] uvRect72 = new float[] { 0.0f, 0.95454544f, 0.33333337f, 0.95454544f, 0.0f, 1.1363636f, 0.33333337f, 1.1363636f};
    public float[] uvRect73 = new float[] { -0.3333333f, 1.1363636f, 0.0f, 1.1363636f, -0.3333333f, 1.3181818f, 0.0f, 1.3181818f};
    public float[] uvRect74 = new float[] { 0.0f, 1.1363636f, 0.33333337f, 1.1363636f, 0.0f, 1.3181818f, 0.33333337f, 1.3181818f};
    /**
     * Holds the same values as uvRect71, and uvRect76 and uvRect77 match uvRect73 and uvRect74.
     * They are separate arrays, so writing into one does not change the other.
     */
    public float[] uvRect75 = new float[] { -0.3333333f, 0.95454544f, 0.0f, 0.95454544f, -0.3333333f, 1.1363636f, 0.0f, 1.1363636f};
    public float[] uvRect76 = new float[] { -0.3333333f, 1.1363636f, 0.0f, 1.1363636f, -0.3333333f, 1.3181818f, 0.0f, 1.3181818f};
    public float[] uvRect77 = new float[] { 0.0f, 1.1363636f, 0.33333337f, 1.1363636f, 0.0f, 1.3181818f, 0.33333337f, 1.3181818f};
    /**
     * Its top edge of 1.5f lies 0.5 above the upper edge y = 1 of the -1..1 quad.
     */
    public float[] uvRect78 = new float[] { 0.0f, 1.3181818f, 0.33333337f, 1.3181818f, 0.0f, 1.5f, 0.33333337f, 1.5f};
    /**
     * Most of uvRect79 to uvRect110 use the -1..1 column boundaries (-1, -2/3, -1/3, 0, 1/3, 2/3,
     * 1) and the 2/11 row spacing continued upward from y = 1 (1.0, 1.1818182, 1.3636364,
     * 1.5454545). Each such cell is one to three rows above uvRect171 to uvRect176.
     */
    public final float[] uvRect79 = new float[] { -0.3333333f, 1.0f, 0.0f, 1.0f, -0.3333333f, 1.1818182f, 0.0f, 1.1818182f, };
    public final float[] uvRect80 = new float[] { -0.3333333f, 1.1818182f, 0.0f, 1.1818182f, -0.3333333f, 1.3636364f, 0.0f, 1.3636364f, };
    public final float[] uvRect81 = new float[] { -0.3333333f, 1.3636364f, 0.0f, 1.3636364f, -0.3333333f, 1.5454545f, 0.0f, 1.5454545f, };
    public final float[] uvRect82 = new float[] { 0.0f, 1.1818182f, 0.33333337f, 1.1818182f, 0.0f, 1.3636364f, 0.33333337f, 1.3636364f, };
    /**
     * uvRect83 to uvRect86 use the 0.95454544 / 1.1363636 / 1.3181818 edges of uvRect71 to
     * uvRect78 rather than the 1.0-based rows. uvRect83 and uvRect84 repeat uvRect73 and uvRect74
     * value for value.
     */
    public final float[] uvRect83 = new float[] { -0.3333333f, 1.1363636f, 0.0f, 1.1363636f, -0.3333333f, 1.3181818f, 0.0f, 1.3181818f, };
    /**
     * Equal-valued but separate arrays in this block: uvRect89, uvRect98 and this one match
     * uvRect79; uvRect97 matches uvRect88; uvRect99 matches uvRect91; uvRect95 and uvRect104 match
     * uvRect90; uvRect105 matches uvRect96; uvRect106 matches uvRect80; uvRect107 matches
     * uvRect93; uvRect100 matches uvRect82; and uvRect102 matches uvRect94.
     */
    public final float[] uvRect84 = new float[] { 0.0f, 1.1363636f, 0.33333337f, 1.1363636f, 0.0f, 1.3181818f, 0.33333337f, 1.3181818f, };
    public final float[] uvRect85 = new float[] { 0.33333337f, 1.1363636f, 0.66666675f, 1.1363636f, 0.33333337f, 1.3181818f, 0.66666675f, 1.3181818f, };
    public final float[] uvRect86 = new float[] { 0.33333337f, 0.95454544f, 0.66666675f, 0.95454544f, 0.33333337f, 1.1363636f, 0.66666675f, 1.1363636f, };
    public final float[] uvRect87 = new float[] { -1.0f, 1.0f, -0.6666666f, 1.0f, -1.0f, 1.1818182f, -0.6666666f, 1.1818182f, };
    public final float[] uvRect88 = new float[] { -0.6666666f, 1.0f, -0.3333333f, 1.0f, -0.6666666f, 1.1818182f, -0.3333333f, 1.1818182f, };
    public final float[] uvRect89 = new float[] { -0.3333333f, 1.0f, 0.0f, 1.0f, -0.3333333f, 1.1818182f, 0.0f, 1.1818182f, };
    /**
     * uvRect109 and uvRect110 reach up to 1.5454545, which is 1 + 6/11, the top of the third 2/11
     * row above y = 1.
     */
    public final float[] uvRect90 = new float[] { -1.0f, 1.1818182f, -0.6666666f, 1.1818182f, -1.0f, 1.3636364f, -0.6666666f, 1.3636364f, };
    public final float[] uvRect91 = new float[] { 0.0f, 1.0f, 0.33333337f, 1.0f, 0.0f, 1.1818182f, 0.33333337f, 1.1818182f, };
    public final float[] uvRect92 = new float[] { 0.33333337f, 1.0f, 0.66666675f, 1.0f, 0.33333337f, 1.1818182f, 0.66666675f, 1.1818182f, };
    public final float[] uvRect93 = new float[] { 0.66666675f, 1.0f, 1.0f, 1.0f, 0.66666675f, 1.1818182f, 1.0f, 1.1818182f, };
    public final float[] uvRect94 = new float[] { 0.33333337f, 1.1818182f, 0.66666675f, 1.1818182f, 0.33333337f, 1.3636364f, 0.66666675f, 1.3636364f, };
    public final float[] uvRect95 = new float[] { -1.0f, 1.1818182f, -0.6666666f, 1.1818182f, -1.0f, 1.3636364f, -0.6666666f, 1.3636364f, };
    public final float[] uvRect96 = new float[] { -0.6666666f, 1.1818182f, -0.3333333f, 1.1818182f, -0.6666666f, 1.3636364f, -0.3333333f, 1.3636364f, };
    public final float[] uvRect97 = new float[] { -0.6666666f, 1.0f, -0.3333333f, 1.0f, -0.6666666f, 1.1818182f, -0.3333333f, 1.1818182f, };
    public final float[] uvRect98 = new float[] { -0.3333333f, 1.0f, 0.0f, 1.0f, -0.3333333f, 1.1818182f, 0.0f, 1.1818182f, };
    public final float[] uvRect99 = new float[] { 0.0f, 1.0f, 0.33333337f, 1.0f, 0.0f, 1.1818182f, 0.33333337f, 1.1818182f, };
    public final float[] uvRect100 = new float[] { 0.0f, 1.1818182f, 0.33333337f, 1.1818182f, 0.0f, 1.3636364f, 0.33333337f, 1.3636364f, };
    public final float[] uvRect101 = new float[] { 0.0f, 1.3636364f, 0.33333337f, 1.3636364f, 0.0f, 1.5454545f, 0.33333337f, 1.5454545f, };
    public final float[] uvRect102 = new float[] {  0.33333337f, 1.1818182f, 0.66666675f, 1.1818182f, 0.33333337f, 1.3636364f, 0.66666675f, 1.3636364f, };
    public final float[] uvRect103 = new float[] { -0.3333333f, 1.0f, 0.0f, 1.0f, -0.3333333f, 1.1818182f, 0.0f, 1.1818182f, };
    public final float[] uvRect104 = new float[] { -1.0f, 1.1818182f, -0.6666666f, 1.1818182f, -1.0f, 1.3636364f, -0.6666666f, 1.3636364f, };
    public final float[] uvRect105 = new float[] { -0.6666666f, 1.1818182f, -0.3333333f, 1.1818182f, -0.6666666f, 1.3636364f, -0.3333333f, 1.3636364f, };
    public final float[] uvRect106 = new float[] { -0.3333333f, 1.1818182f, 0.0f, 1.1818182f, -0.3333333f, 1.3636364f, 0.0f, 1.3636364f, };
    public final float[] uvRect107 = new float[] { 0.66666675f, 1.0f, 1.0f, 1.0f, 0.66666675f, 1.1818182f, 1.0f, 1.1818182f, };
    public final float[] uvRect108 = new float[] { 0.66666675f, 1.1818182f, 1.0f, 1.1818182f, 0.66666675f, 1.3636364f, 1.0f, 1.3636364f, };
    public final float[] uvRect109 = new float[] { 0.66666675f, 1.3636364f, 1.0f, 1.3636364f, 0.66666675f, 1.5454545f, 1.0f, 1.5454545f, };
    public final float[] uvRect110 = new float[] { 0.33333337f, 1.3636364f, 0.66666675f, 1.3636364f, 0.33333337f, 1.5454545f, 0.66666675f, 1.5454545f, };

    // values for unit quad from (-1,-1) to (1,1)
    public float uvRect111[] = new float[] { -1.0f, -1.0f, -0.6666666f, -1.0f, -1.0f, -0.8181818f, -0.6666666f, -0.8181818f, };
    /**
     * uvRect111 to uvRect176 tile the quad as 6 columns of width 1/3 and 11 rows of height 2/11.
     * They are numbered left to right, then row by row upward from y = -1. Each array gives the
     * lower edge's left and right points, then the upper edge's. The C-style float name[]
     * declaration has the same type as float[].
     */
    public float uvRect112[] = new float[] { -0.6666666f, -1.0f, -0.3333333f, -1.0f, -0.6666666f, -0.8181818f, -0.3333333f, -0.8181818f, };
    public float uvRect113[] = new float[] { -0.3333333f, -1.0f, 0.0f, -1.0f, -0.3333333f, -0.8181818f, 0.0f, -0.8181818f, };
    public float uvRect114[] = new float[] { 0.0f, -1.0f, 0.33333337f, -1.0f, 0.0f, -0.8181818f, 0.33333337f, -0.8181818f, };
    public float uvRect115[] = new float[] { 0.33333337f, -1.0f, 0.66666675f, -1.0f, 0.33333337f, -0.8181818f, 0.66666675f, -0.8181818f, };
    public float uvRect116[] = new float[] { 0.66666675f, -1.0f, 1.0f, -1.0f, 0.66666675f, -0.8181818f, 1.0f, -0.8181818f, };

    /**
     * Second row, from y -0.8181818 to -0.6363636. Its lower y equals the upper y of uvRect111 to
     * uvRect116, so adjacent rows meet without gaps.
     */
    public float uvRect117[] = new float[] { -1.0f, -0.8181818f, -0.6666666f, -0.8181818f, -1.0f, -0.6363636f, -0.6666666f, -0.6363636f, };
    public float uvRect118[] = new float[] { -0.6666666f, -0.8181818f, -0.3333333f, -0.8181818f, -0.6666666f, -0.6363636f, -0.3333333f, -0.6363636f, };
    public float uvRect119[] = new float[] { -0.3333333f, -0.8181818f, 0.0f, -0.8181818f, -0.3333333f, -0.6363636f, 0.0f, -0.6363636f, };
    public float uvRect120[] = new float[] { 0.0f, -0.8181818f, 0.33333337f, -0.8181818f, 0.0f, -0.6363636f, 0.33333337f, -0.6363636f, };
    public float uvRect121[] = new float[] { 0.33333337f, -0.8181818f, 0.66666675f, -0.8181818f, 0.33333337f, -0.6363636f, 0.66666675f, -0.6363636f, };
    public float uvRect122[] = new float[] { 0.66666675f, -0.8181818f, 1.0f, -0.8181818f, 0.66666675f, -0.6363636f, 1.0f, -0.6363636f, };

    public float uvRect123[] = new float[] { -1.0f, -0.6363636f, -0.6666666f, -0.6363636f, -1.0f, -0.45454544f, -0.6666666f, -0.45454544f, };
    public float uvRect124[] = new float[] { -0.6666666f, -0.6363636f, -0.3333333f, -0.6363636f, -0.6666666f, -0.45454544f, -0.3333333f, -0.45454544f, };
    public float uvRect125[] = new float[] { -0.3333333f, -0.6363636f, 0.0f, -0.6363636f, -0.3333333f, -0.45454544f, 0.0f, -0.45454544f, };
    public float uvRect126[] = new float[] { 0.0f, -0.6363636f, 0.33333337f, -0.6363636f, 0.0f, -0.45454544f, 0.33333337f, -0.45454544f, };
    public float uvRect127[] = new float[] { 0.33333337f, -0.6363636f, 0.66666675f, -0.6363636f, 0.33333337f, -0.45454544f, 0.66666675f, -0.45454544f, };
    public float uvRect128[] = new float[] { 0.66666675f, -0.6363636f, 1.0f, -0.6363636f, 0.66666675f, -0.45454544f, 1.0f, -0.45454544f, };

    public float uvRect129[] = new float[] { -1.0f, -0.45454544f, -0.6666666f, -0.45454544f, -1.0f, -0.27272725f, -0.6666666f, -0.27272725f, };
    public float uvRect130[] = new float[] { -0.6666666f, -0.45454544f, -0.3333333f, -0.45454544f, -0.6666666f, -0.27272725f, -0.3333333f, -0.27272725f, };
    public float uvRect131[] = new float[] { -0.3333333f, -0.45454544f, 0.0f, -0.45454544f, -0.3333333f, -0.27272725f, 0.0f, -0.27272725f, };
    public float uvRect132[] = new float[] { 0.0f, -0.45454544f, 0.33333337f, -0.45454544f, 0.0f, -0.27272725f, 0.33333337f, -0.27272725f, };
    public float uvRect133[] = new float[] { 0.33333337f, -0.45454544f, 0.66666675f, -0.45454544f, 0.33333337f, -0.27272725f, 0.66666675f, -0.27272725f, };
    public float uvRect134[] = new float[] { 0.66666675f, -0.45454544f, 1.0f, -0.45454544f, 0.66666675f, -0.27272725f, 1.0f, -0.27272725f, };

    public float uvRect135[] = new float[] { -1.0f, -0.27272725f, -0.6666666f, -0.27272725f, -1.0f, -0.090909064f, -0.6666666f, -0.090909064f, };
    public float uvRect136[] = new float[] { -0.6666666f, -0.27272725f, -0.3333333f, -0.27272725f, -0.6666666f, -0.090909064f, -0.3333333f, -0.090909064f, };
    public float uvRect137[] = new float[] { -0.3333333f, -0.27272725f, 0.0f, -0.27272725f, -0.3333333f, -0.090909064f, 0.0f, -0.090909064f, };
    public float uvRect138[] = new float[] { 0.0f, -0.27272725f, 0.33333337f, -0.27272725f, 0.0f, -0.090909064f, 0.33333337f, -0.090909064f, };
    public float uvRect139[] = new float[] { 0.33333337f, -0.27272725f, 0.66666675f, -0.27272725f, 0.33333337f, -0.090909064f, 0.66666675f, -0.090909064f, };
    public float uvRect140[] = new float[] { 0.66666675f, -0.27272725f, 1.0f, -0.27272725f, 0.66666675f, -0.090909064f, 1.0f, -0.090909064f, };

    /**
     * Row index 5 straddles y = 0: -1 + 10/11 = -1/11, stored as -0.090909064, up to 0.09090912.
     */
    public float uvRect141[] = new float[] { -1.0f, -0.090909064f, -0.6666666f, -0.090909064f, -1.0f, 0.09090912f, -0.6666666f, 0.09090912f, };
    public float uvRect142[] = new float[] { -0.6666666f, -0.090909064f, -0.3333333f, -0.090909064f, -0.6666666f, 0.09090912f, -0.3333333f, 0.09090912f, };
    public float uvRect143[] = new float[] { -0.3333333f, -0.090909064f, 0.0f, -0.090909064f, -0.3333333f, 0.09090912f, 0.0f, 0.09090912f, };
    public float uvRect144[] = new float[] { 0.0f, -0.090909064f, 0.33333337f, -0.090909064f, 0.0f, 0.09090912f, 0.33333337f, 0.09090912f, };
    public float uvRect145[] = new float[] { 0.33333337f, -0.090909064f, 0.66666675f, -0.090909064f, 0.33333337f, 0.09090912f, 0.66666675f, 0.09090912f, };
    public float uvRect146[] = new float[] { 0.66666675f, -0.090909064f, 1.0f, -0.090909064f, 0.66666675f, 0.09090912f, 1.0f, 0.09090912f, };

    public float uvRect147[] = new float[] { -1.0f, 0.09090912f, -0.6666666f, 0.09090912f, -1.0f, 0.27272725f, -0.6666666f, 0.27272725f, };
    public float uvRect148[] = new float[] { -0.6666666f, 0.09090912f, -0.3333333f, 0.09090912f, -0.6666666f, 0.27272725f, -0.3333333f, 0.27272725f, };
    public float uvRect149[] = new float[] { -0.3333333f, 0.09090912f, 0.0f, 0.09090912f, -0.3333333f, 0.27272725f, 0.0f, 0.27272725f, };
    /**
     * Worked example: uvRect n in this block lies in row (n-111)/6 and column (n-111)%6. For
     * uvRect150 that gives row 6 and column 3, so x runs from -1 + 3/3 = 0 to 1/3 and y from -1 +
     * 12/11 ≈ 0.0909 to -1 + 14/11 ≈ 0.2727, matching the literal.
     */
    public float uvRect150[] = new float[] { 0.0f, 0.09090912f, 0.33333337f, 0.09090912f, 0.0f, 0.27272725f, 0.33333337f, 0.27272725f, };
    public float uvRect151[] = new float[] { 0.33333337f, 0.09090912f, 0.66666675f, 0.09090912f, 0.33333337f, 0.27272725f, 0.66666675f, 0.27272725f, };
    public float uvRect152[] = new float[] { 0.66666675f, 0.09090912f, 1.0f, 0.09090912f, 0.66666675f, 0.27272725f, 1.0f, 0.27272725f, };

    public float uvRect153[] = new float[] { -1.0f, 0.27272725f, -0.6666666f, 0.27272725f, -1.0f, 0.4545455f, -0.6666666f, 0.4545455f, };
    public float uvRect154[] = new float[] { -0.6666666f, 0.27272725f, -0.3333333f, 0.27272725f, -0.6666666f, 0.4545455f, -0.3333333f, 0.4545455f, };
    public float uvRect155[] = new float[] { -0.3333333f, 0.27272725f, 0.0f, 0.27272725f, -0.3333333f, 0.4545455f, 0.0f, 0.4545455f, };
    public float uvRect156[] = new float[] { 0.0f, 0.27272725f, 0.33333337f, 0.27272725f, 0.0f, 0.4545455f, 0.33333337f, 0.4545455f, };
    public float uvRect157[] = new float[] { 0.33333337f, 0.27272725f, 0.66666675f, 0.27272725f, 0.33333337f, 0.4545455f, 0.66666675f, 0.4545455f, };
    public float uvRect158[] = new float[] { 0.66666675f, 0.27272725f, 1.0f, 0.27272725f, 0.66666675f, 0.4545455f, 1.0f, 0.4545455f, };

    public float uvRect159[] = new float[] { -1.0f, 0.4545455f, -0.6666666f, 0.4545455f, -1.0f, 0.63636374f, -0.6666666f, 0.63636374f, };
    public float uvRect160[] = new float[] { -0.6666666f, 0.4545455f, -0.3333333f, 0.4545455f, -0.6666666f, 0.63636374f, -0.3333333f, 0.63636374f, };
    public float uvRect161[] = new float[] { -0.3333333f, 0.4545455f, 0.0f, 0.4545455f, -0.3333333f, 0.63636374f, 0.0f, 0.63636374f, };
    public float uvRect162[] = new float[] { 0.0f, 0.4545455f, 0.33333337f, 0.4545455f, 0.0f, 0.63636374f, 0.33333337f, 0.63636374f, };
    public float uvRect163[] = new float[] { 0.33333337f, 0.4545455f, 0.66666675f, 0.4545455f, 0.33333337f, 0.63636374f, 0.66666675f, 0.63636374f, };
    public float uvRect164[] = new float[] { 0.66666675f, 0.4545455f, 1.0f, 0.4545455f, 0.66666675f, 0.63636374f, 1.0f, 0.63636374f, };

    public float uvRect165[] = new float[] { -1.0f, 0.63636374f, -0.6666666f, 0.63636374f, -1.0f, 0.8181819f, -0.6666666f, 0.8181819f, };
    public float uvRect166[] = new float[] { -0.6666666f, 0.63636374f, -0.3333333f, 0.63636374f, -0.6666666f, 0.8181819f, -0.3333333f, 0.8181819f, };
    public float uvRect167[] = new float[] { -0.3333333f, 0.63636374f, 0.0f, 0.63636374f, -0.3333333f, 0.8181819f, 0.0f, 0.8181819f, };
    public float uvRect168[] = new float[] { 0.0f, 0.63636374f, 0.33333337f, 0.63636374f, 0.0f, 0.8181819f, 0.33333337f, 0.8181819f, };
    public float uvRect169[] = new float[] { 0.33333337f, 0.63636374f, 0.66666675f, 0.63636374f, 0.33333337f, 0.8181819f, 0.66666675f, 0.8181819f, };
    public float uvRect170[] = new float[] { 0.66666675f, 0.63636374f, 1.0f, 0.63636374f, 0.66666675f, 0.8181819f, 1.0f, 0.8181819f, };

    public float uvRect171[] = new float[] { -1.0f, 0.8181819f, -0.6666666f, 0.8181819f, -1.0f, 1.0f, -0.6666666f, 1.0f, };
    public float uvRect172[] = new float[] { -0.6666666f, 0.8181819f, -0.3333333f, 0.8181819f, -0.6666666f, 1.0f, -0.3333333f, 1.0f, };
    public float uvRect173[] = new float[] { -0.3333333f, 0.8181819f, 0.0f, 0.8181819f, -0.3333333f, 1.0f, 0.0f, 1.0f, };
    public float uvRect174[] = new float[] { 0.0f, 0.8181819f, 0.33333337f, 0.8181819f, 0.0f, 1.0f, 0.33333337f, 1.0f, };
    public float uvRect175[] = new float[] { 0.33333337f, 0.8181819f, 0.66666675f, 0.8181819f, 0.33333337f, 1.0f, 0.66666675f, 1.0f, };
    /**
     * uvRect176 is the top-right cell; its right and top edges meet at the quad corner (1, 1).
     */
    public float uvRect176[] = new float[] { 0.66666675f, 0.8181819f, 1.0f, 0.8181819f, 0.66666675f, 1.0f, 1.0f, 1.0f, };


    /**
     * Forwards every argument to GlFilter and does nothing else. By Java's initialization order,
     * the uvRect array initializers run right after the super call returns, and both brush fields
     * start as null.
     */
    public GlyphAtlas(String name, String description,
                             Easing... controlPoints) {
        // A varargs call with no easings passes an empty array here, not null.
        super(name, description, controlPoints);
    }

    /**
     * Returns one of two cached easings, chosen by whether x lies in the open interval (limit0,
     * limit1). With limits 0.2 and 0.8, x = 0.5 gets innerBrush, while x = 0.2, 0.8 or 0.9 gets
     * outerBrush. If limit0 >= limit1, no x qualifies; a NaN x fails both comparisons. Both of
     * these cases return outerBrush. Callers receive the shared instance each time, not a fresh
     * one.
     */
    public final Easing pickBrush(float x, float limit0, float limit1) {
        // Both comparisons are strict. At exactly limit0 or limit1, linearRatio returns 0 or 1,
        // and here those same points take the outer branch.
        if (x > limit0 && x < limit1) {
            // Allocated only on the first inside hit; later calls skip the construction and return
            // the stored object.
            if (innerBrush == null) innerBrush = new CubicEasing(0.5f, 0.0f, 0.5f, 0.0f);
            return innerBrush;
        } else {
            // Same lazy creation for the outside case. Returning it as an Easing requires
            // IdentityFloatMapper to be an Easing subtype.
            if (outerBrush == null) outerBrush = new IdentityFloatMapper();
            return outerBrush;
        }
    }

    /**
     * Gives x's position between the limits, clamped to 0..1. With limits 2 and 6, x = 3 gives
     * (3-2)/(6-2) = 0.25, x = 1 gives 0 and x = 7 gives 1. The division runs only when limit0 < x
     * < limit1, which implies limit1 > limit0. Equal or reversed limits therefore never divide by
     * zero; they give 0 for x <= limit0 and 1 otherwise.
     */
    public final float linearRatio(float x, float limit0, float limit1) {
        // x equal to limit0 returns 0 here without reaching the division. A NaN x fails this test
        // and the next one, so it falls through to 1.0f.
        if (x <= limit0) return 0.0f;
        else if (x < limit1) return (x-limit0) / (limit1-limit0);
        else return 1.0f;
    }
}
