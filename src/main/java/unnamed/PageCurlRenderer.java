/*
 * Draws a two-texture transition in which the first texture fills the screen as a background and
 * the second is cut into 66 tiles, each drawn as a filled quad plus a black outline. The 22 tiles
 * outside every stage, all in rows 0 to 4, are always drawn at rest, while each of the other 44
 * tiles is drawn only once its stage has begun, sliding from its midQuads corners to its
 * startQuads corners and then staying there. The position buffers are shared state: animateStage
 * or resetQuads rewrites them for a group, and only then does drawStage read them in the same
 * frame. onProgramLinked must run before draw, because it fills the uniform locations and creates
 * the camera that draw uses.
 */
package unnamed;

import android.graphics.Matrix;
import android.opengl.GLES20;
import android.util.Pair;

import java.nio.FloatBuffer;
import java.util.List;

/**
 * Draws a page split into an 11 x 6 grid of tiles, each tile being 8 floats (four x,y corners in
 * triangle-strip order). startQuads are tile positions at rest, endQuads are texture coordinates,
 * and midQuads are where an animated tile begins. The constructor stores the uvRect arrays
 * themselves in these grids. draw moves groups of four tiles one stage at a time as progress
 * runs from 0 to 1.
 */
public class PageCurlRenderer extends GlyphAtlas {
    /**
     * These rows are read by resetQuads and animateStage as each tile's rest corners, and no code
     * here writes into them, so they must stay unchanged for a reset to restore the right place.
     */
    public final float[][][] startQuads = new float[11][6][8];
    /**
     * Used unchanged as texture coordinates for both the fill and the outline pass, so endBuffers
     * never needs rewriting after construction.
     */
    public final float[][][] endQuads = new float[11][6][8];
    /**
     * Read only by animateStage, as a tile's corners at local progress 0.
     */
    public final float[][][] midQuads = new float[11][6][8];
    /**
     * Holds the corners a tile is drawn at in the current frame, so an animating tile's entry
     * changes every frame.
     */
    public final FloatBuffer[][] startBuffers = new FloatBuffer[11][6];
    public final FloatBuffer[][] endBuffers = new FloatBuffer[11][6];
    /**
     * The same corners in outline order from D; animateStage and resetQuads rewrite this together
     * with startBuffers, so the fill and the outline match.
     */
    public final FloatBuffer[][] reorderedStartBuffers = new FloatBuffer[11][6];
    /**
     * RGB stays black, and drawPage overwrites the alpha on every call with the fade value it is
     * given.
     */
    public final float[] colorRgba = new float[]{0.0f, 0.0f, 0.0f, 1.0f};
    /**
     * Used, together with flippedQuad, only for the full-screen background pass in draw.
     */
    public final float[] fullQuad = createVertexCoords();
    public final float[] flippedQuad = createTextureCoords();
    /**
     * Returned by D on every call, so each result must be used before D is called again.
     */
    public final float[] reorderScratch = new float[uvRect111.length];
    /**
     * Holds one tile's interpolated corners at a time, and is overwritten for each pair
     * animateStage visits.
     */
    public final float[] interpScratch = new float[uvRect111.length];
    /**
     * These two buffers feed only the background pass and are never rewritten.
     */
    public FloatBuffer fullQuadBuffer;
    public FloatBuffer flippedQuadBuffer;
    /**
     * All of these locations stay 0, Java's default, until onProgramLinked runs.
     */
    public int matrixLoc;
    public int enableBorderLoc;
    public int vColorLoc;
    public int angleLoc;
    public int toDrawBorderLoc;
    public int toDrawBgLoc;
    /**
     * Stays null until onProgramLinked, so draw throws a NullPointerException if it reaches
     * camera.push() before the program is linked.
     */
    public MatrixStack camera;

