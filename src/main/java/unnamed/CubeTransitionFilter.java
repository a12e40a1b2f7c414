/*
 * Animates one texture as four tiles that each spin about their own center. The screen is split
 * into quarters, and each is drawn as a triangle strip sampling the matching quarter of the first
 * frame's texture. draw sets the clear color and calls drawFace for the lower-right, lower-left,
 * upper-right and upper-left tiles, in that order, with angles from rotationEnd for the right
 * tiles and rotationStart for the left ones. drawFace copies a default quad into tempVertices,
 * centers it on the origin, rotates it, moves it back and uploads it.
 */
package unnamed;

import android.graphics.Matrix;
import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.util.List;

public class CubeTransitionFilter extends GlFilter {

    public BezierInterpolator2 rotationStart = new BezierInterpolator2(-90.0f, 0.0f);

    public BezierInterpolator2 rotationEnd = new BezierInterpolator2(90.0f, 0.0f);

    /**
     * Scratch array of four x, y corners; drawFace overwrites it on each call, so the static
     * default arrays stay untouched.
     */
    public float[] tempVertices = new float[8];

    public FloatBuffer textureBufferLeft, positionLeft;

    public final float[] clearColor;

    public static final float[] FACE_POS_FRONT = new float[]
        {   
                -1.0f,  0.0f,
                0.0f, 0.0f,
                -1.0f,  1.0f,
                0.0f,  1.0f
        };

    public static final float[] FACE_POS_BACK = new float[]
        {
                -1.0f, -1.0f,
                0.0f, -1.0f,
                -1.0f,  0.0f,
                0.0f,  0.0f
        };

    public static final float[] FACE_POS_LEFT = new float[]
        {
                0.0f, -1.0f,
                1.0f, -1.0f,
                0.0f,  0.0f,
                1.0f,  0.0f
        };

    public static final float[] TEX_LEFT = new float[]
        {
                0.0f, 0.5f,
                0.5f, 0.5f,
                0.0f, 0.0f,
                0.5f,  0.0f
        };

    public static final float[] TEX_FRONT = new float[]
        {
                0.0f,  0.0f,
                1.0f,  0.0f,
                0.0f, 1.0f,
                1.0f,  1.0f
        };

    public static final float[] TEX_RIGHT = new float[]
        {
                0.5f, 0.5f,
                1.0f, 0.5f,
                0.5f,  0.0f,
                1.0f,  0.0f
        };

    public static final float[] TEX_TOP = new float[]
        {
                0.0f, 1.0f,
                0.5f, 1.0f,
                0.0f, 0.5f,
                0.5f,  0.5f
        };

    public static final float[] TEX_RIGHT_FACE = new float[]
        {
                0.5f , 1.0f,
                1.0f, 1.0f,
                0.5f, 0.5f,
                1.0f,  0.5f
        };

    public FloatBuffer positionFront;
    public FloatBuffer positionBack;
    public FloatBuffer textureBufferBottom;
    public FloatBuffer textureFront, textureBufferRight;
    public FloatBuffer textureBufferTop;

    public CubeTransitionFilter(float[] color) {
        super("simple.vsh", "simple.fsh");
        new Matrix();
        createFloatBuffer(createVertexCoords());
        this.positionFront = createFloatBuffer(FACE_POS_FRONT);
        this.textureFront = createFloatBuffer(TEX_FRONT);
        this.positionBack = createFloatBuffer(FACE_POS_BACK);
        this.positionLeft = createFloatBuffer(FACE_POS_LEFT);
        createFloatBuffer(createTextureCoords());
        // Pairings used by draw: textureBufferTop holds TEX_LEFT, textureBufferLeft
        // TEX_RIGHT, textureBufferRight TEX_TOP, textureBufferBottom TEX_RIGHT_FACE.
        this.textureBufferTop = createFloatBuffer(TEX_LEFT);
        this.textureBufferLeft = createFloatBuffer(TEX_RIGHT);
        this.textureBufferRight = createFloatBuffer(TEX_TOP);
        this.textureBufferBottom = createFloatBuffer(TEX_RIGHT_FACE);
        this.clearColor = color;
    }

    @Override
    public void draw(List<AspectFitCalculator> previousFrame, float... values) {
        // Only the first frame is used, so one frame and one progress value are enough.
        if (values.length <= 0 || previousFrame.size() <= 0) {
            return;
        }
        float currentProgress = values[0];
        // Index 0 of the color array goes to alpha, and indices 1 to 3 go to red, green and blue.
        GLES20.glClearColor(this.clearColor[1], this.clearColor[2], this.clearColor[3], this.clearColor[0]);
        drawFace(3, previousFrame, this.positionLeft ,this.textureBufferBottom, FACE_POS_LEFT, this.rotationEnd.interpolate(currentProgress));
        drawFace(2, previousFrame, this.positionBack, this.textureBufferRight, FACE_POS_BACK, this.rotationStart.interpolate(currentProgress));
        drawFace(1, previousFrame, this.textureFront, this.textureBufferLeft, TEX_FRONT, this.rotationEnd.interpolate(currentProgress));
        drawFace(0, previousFrame, this.positionFront, this.textureBufferTop, FACE_POS_FRONT, this.rotationStart.interpolate(currentProgress));
    }

