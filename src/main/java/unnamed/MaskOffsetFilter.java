/*
 * The constructor fills the keyframe segments and mask ranges according to dividerEffectType. Each
 * draw maps the time to a segment, reads the translate, rotation and scale channels from that
 * segment's keyframes, and renders the texture. A second, tinted pass follows when the time lies
 * in a mask range. A WaveCurve built from offsetX supplies the shader's offsetX uniform on every
 * frame. onProgramLinked must run first so that the uniform locations exist.
 */
package unnamed;

import android.opengl.GLES20;
import android.util.Pair;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Draws the texture with keyframed translation, rotation and scale, then a tinted mask pass
 * while the progress lies inside one of the mask ranges.
 */
public class MaskOffsetFilter extends GlFilter {

    /**
     * draw never uploads this buffer directly; each pass uses the result of passing it through
     * scaledBuffer.
     */
    public FloatBuffer positionBuffer;
    public FloatBuffer texCoordBuffer;

    /**
     * Only the RGB components are kept here; draw adds a fixed alpha when it uploads the colour.
     */
    public float[] maskColor;
    public WaveCurve timer;
    public MatrixStack matrix;
    public KeyframeSet keyframeSet;

    public int offsetXLocation;
    public int maskColorLocation;
    public int showMaskLocation;
    public List<MaskRange> maskRanges;

    public MaskOffsetFilter(int offsetX, int dividerEffectType) {
        super("simpleMatrix.vsh", "rAndBOffset.fsh");
        maskRanges = new ArrayList<>();
        matrix = new MatrixStack();
        keyframeSet = new KeyframeSet();
        maskColor = new float[]{0, 0, 0};
        positionBuffer = createFloatBuffer(createVertexCoords());
        texCoordBuffer = createFloatBuffer(createTextureCoords());
        timer = new WaveCurve(5f, 30f, 1, offsetX);
        // Type 1 builds three keyframed segments and three mask windows. Type 2 builds one segment
        // with no keyframes, so every channel falls back to its default and no mask is drawn. Any
        // other value leaves both the KeyframeSet and maskRanges empty.
        if (dividerEffectType == 1) {
            List<SegmentKeyframe> keyframeTypeScaleList1 = new ArrayList<>();
            // Channel 8 is the one draw reads as scale.
            SegmentKeyframe keyframeScale = StringUtil.createPoint(8, 2.38f, 1);
            keyframeScale.easing = new CubicEasing(0.14f, -0.71f, 0.67f, 1);
            keyframeScale.enabled = true;
            keyframeTypeScaleList1.add(keyframeScale);

            List<SegmentKeyframe> keyframeTypeScaleList2 = new ArrayList<>();
            SegmentKeyframe keyframeScaleEnd = StringUtil.createPoint(8, 1, 1);
            keyframeScaleEnd.enabled = true;
            keyframeTypeScaleList2.add(keyframeScaleEnd);

            ArrayList<SegmentKeyframe> keyframeTypeSkewTypeList = new ArrayList<>();
            SegmentKeyframe keyframeScaleIn = StringUtil.createPoint(8, 1, 1.56f);
            keyframeScaleIn.easing = new CubicEasing(0.66f, 0, 0.99f, 0.79f);
            keyframeScaleIn.enabled = true;
            // Channel 5 is the one draw reads as rotation.
            SegmentKeyframe keyframeSkewIn = StringUtil.appendPointPair(keyframeTypeSkewTypeList, keyframeScaleIn, 5, 0, 45);
            keyframeSkewIn.easing = new CubicEasing(0.66f, 0, 0.99f, 0.63f);
            keyframeSkewIn.enabled = true;
            keyframeTypeSkewTypeList.add(keyframeSkewIn);
            // The segments are stored under indices 0, 1 and 2 and cover time 0 to 0.4852, 0.4852
            // to 0.6617 and 0.6617 to 1.
            Segment segment1 = new Segment(0, 0f, 0.48522276f,
                    keyframeTypeScaleList1);
            keyframeSet.segments.put(segment1.index, segment1);
            Segment segment2 = new Segment(1, 0.48522276f, 0.6616674f,
                    keyframeTypeScaleList2);
            keyframeSet.segments.put(segment2.index, segment2);
            Segment segment3 = new Segment(2, 0.6616674f, 1f,
                    keyframeTypeSkewTypeList);
            keyframeSet.segments.put(segment3.index, segment3);

            // The mask windows are checked in draw independently of the segments. For example, the
            // window at 0.4998 to 0.5293 lies inside the second segment.
            MaskRange r1 = new MaskRange();
            r1.range = Pair.create(0.41155714f, 0.45566827f);
            MaskRange r2 = new MaskRange();
            r2.range = Pair.create(0.49977943f, 0.52933395f);
            MaskRange r3 = new MaskRange();
            r3.range = Pair.create(0.5734451f, 0.6175562f);
            maskRanges.add(r1);
            maskRanges.add(r2);
            maskRanges.add(r3);

        } else if (dividerEffectType == 2) {
            List<SegmentKeyframe> keyframeTypeScaleList1 = new ArrayList<>();
            Segment segment = new Segment(0, 0f, 1f,
                    keyframeTypeScaleList1);
            keyframeSet.segments.put(segment.index, segment);
            maskRanges.clear();
        }
    }