    /**
     * Passes the shader asset names and the Easing to the superclass, then fills the three grids
     * and builds one buffer of each kind per cell; the buffer loop must come after all grid
     * assignments because it reads startQuads and endQuads.
     */
    public PageCurlRenderer(Easing interpolator) {
        super("simpleMatrix.vsh", "blackborder.fsh", interpolator);
        fullQuadBuffer = createFloatBuffer(fullQuad);
        flippedQuadBuffer = createFloatBuffer(flippedQuad);
        Matrix unused = new Matrix();
        this.startQuads[0][0] = uvRect111;
        this.startQuads[0][1] = uvRect112;
        this.startQuads[0][2] = uvRect113;
        this.startQuads[0][3] = uvRect114;
        this.startQuads[0][4] = uvRect115;
        this.startQuads[0][5] = uvRect116;
        this.startQuads[1][0] = uvRect117;
        this.startQuads[1][1] = uvRect118;
        this.startQuads[1][2] = uvRect119;
        this.startQuads[1][3] = uvRect120;
        this.startQuads[1][4] = uvRect121;
        this.startQuads[1][5] = uvRect122;
        this.startQuads[2][0] = uvRect123;
        this.startQuads[2][1] = uvRect124;
        this.startQuads[2][2] = uvRect125;
        this.startQuads[2][3] = uvRect126;
        this.startQuads[2][4] = uvRect127;
        this.startQuads[2][5] = uvRect128;
        this.startQuads[3][0] = uvRect129;
        this.startQuads[3][1] = uvRect130;
        this.startQuads[3][2] = uvRect131;
        this.startQuads[3][3] = uvRect132;
        this.startQuads[3][4] = uvRect133;
        this.startQuads[3][5] = uvRect134;
        this.startQuads[4][0] = uvRect135;
        this.startQuads[4][1] = uvRect136;
        this.startQuads[4][2] = uvRect137;
        this.startQuads[4][3] = uvRect138;
        this.startQuads[4][4] = uvRect139;
        this.startQuads[4][5] = uvRect140;
        this.startQuads[5][0] = uvRect141;
        this.startQuads[5][1] = uvRect142;
        this.startQuads[5][2] = uvRect143;
        this.startQuads[5][3] = uvRect144;
        this.startQuads[5][4] = uvRect145;
        this.startQuads[5][5] = uvRect146;
        this.startQuads[6][0] = uvRect147;
        this.startQuads[6][1] = uvRect148;
        this.startQuads[6][2] = uvRect149;
        this.startQuads[6][3] = uvRect150;
        this.startQuads[6][4] = uvRect151;
        this.startQuads[6][5] = uvRect152;
        this.startQuads[7][0] = uvRect153;
        this.startQuads[7][1] = uvRect154;
        this.startQuads[7][2] = uvRect155;
        this.startQuads[7][3] = uvRect156;
        this.startQuads[7][4] = uvRect157;
        this.startQuads[7][5] = uvRect158;
        this.startQuads[8][0] = uvRect159;
        this.startQuads[8][1] = uvRect160;
        this.startQuads[8][2] = uvRect161;
        this.startQuads[8][3] = uvRect162;
        this.startQuads[8][4] = uvRect163;
        this.startQuads[8][5] = uvRect164;
        this.startQuads[9][0] = uvRect165;
        this.startQuads[9][1] = uvRect166;
        this.startQuads[9][2] = uvRect167;
        this.startQuads[9][3] = uvRect168;
        this.startQuads[9][4] = uvRect169;
        this.startQuads[9][5] = uvRect170;
        this.startQuads[10][0] = uvRect171;
        this.startQuads[10][1] = uvRect172;
        this.startQuads[10][2] = uvRect173;
        this.startQuads[10][3] = uvRect174;
        this.startQuads[10][4] = uvRect175;
        this.startQuads[10][5] = uvRect176;
        this.endQuads[0][0] = uvRect1;
        this.endQuads[0][1] = uvRect2;
        this.endQuads[0][2] = uvRect3;
        this.endQuads[0][3] = uvRect4;
        this.endQuads[0][4] = uvRect5;
        this.endQuads[0][5] = uvRect6;
        this.endQuads[1][0] = uvRect7;
        this.endQuads[1][1] = uvRect8;
        this.endQuads[1][2] = uvRect9;
        this.endQuads[1][3] = uvRect10;
        this.endQuads[1][4] = uvRect11;
        this.endQuads[1][5] = uvRect12;
        this.endQuads[2][0] = uvRect13;
        this.endQuads[2][1] = uvRect14;
        this.endQuads[2][2] = uvRect15;
        this.endQuads[2][3] = uvRect16;
        this.endQuads[2][4] = uvRect17;
        this.endQuads[2][5] = uvRect18;
        this.endQuads[3][0] = uvRect19;
        this.endQuads[3][1] = uvRect20;
        this.endQuads[3][2] = uvRect21;
        this.endQuads[3][3] = uvRect22;
        this.endQuads[3][4] = uvRect23;
        this.endQuads[3][5] = uvRect24;
        this.endQuads[4][0] = uvRect25;
        this.endQuads[4][1] = uvRect26;
        this.endQuads[4][2] = uvRect27;
        this.endQuads[4][3] = uvRect28;
        this.endQuads[4][4] = uvRect29;
        this.endQuads[4][5] = uvRect30;
        this.endQuads[5][0] = uvRect31;
        this.endQuads[5][1] = uvRect32;
        this.endQuads[5][2] = uvRect33;
        this.endQuads[5][3] = uvRect34;
        this.endQuads[5][4] = uvRect35;
        this.endQuads[5][5] = uvRect36;
        this.endQuads[6][0] = uvRect37;
        this.endQuads[6][1] = uvRect38;
        this.endQuads[6][2] = uvRect39;
        this.endQuads[6][3] = uvRect40;
        this.endQuads[6][4] = uvRect41;
        this.endQuads[6][5] = uvRect42;
        this.endQuads[7][0] = uvRect43;
        this.endQuads[7][1] = uvRect44;
        this.endQuads[7][2] = uvRect45;
        this.endQuads[7][3] = uvRect46;
        this.endQuads[7][4] = uvRect47;
        this.endQuads[7][5] = uvRect48;
        this.endQuads[8][0] = uvRect49;
        this.endQuads[8][1] = uvRect50;
        this.endQuads[8][2] = uvRect51;
        this.endQuads[8][3] = uvRect52;
        this.endQuads[8][4] = uvRect53;
        this.endQuads[8][5] = uvRect54;
        this.endQuads[9][0] = uvRect55;
        this.endQuads[9][1] = uvRect56;
        this.endQuads[9][2] = uvRect57;
        this.endQuads[9][3] = uvRect58;
        this.endQuads[9][4] = uvRect59;
        this.endQuads[9][5] = uvRect60;
        this.endQuads[10][0] = uvRect61;
        this.endQuads[10][1] = uvRect62;
        this.endQuads[10][2] = uvRect63;
        this.endQuads[10][3] = uvRect64;
        this.endQuads[10][4] = uvRect65;
        this.endQuads[10][5] = uvRect66;
        // Only the 44 cells that belong to an animation stage in draw get a midQuads entry.
        // All other cells keep the zeroed arrays from the field initializer, so a cell added to a
        // stage needs an entry here as well.
        this.midQuads[2][2] = uvRect67;
        this.midQuads[3][1] = uvRect68;
        this.midQuads[3][2] = uvRect69;
        this.midQuads[4][1] = uvRect70;
        this.midQuads[5][0] = uvRect71;
        this.midQuads[5][1] = uvRect72;
        this.midQuads[6][0] = uvRect73;
        this.midQuads[6][1] = uvRect74;
        this.midQuads[3][3] = uvRect75;
        this.midQuads[4][3] = uvRect76;
        this.midQuads[4][4] = uvRect77;
        this.midQuads[5][4] = uvRect78;
        this.midQuads[4][2] = uvRect79;
        this.midQuads[5][2] = uvRect80;
        this.midQuads[6][2] = uvRect81;
        this.midQuads[5][3] = uvRect82;
        this.midQuads[6][3] = uvRect83;
        this.midQuads[6][4] = uvRect84;
        this.midQuads[6][5] = uvRect85;
        this.midQuads[5][5] = uvRect86;
        this.midQuads[7][0] = uvRect87;
        this.midQuads[7][1] = uvRect88;
        this.midQuads[7][2] = this.uvRect89;
        this.midQuads[8][0] = uvRect90;
        this.midQuads[7][3] = uvRect91;
        this.midQuads[7][4] = uvRect92;
        this.midQuads[7][5] = uvRect93;
        this.midQuads[8][4] = uvRect94;
        this.midQuads[9][0] = uvRect95;
        this.midQuads[9][1] = uvRect96;
        this.midQuads[8][1] = uvRect97;
        this.midQuads[8][2] = uvRect98;
        this.midQuads[8][3] = uvRect99;
        this.midQuads[9][3] = uvRect100;
        this.midQuads[10][3] = uvRect101;
        this.midQuads[9][4] = uvRect102;
        this.midQuads[9][2] = uvRect103;
        this.midQuads[10][0] = uvRect104;
        this.midQuads[10][1] = uvRect105;
        this.midQuads[10][2] = uvRect106;
        this.midQuads[8][5] = uvRect107;
        this.midQuads[9][5] = uvRect108;
        this.midQuads[10][5] = uvRect109;
        this.midQuads[10][4] = uvRect110;
        // For each of the 66 cells, createFloatBuffer is called on D's result before D runs for
        // the next cell, which matters because D always returns the same scratch array.
        for (int i = 0; i < 11; i++) {
            for (int i2 = 0; i2 < 6; i2++) {
                this.startBuffers[i][i2] = createFloatBuffer(this.startQuads[i][i2]);
                this.reorderedStartBuffers[i][i2] = createFloatBuffer(D(this.startQuads[i][i2]));
                this.endBuffers[i][i2] = createFloatBuffer(this.endQuads[i][i2]);
            }
        }
    }