    /**
     * index picks the tile (0 upper-left, 1 upper-right, 2 lower-left, 3 lower-right), matching
     * the quadrant defaultPositions covers, and the offsets move that quadrant's center to the
     * origin and back. vertexBuffer is overwritten with the rotated corners, while texBuffer is
     * only rewound.
     */
    public final void drawFace(int index, List<AspectFitCalculator> previousFrame, FloatBuffer vertexBuffer, FloatBuffer texBuffer, float[] defaultPositions, float rotationAngle) {
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, previousFrame.get(0).config.textureId);
        GLES20.glUniform1i(this.textureHandle, 0);
        GLES20.glEnableVertexAttribArray(positionHandle);
        GLES20.glEnableVertexAttribArray(texCoordHandle);
        ((Buffer) vertexBuffer).position(0);
        int posLoc = positionHandle;
        ((Buffer) vertexBuffer).clear();

        // Starts from the unrotated corners every frame, so rotations don't accumulate.
        System.arraycopy(defaultPositions, 0, tempVertices, 0, defaultPositions.length);
        if (index == 0) {
            float[] vertices = translateVertices(0.5f, -0.5f, tempVertices);
            rotateVertices(rotationAngle, vertices);
            translateVertices(-0.5f, 0.5f, vertices);
            vertexBuffer.put(vertices);
        } else if (index == 1) {
            float[] vertices = translateVertices(-0.5f, -0.5f, tempVertices);
            rotateVertices(rotationAngle, vertices);
            translateVertices(0.5f, 0.5f, vertices);
            vertexBuffer.put(vertices);
        } else if (index == 2) {
            float[] vertices = translateVertices(0.5f, 0.5f, tempVertices);
            rotateVertices(rotationAngle, vertices);
            translateVertices(-0.5f, -0.5f, vertices);
            vertexBuffer.put(vertices);
        } else if (index == 3) {
            float[] vertices = translateVertices(-0.5f, 0.5f, tempVertices);
            rotateVertices(rotationAngle, vertices);
            translateVertices(0.5f, -0.5f, vertices);
            vertexBuffer.put(vertices);
        } else {
            // Any other index uses the upper-left tile's pivot.
            float[] vertices = translateVertices(0.5f, -0.5f, tempVertices);
            rotateVertices(rotationAngle, vertices);
            translateVertices(-0.5f, 0.5f, vertices);
            vertexBuffer.put(vertices);
        }
        ((Buffer) vertexBuffer).position(0);
        GLES20.glVertexAttribPointer(posLoc, 2, GLES20.GL_FLOAT, false, 8, vertexBuffer);
        ((Buffer) texBuffer).position(0);
        GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 8, texBuffer);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(positionHandle);
        StringUtil.disableTextures(texCoordHandle, GLES20.GL_TEXTURE_2D, 0, GLES20.GL_BLEND);
    }

    /**
     * Rebuilds all four corners on a circle whose radius is the first corner's distance from the
     * origin, so the input must be a centered square in strip order. Corners 0 to 3 sit at theta -
     * 45 plus 180, 90, 270 and 0 degrees with y negated, which turns the square clockwise by
     * theta. Example: the upper-left tile's first corner (-1, 0) becomes (-0.5, -0.5) after
     * centering, giving radius 0.707. At theta 0 its angle is 135, so x = -0.5 and y = -0.5, the
     * same corner, and the quad is unchanged.
     */
    public final float[] rotateVertices(float theta, float[] points) {
        float originalAngle = theta - 45.0f;
        double radius = Math.sqrt(Math.pow(points[0], 2.0) + Math.pow(points[1], 2.0));
        points[0] = (float) (Math.cos(toRadians(originalAngle + 180.0f)) * radius);
        points[2] = (float) (Math.cos(toRadians(originalAngle + 90.0f)) * radius);
        points[4] = (float) (Math.cos(toRadians(originalAngle + 270.0f)) * radius);
        points[6] = (float) (Math.cos(toRadians(originalAngle)) * radius);

        points[1] = -(float) (Math.sin(toRadians(originalAngle + 180.0f)) * radius);
        points[3] = -(float) (Math.sin(toRadians(originalAngle + 90.0f)) * radius);
        points[5] = -(float) (Math.sin(toRadians(originalAngle+ 270.0f)) * radius);
        points[7] = -(float) (Math.sin(toRadians(originalAngle)) * radius);
        return points;
    }

    /**
     * Adds the offset to each x (even index) and each y (odd index) in place and returns the same
     * array.
     */
    public final float[] translateVertices(float xOffset, float yOffset, float[] points) {
        points[0] = points[0] + xOffset;
        points[2] = points[2] + xOffset;
        points[4] = points[4] + xOffset;
        points[6] = points[6] + xOffset;
        points[1] = points[1] + yOffset;
        points[3] = points[3] + yOffset;
        points[5] = points[5] + yOffset;
        points[7] = points[7] + yOffset;
        return points;
    }

    /**
     * Divides in float before widening to double; 90 gives π/2.
     */
    public double toRadians(float degree) {
        return degree / 180.0f * Math.PI;
    }
}