    @Override
    public void onProgramLinked(int programId) {
        super.onProgramLinked(programId);
        offsetXLocation = GLES20.glGetUniformLocation(programId, "offsetX");
        maskColorLocation = GLES20.glGetUniformLocation(programId, "maskColor");
        showMaskLocation = GLES20.glGetUniformLocation(programId, "showMask");
        matrix.setOrtho(-1f, 1f, -1f, 1f, 1f, 3f);
        matrix.setLookAt(0f, 0f, 2f, 0f, 0f, 0f, 0f, 1f, 0f);
    }

    @Override
    public void draw(List<AspectFitCalculator> textures, float... time) {
        // draw needs exactly one time value and at least one texture; otherwise it draws nothing
        // and leaves blending untouched.
        if (time.length != 1 || textures.size() <= 0) {
            return;
        }
        AspectFitCalculator record = textures.get(0);
        int texId = record.config.textureId;
        float t = time[0];
        // The same xRatio sets the vertical ortho extent and scales both passes' quad positions.
        // The -1..1 box from onProgramLinked is therefore replaced on the first draw.
        float xRatio = MathUtils.inverseScale(ratioType);
        matrix.setOrtho(-1f, 1f, -xRatio, xRatio, 1f, 3f);
        FloatBuffer tempBuffer = scaledBuffer(positionBuffer, xRatio);

        Segment segment = keyframeSet.segmentAt(t);
        float timeOffset = timer.valueAt(t);

        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texId);
        GLES20.glUniform1i(textureHandle, 0);
        GLES20.glUniform1f(offsetXLocation, timeOffset);

        ((Buffer) tempBuffer).position(0);
        ((Buffer) texCoordBuffer).position(0);
        matrix.push();
        // The first pass draws with showMask 0, and the mask pass sets it to 1.
        GLES20.glUniform1i(showMaskLocation, 0);
        float translateX = getChannelValue(segment.progress(t), segment, 1);
        float translateY = getChannelValue(segment.progress(t), segment, 2);
        float rotation = getChannelValue(segment.progress(t), segment, 5);
        float scale = getChannelValue(segment.progress(t), segment, 8);
        // The calls run in the order translate, scale, rotate, and reordering them changes the
        // composite matrix.
        matrix.translate(translateX, translateY, 0f);
        matrix.scale(scale, scale, 1f);
        // The rotation is about the -z axis, so a positive angle turns clockwise as seen from the
        // camera on +z.
        matrix.rotate(rotation, 0f, 0f, -1f);
        float[] vMatrix = matrix.getMvpMatrix();
        GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, vMatrix, 0);
        // The mask pass uploads no matrix of its own, so it draws with the same transform uploaded
        // here.
        matrix.pop();
        GLES20.glEnableVertexAttribArray(positionHandle);
        GLES20.glEnableVertexAttribArray(texCoordHandle);
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT
                , false, 2 * 4, tempBuffer);
        GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT
                , false, 2 * 4, texCoordBuffer);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(positionHandle);
        GLES20.glDisableVertexAttribArray(texCoordHandle);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);

        boolean needMask = false;
        // Bounds are inclusive, a null range is skipped, and the first match is enough. For
        // example, t = 0.5 falls in 0.4998 to 0.5293, so the mask pass is drawn.
        for (MaskRange r : maskRanges) {
            Pair<Float, Float> p = r.range;
            if (p != null && p.first <= t && p.second >= t) {
                needMask = true;
                break;
            }
        }
        if (needMask) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            FloatBuffer maskBuffer = scaledBuffer(positionBuffer, xRatio);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texId);
            GLES20.glUniform1i(textureHandle, 0);
            ((Buffer) maskBuffer).position(0);
            ((Buffer) texCoordBuffer).position(0);
            GLES20.glUniform1i(showMaskLocation, 1);
            // The alpha is fixed at 0.8 after the three stored colour components.
            GLES20.glUniform4fv(maskColorLocation, 1, new float[]{maskColor[0],
                    maskColor[1], maskColor[2], 0.8f}, 0);
            GLES20.glEnableVertexAttribArray(positionHandle);
            GLES20.glEnableVertexAttribArray(texCoordHandle);
            GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT
                    , false, 2 * 4, maskBuffer);
            GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT
                    , false, 2 * 4, texCoordBuffer);
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
            GLES20.glDisableVertexAttribArray(positionHandle);
            GLES20.glDisableVertexAttribArray(texCoordHandle);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        }
        // Blending is turned off only after both passes.
        GLES20.glDisable(GLES20.GL_BLEND);
    }

    /**
     * Returns the value at percent from the first keyframe in the segment whose type equals
     * channel. draw uses channels 1 and 2 for translation, 5 for rotation and 8 for scale. In type
     * 2's empty segment this gives translation 0, rotation 0 and scale 1, which is the identity.
     */
    public final float getChannelValue(final float percent
            , final Segment segment, final int channel) {
        if (segment.keyframes.size() > 0) {
            SegmentKeyframe keyframe2 = null;
            for (SegmentKeyframe keyframe : segment.keyframes) {
                if (keyframe.type == channel) {
                    keyframe2 = keyframe;
                    break;
                }
            }
            if (keyframe2 != null) {
                return keyframe2.valueAt(percent);
            }
        }
        // Scale defaults to 1, every other channel to 0
        return channel == 8 ? 1 : 0;
    }
}