    /**
     * Looks up the uniforms the shaders use and sets up the camera, so it must run before draw;
     * the first three lookups keep no result.
     */
    @Override
    public void onProgramLinked(int i) {
        super.onProgramLinked(i);
        GLES20.glGetUniformLocation(i, "progress");
        GLES20.glGetUniformLocation(i, "textureStepWidth");
        GLES20.glGetUniformLocation(i, "textureStepHeight");
        this.matrixLoc = GLES20.glGetUniformLocation(i, "vMatrix");
        this.enableBorderLoc = GLES20.glGetUniformLocation(i, "enableBorder");
        this.vColorLoc = GLES20.glGetUniformLocation(i, "vColor");
        this.angleLoc = GLES20.glGetUniformLocation(i, "angle");
        this.toDrawBorderLoc = GLES20.glGetUniformLocation(i, "toDrawBorder");
        this.toDrawBgLoc = GLES20.glGetUniformLocation(i, "toDrawBg");
        // With an orthographic box from -1 to 1 and near and far at 1 and 3, and the eye at z = 2
        // looking at the origin, the z = 0 plane lies 2 units away, inside the 1 to 3 range, so
        // quads in that plane map straight onto the -1 to 1 view.
        this.camera = new MatrixStack();
        this.camera.setOrtho(-1.0f, 1.0f, -1.0f, 1.0f, 1.0f, 3.0f);
        this.camera.setLookAt(0.0f, 0.0f, 2.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f);
    }

    /**
     * Draws nothing unless it gets exactly two items and exactly one progress value. Item 0 is the
     * background and item 1 is the tiled page. The progress value picks which stage is animating,
     * which stages are already at rest, and how opaque the outlines are.
     */
    @Override
    public void draw(List<AspectFitCalculator> list, float... fArr) {
        if (list.size() == 2 && fArr.length == 1) {
            // 16640 is GL_COLOR_BUFFER_BIT plus GL_DEPTH_BUFFER_BIT, so each frame starts from a
            // cleared screen.
            GLES20.glClear(16640);
            this.camera.push();
            // The camera matrix is uploaded once per frame before any draw call; the push and pop
            // around it leave the camera as it was.
            GLES20.glUniformMatrix4fv(this.matrixLoc, 1, false, this.camera.getMvpMatrix(), 0);
            this.camera.pop();
            float f3 = fArr[0];
            // Border alpha fades out during the last part of the progress
            float f4 = f3 <= 0.9361702f ? 1.0f : 1.0f - ((f3 - 0.9361702f) / 0.06382979f);
            GlTexture glTexture = list.get(0).config;
            // The background is drawn only up to 0.9361702, the same point where the last stage
            // ends and the outline fade begins, so the fading frames show tiles only.
            if (!(f3 > 0.9361702f)) {
                GLES20.glEnable(3042);
                GLES20.glActiveTexture(33984);
                GLES20.glBindTexture(3553, glTexture.textureId);
                GLES20.glUniform1i(this.textureHandle, 0);
                GLES20.glEnableVertexAttribArray(positionHandle);
                GLES20.glEnableVertexAttribArray(texCoordHandle);
                GLES20.glUniform1i(this.toDrawBgLoc, 1);
                GLES20.glUniform1i(this.toDrawBorderLoc, 0);
                // A stride of 8 bytes is two floats per vertex, which matches the x,y layout of
                // every quad here.
                GLES20.glVertexAttribPointer(positionHandle, 2, 5126, false, 8, this.fullQuadBuffer);
                GLES20.glVertexAttribPointer(texCoordHandle, 2, 5126, false, 8, this.flippedQuadBuffer);
                // Mode 5 is GL_TRIANGLE_STRIP with four vertices, so the quad's corners must be in
                // strip order.
                GLES20.glDrawArrays(5, 0, 4);
                GLES20.glDisableVertexAttribArray(positionHandle);
                GLES20.glDisableVertexAttribArray(texCoordHandle);
                GLES20.glBindTexture(3553, 0);
            }
            // Only rows 0 to 4 are drawn here, and the cells skipped are exactly the ones in some
            // stage: (2,2), (3,1) to (3,3) and (4,1) to (4,4). Rows 5 to 10 belong entirely to
            // stages, so 22 static cells plus 44 staged cells cover the 66 cells with each cell
            // drawn by one path; a change to any stage needs a matching change here.
            for (int i = 0; i < 11; i++) {
                if (i < 5) {
                    for (int i2 = 0; i2 < 6; i2++) {
                        if (i == 2) {
                            if (i2 != 2) {
                                drawPage(list.get(1), this.startBuffers[i][i2], this.endBuffers[i][i2], this.reorderedStartBuffers[i][i2], true, f4);
                            }
                        } else if (i == 3) {
                            if (i2 < 1 || i2 > 3) {
                                drawPage(list.get(1), this.startBuffers[i][i2], this.endBuffers[i][i2], this.reorderedStartBuffers[i][i2], true, f4);
                            }
                        } else if (i != 4) {
                            drawPage(list.get(1), this.startBuffers[i][i2], this.endBuffers[i][i2], this.reorderedStartBuffers[i][i2], true, f4);
                        } else if (i2 == 0 || i2 == 5) {
                            drawPage(list.get(1), this.startBuffers[i][i2], this.endBuffers[i][i2], this.reorderedStartBuffers[i][i2], true, f4);
                        }
                    }
                }
            }
            // Each stage animates a group of four tiles within its own progress range
            Pair<Integer, Integer> pair = new Pair<>(2, 2);
            Pair<Integer, Integer> pair2 = new Pair<>(3, 1);
            Pair<Integer, Integer> pair3 = new Pair<>(3, 2);
            Pair<Integer, Integer> pair4 = new Pair<>(4, 1);
            // Stage 1 is the only stage drawn whatever the progress; below 0 or from 0.20212767
            // on, its tiles are reset to rest and still drawn.
            if (f3 >= 0.0f && f3 < 0.20212767f) {
                animateStage(f3 / 0.20212767f, 1, pair, pair2, pair3, pair4);
            } else {
                resetQuads(pair, pair2, pair3, pair4);
            }
            drawStage(list, f4, pair, pair2, pair3, pair4);
            Pair<Integer, Integer> pair5 = new Pair<>(5, 0);
            Pair<Integer, Integer> pair6 = new Pair<>(5, 1);
            Pair<Integer, Integer> pair7 = new Pair<>(6, 0);
            Pair<Integer, Integer> pair8 = new Pair<>(6, 1);
            // From stage 2 on, a group is not drawn at all before its window opens. Each window
            // starts where the previous one ends, so exactly one group animates at a time.
            if (f3 >= 0.20212767f) {
                if (f3 < 0.34042552f) {
                    // The divisor is the window width, so local progress runs from 0 to 1 across
                    // the window; for example, progress 0.27 gives (0.27 - 0.20212767) /
                    // 0.13829787, about 0.42.
                    animateStage((f3 - 0.20212767f) / 0.13829787f, 2, pair5, pair6, pair7, pair8);
                } else {
                    resetQuads(pair5, pair6, pair7, pair8);
                }
                drawStage(list, f4, pair5, pair6, pair7, pair8);
            }
            Pair<Integer, Integer> pair9 = new Pair<>(3, 3);
            Pair<Integer, Integer> pair10 = new Pair<>(4, 3);
            Pair<Integer, Integer> pair11 = new Pair<>(4, 4);
            Pair<Integer, Integer> pair12 = new Pair<>(5, 4);
            if (f3 >= 0.34042552f) {
                if (f3 < 0.5f) {
                    animateStage((f3 - 0.34042552f) / 0.15957446f, 3, pair9, pair10, pair11, pair12);
                } else {
                    resetQuads(pair9, pair10, pair11, pair12);
                }
                drawStage(list, f4, pair9, pair10, pair11, pair12);
            }
            Pair<Integer, Integer> pair13 = new Pair<>(4, 2);
            Pair<Integer, Integer> pair14 = new Pair<>(5, 2);
            Pair<Integer, Integer> pair15 = new Pair<>(6, 2);
            Pair<Integer, Integer> pair16 = new Pair<>(5, 3);
            if (f3 >= 0.5f) {
                if (f3 < 0.60638297f) {
                    // Example: progress 0.55 gives (0.55 - 0.5) / 0.10638298, about 0.47, for
                    // stage 4.
                    animateStage((f3 - 0.5f) / 0.10638298f, 4, pair13, pair14, pair15, pair16);
                } else {
                    resetQuads(pair13, pair14, pair15, pair16);
                }
                drawStage(list, f4, pair13, pair14, pair15, pair16);
            }
            Pair<Integer, Integer> pair17 = new Pair<>(6, 3);
            Pair<Integer, Integer> pair18 = new Pair<>(6, 4);
            Pair<Integer, Integer> pair19 = new Pair<>(6, 5);
            Pair<Integer, Integer> pair20 = new Pair<>(5, 5);
            if (f3 >= 0.60638297f) {
                if (f3 < 0.71276593f) {
                    animateStage((f3 - 0.60638297f) / 0.10638298f, 5, pair17, pair18, pair19, pair20);
                } else {
                    resetQuads(pair17, pair18, pair19, pair20);
                }
                drawStage(list, f4, pair17, pair18, pair19, pair20);
            }
            Pair<Integer, Integer> pair21 = new Pair<>(7, 0);
            Pair<Integer, Integer> pair22 = new Pair<>(7, 1);
            Pair<Integer, Integer> pair23 = new Pair<>(7, 2);
            Pair<Integer, Integer> pair24 = new Pair<>(8, 0);
            if (f3 >= 0.71276593f) {
                if (f3 < 0.7765958f) {
                    animateStage((f3 - 0.71276593f) / 0.06382979f, 6, pair21, pair22, pair23, pair24);
                } else {
                    resetQuads(pair21, pair22, pair23, pair24);
                }
                drawStage(list, f4, pair21, pair22, pair23, pair24);
            }
            Pair<Integer, Integer> pair25 = new Pair<>(7, 3);
            Pair<Integer, Integer> pair26 = new Pair<>(7, 4);
            Pair<Integer, Integer> pair27 = new Pair<>(7, 5);
            Pair<Integer, Integer> pair28 = new Pair<>(8, 4);
            if (f3 >= 0.7765958f) {
                if (f3 < 0.81914896f) {
                    animateStage((f3 - 0.7765958f) / 0.04255319f, 7, pair25, pair26, pair27, pair28);
                } else {
                    resetQuads(pair25, pair26, pair27, pair28);
                }
                drawStage(list, f4, pair25, pair26, pair27, pair28);
            }
            Pair<Integer, Integer> pair29 = new Pair<>(9, 0);
            Pair<Integer, Integer> pair30 = new Pair<>(9, 1);
            Pair<Integer, Integer> pair31 = new Pair<>(8, 1);
            Pair<Integer, Integer> pair32 = new Pair<>(8, 2);
            if (f3 >= 0.81914896f) {
                if (f3 < 0.86170214f) {
                    animateStage((f3 - 0.81914896f) / 0.04255319f, 8, pair29, pair30, pair31, pair32);
                } else {
                    resetQuads(pair29, pair30, pair31, pair32);
                }
                drawStage(list, f4, pair29, pair30, pair31, pair32);
            }
            Pair<Integer, Integer> pair33 = new Pair<>(8, 3);
            Pair<Integer, Integer> pair34 = new Pair<>(9, 3);
            Pair<Integer, Integer> pair35 = new Pair<>(10, 3);
            Pair<Integer, Integer> pair36 = new Pair<>(9, 4);
            if (f3 >= 0.86170214f) {
                if (f3 < 0.88297874f) {
                    animateStage((f3 - 0.86170214f) / 0.021276595f, 9, pair33, pair34, pair35, pair36);
                } else {
                    resetQuads(pair33, pair34, pair35, pair36);
                }
                drawStage(list, f4, pair33, pair34, pair35, pair36);
            }
            Pair<Integer, Integer> pair37 = new Pair<>(9, 2);
            Pair<Integer, Integer> pair38 = new Pair<>(10, 0);
            Pair<Integer, Integer> pair39 = new Pair<>(10, 1);
            Pair<Integer, Integer> pair40 = new Pair<>(10, 2);
            if (f3 >= 0.88297874f) {
                if (f3 < 0.9148936f) {
                    animateStage((f3 - 0.88297874f) / 0.031914894f, 10, pair37, pair38, pair39, pair40);
                } else {
                    resetQuads(pair37, pair38, pair39, pair40);
                }
                drawStage(list, f4, pair37, pair38, pair39, pair40);
            }
            Pair<Integer, Integer> pair41 = new Pair<>(8, 5);
            Pair<Integer, Integer> pair42 = new Pair<>(9, 5);
            Pair<Integer, Integer> pair43 = new Pair<>(10, 5);
            Pair<Integer, Integer> pair44 = new Pair<>(10, 4);
            // The last window ends at 0.9361702; beyond it every tile is at rest and only the
            // outline alpha keeps changing.
            if (f3 >= 0.9148936f) {
                if (f3 < 0.9361702f) {
                    animateStage((f3 - 0.9148936f) / 0.021276595f, 11, pair41, pair42, pair43, pair44);
                } else {
                    resetQuads(pair41, pair42, pair43, pair44);
                }
                drawStage(list, f4, pair41, pair42, pair43, pair44);
            }
        }
    }

    /**
     * Draws one tile: first the texture mapped through floatBuffer2 onto the corners in
     * floatBuffer, then, when z is true, an outline over the same corners. draw and drawStage
     * always pass true, with f as the outline alpha. Texture unit 0 is bound before the fill pass
     * and unbound after it.
     */
    public final void drawPage(AspectFitCalculator renderItem, FloatBuffer floatBuffer, FloatBuffer floatBuffer2, FloatBuffer floatBuffer3, boolean z, float f) {
        GLES20.glEnable(3042);
        GLES20.glActiveTexture(33984);
        GLES20.glBindTexture(3553, renderItem.config.textureId);
        GLES20.glUniform1i(this.textureHandle, 0);
        // The angle uniform is reset to 0 on every call, so no tile is drawn rotated by this
        // class.
        GLES20.glUniform1f(this.angleLoc, 0.0f);
        GLES20.glUniform1i(this.enableBorderLoc, z ? 1 : 0);
        GLES20.glUniform1i(this.toDrawBorderLoc, 0);
        GLES20.glUniform1i(this.toDrawBgLoc, 0);
        GLES20.glEnableVertexAttribArray(positionHandle);
        GLES20.glEnableVertexAttribArray(texCoordHandle);
        GLES20.glVertexAttribPointer(positionHandle, 2, 5126, false, 8, floatBuffer);
        GLES20.glVertexAttribPointer(texCoordHandle, 2, 5126, false, 8, floatBuffer2);
        GLES20.glDrawArrays(5, 0, 4);
        GLES20.glDisableVertexAttribArray(positionHandle);
        GLES20.glDisableVertexAttribArray(texCoordHandle);
        GLES20.glBindTexture(3553, 0);
        if (z) {
            GLES20.glEnableVertexAttribArray(positionHandle);
            GLES20.glEnableVertexAttribArray(texCoordHandle);
            // When floatBuffer3 is null, the position pointer set for the fill pass stays in
            // effect, so the outline then follows strip order instead of outline order.
            if (floatBuffer3 != null) {
                GLES20.glVertexAttribPointer(positionHandle, 2, 5126, false, 8, floatBuffer3);
            }
            GLES20.glVertexAttribPointer(texCoordHandle, 2, 5126, false, 8, floatBuffer2);
            GLES20.glUniform1i(this.toDrawBorderLoc, 1);
            // Writing the alpha into the shared colorRgba array affects only this upload, since
            // every call sets it again first.
            this.colorRgba[3] = f;
            GLES20.glUniform4fv(this.vColorLoc, 1, this.colorRgba, 0);
            GLES20.glLineWidth(DensityUtils.dpToPx(1.0f));
            // Mode 2 is GL_LINE_LOOP, which joins the four vertices in order and closes back to
            // the first, which is why the corners must be in perimeter order.
            GLES20.glDrawArrays(2, 0, 4);
            GLES20.glDisableVertexAttribArray(positionHandle);
            GLES20.glDisableVertexAttribArray(texCoordHandle);
        }
    }

    /**
     * Puts each listed tile back at its rest corners by copying startQuads into both of its
     * position buffers; null pairs, or pairs with a null part, are skipped. draw calls it every
     * frame once a stage's window has passed, so a finished tile stays still.
     */
    @SafeVarargs
    public final void resetQuads(Pair<Integer, Integer>... pair3Arr) {
        for (Pair<Integer, Integer> pair3 : pair3Arr) {
            if (pair3 != null && pair3.first != null && pair3.second != null) {
                FloatBuffer floatBuffer = this.startBuffers[pair3.first.intValue()][pair3.second.intValue()];
                float[] fArr = this.startQuads[pair3.first.intValue()][pair3.second.intValue()];
                FloatBuffer floatBuffer2 = this.reorderedStartBuffers[pair3.first.intValue()][pair3.second.intValue()];
                // Clearing first sets the position to 0 and the limit to the capacity; rewinding
                // after the put matters because GL reads a buffer from its current position.
                floatBuffer.clear();
                floatBuffer.put(fArr);
                floatBuffer.position(0);
                writeBuffer(floatBuffer2, D(fArr));
            }
        }
    }

    /**
     * Overwrites a buffer from the array and rewinds it so GL reads from index 0; an array longer
     * than the buffer's capacity makes put throw BufferOverflowException.
     */
    public final void writeBuffer(FloatBuffer floatBuffer, float[] fArr) {
        floatBuffer.clear();
        floatBuffer.put(fArr);
        floatBuffer.position(0);
    }

    // Swaps the last two vertices so the quad can be drawn as a line loop
    public final float[] D(float[] fArr) {
        // Example: the strip corners (-1,-1), (1,-1), (-1,1), (1,1) come back as (-1,-1), (1,-1),
        // (1,1), (-1,1), which walks the edge of the square. Only the first eight values are read.
        float[] fArr2 = this.reorderScratch;
        fArr2[0] = fArr[0];
        fArr2[1] = fArr[1];
        fArr2[2] = fArr[2];
        fArr2[3] = fArr[3];
        fArr2[4] = fArr[6];
        fArr2[5] = fArr[7];
        fArr2[6] = fArr[4];
        fArr2[7] = fArr[5];
        return fArr2;
    }

    /**
     * Moves each listed tile from its midQuads corners, at f = 0, toward its startQuads corners,
     * at f = 1, and writes the result into both of its position buffers. The stage number i only
     * picks the two values passed to linearRatio and pickBrush for the x easing. Null pairs, or
     * pairs with a null part, are skipped.
     */
    @SafeVarargs
    public final void animateStage(float f, int i, Pair<Integer, Integer>... pair3Arr) {
        for (Pair<Integer, Integer> pair3 : pair3Arr) {
            if (pair3 != null) {
                if (!(pair3.first == null || pair3.second == null)) {
                    float[] fArr = this.startQuads[pair3.first.intValue()][pair3.second.intValue()];
                    float[] fArr2 = this.midQuads[pair3.first.intValue()][pair3.second.intValue()];
                    // Each difference is middle minus rest, so subtracting diff times t from the
                    // middle corner yields the middle corner at t = 0 and the rest corner at t =
                    // 1.
                    float f2 = fArr2[0] - fArr[0];
                    float f3 = fArr2[1] - fArr[1];
                    float f4 = fArr2[2] - fArr[2];
                    float f5 = fArr2[3] - fArr[3];
                    float f6 = fArr2[4] - fArr[4];
                    float f7 = fArr2[5] - fArr[5];
                    float f8 = fArr2[6] - fArr[6];
                    float f9 = fArr2[7] - fArr[7];
                    float f10;
                    // Stages 2, 3 and 5 have their own pairs of values, and every other stage
                    // number, including 1, 4 and 6 to 11, uses 0.6305263 and 0.7368421.
                    if (i == 2) {
                        f10 = linearRatio(f, 0.30769232f, 0.6923077f);
                        f10 = pickBrush(f, 0.30769232f, 0.6923077f).interpolate(f10);
                    } else if (i == 3) {
                        f10 = linearRatio(f, 0.4f, 0.53333336f);
                        f10 = pickBrush(f, 0.4f, 0.53333336f).interpolate(f10);
                    } else if (i != 5) {
                        f10 = linearRatio(f, 0.6305263f, 0.7368421f);
                        f10 = pickBrush(f, 0.6305263f, 0.7368421f).interpolate(f10);
                    } else {
                        f10 = linearRatio(f, 0.3f, 0.55f);
                        f10 = pickBrush(f, 0.3f, 0.55f).interpolate(f10);
                    }
                    float[] fArr3 = this.interpScratch;
                    // Only the x coordinates use the eased value f10, while the y coordinates
                    // below use the raw local progress f. For example, with a middle y of 0.2, a
                    // rest y of -0.4 and f = 0.5, y = 0.2 - (0.6 × 0.5) = -0.1, halfway down.
                    fArr3[0] = fArr2[0] - (f2 * f10);
                    fArr3[2] = fArr2[2] - (f4 * f10);
                    fArr3[4] = fArr2[4] - (f6 * f10);
                    fArr3[6] = fArr2[6] - (f8 * f10);
                    fArr3[1] = fArr2[1] - (f3 * f);
                    fArr3[3] = fArr2[3] - (f5 * f);
                    fArr3[5] = fArr2[5] - (f7 * f);
                    fArr3[7] = fArr2[7] - (f * f9);
                    // The result goes only into the buffers and never into startQuads, so
                    // resetQuads can still restore the exact rest corners after the window closes.
                    FloatBuffer floatBuffer = this.startBuffers[pair3.first.intValue()][pair3.second.intValue()];
                    floatBuffer.clear();
                    floatBuffer.put(this.interpScratch);
                    floatBuffer.position(0);
                    // The scratch arrays are consumed in a set order: interpScratch is copied into
                    // the buffer, and only then is it reordered by D into reorderScratch for the
                    // outline buffer.
                    writeBuffer(this.reorderedStartBuffers[pair3.first.intValue()][pair3.second.intValue()], D(this.interpScratch));
                }
            }
        }
    }

    /**
     * Draws each listed tile with item 1's texture, reading whatever its position buffers hold, so
     * it must follow the animateStage or resetQuads call for the same group in the frame; invalid
     * pairs are skipped.
     */
    @SafeVarargs
    public final void drawStage(List<AspectFitCalculator> list, float f, Pair<Integer, Integer>... pair3Arr) {
        for (Pair<Integer, Integer> pair3 : pair3Arr) {
            if (pair3 != null && pair3.first != null && pair3.second != null) {
                drawPage(list.get(1), this.startBuffers[pair3.first.intValue()][pair3.second.intValue()], this.endBuffers[pair3.first.intValue()][pair3.second.intValue()], this.reorderedStartBuffers[pair3.first.intValue()][pair3.second.intValue()], true, f);
            }
        }
    }
}
