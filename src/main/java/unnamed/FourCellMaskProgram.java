/*
 * Draws a transition over five textures: the first fills the screen, and the others fill its
 * quarters one at a time. draw turns progress into a stage: 0–0.5 splits into eight slices of
 * 1/16, up to 0.75 is stage 8, and past that stage 9. In each even slice texture 0 turns 90° about
 * a quarter's corner. Each finished stage leaves a half-size texture in its quarter. Stages 8 and
 * 9 draw texture 3 full-size with the shader mask, tinted in 8 and clear in 9. drawCell sets the
 * uniforms and the quadrant transform per quad, and pushes and pops matrixStack around the frustum
 * and view set after linking.
 */
package unnamed;

import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.util.List;

public class FourCellMaskProgram extends GlFilter {

    /**
     * Uniform locations looked up in onProgramLinked; drawCell sets all three on every quad.
     */
    public int showMaskLocation;
    public int maskColorLocation;
    public int showIndexLocation;
    public final float[] vertexCoords = createVertexCoords();
    public final float[] texCoords = createTextureCoords();
    /**
     * Static, so each constructor replaces the buffers that every instance draws from.
     */
    public static FloatBuffer vertexBuffer;
    public static FloatBuffer texCoordBuffer;
    public MatrixStack matrixStack = new MatrixStack();

    public FourCellMaskProgram() {
        super("simpleMatrix2.vsh","fourcellrotatemask.fsh");
        vertexBuffer =createFloatBuffer(vertexCoords);
        texCoordBuffer = createFloatBuffer(texCoords);
    }

    @Override
    public void onProgramLinked(int programId) {
        super.onProgramLinked(programId);
        showIndexLocation = GLES20.glGetUniformLocation(programId,"showIndex");
        showMaskLocation = GLES20.glGetUniformLocation(programId,"showMask");
        maskColorLocation = GLES20.glGetUniformLocation(programId,"maskColor");
        matrixStack.setFrustum(-0.25f, 0.25f, -0.25f, 0.25f, 1.0f, 9.0f);
        matrixStack.setLookAt(0f, 0f, 2f,  0, 0f, .0f,0f, 1.0f, 0.0f);
    }

    @Override
    public void draw(List<AspectFitCalculator> aspectFitCalculators, float... params) {
        // Needs at least five inputs and exactly one progress value; with fewer, nothing is drawn.
        if(aspectFitCalculators.size() >= 5 && params.length == 1){
            final float progress = params[0];
            GLES20.glEnable(GLES20.GL_BLEND);
            int steps = 8;
            int[] textures = new int[5];
            AspectFitCalculator calculator1 = aspectFitCalculators.get(0);
            textures[0] = calculator1.config.textureId;
            AspectFitCalculator calculator2 = aspectFitCalculators.get(1);
            textures[1] = calculator2.config.textureId;
            AspectFitCalculator calculator3 = aspectFitCalculators.get(2);
            textures[2] = calculator3.config.textureId;
            AspectFitCalculator calculator4 = aspectFitCalculators.get(3);
            textures[3] = calculator4.config.textureId;
            AspectFitCalculator calculator5 = aspectFitCalculators.get(4);
            textures[4] = calculator5.config.textureId;
            // Full-screen background pass: isEnd skips the transform, so the progress passed as
            // degrees is not used.
            drawCell(progress,textures[0],0,0,false,true);
            int cellShow = 0;
            float rotateAngle = 0f;

            if (progress <= 0.5f) {
                for (int i = 0; i < steps; i++) {
                    // Picks the first slice whose upper bound reaches progress. Example: 0.2 is
                    // above 3/16 = 0.1875 and at most 4/16, giving slice 3.
                    if (progress <= (i + 1) / (float) (steps * 2)) {
                        cellShow = i;  // 第几个区间
                        break;
                    }
                }
            } else if(progress <0.75f){
                cellShow = 8;
            }else{
                cellShow = 9;
            }

            // Only even slices rotate; in odd slices the angle stays 0 and the finished cells
            // stand still.
            if (cellShow < 8 && cellShow % 2 == 0) {
                // 偶数区间
                float fraction = (progress - (float)cellShow / (float) (steps * 2)) * (float) (steps * 2);
                rotateAngle = 90f * fraction;
            }

            // Always true; slice 0 turns texture 0 with shader mode 1, and any later stage places
            // texture 1 in the top-left quarter.
            if (cellShow >= 0) {
                if (cellShow == 0) {
                    drawCell(rotateAngle,textures[0],0,1,false,false);
                }else {
                    int index = 1;
                    drawCell(0f,textures[index],1,0,false,false);
                }
            }
            // The same pattern for the top-right (texture 2), bottom-left (texture 4) and
            // bottom-right (texture 3) quarters, with rotation modes 2, 4 and 3.
            if (cellShow >= 2) {
                if (cellShow == 2) {
                    drawCell(rotateAngle,textures[0],2,2,false,false);
                }else {
                    int index = 2;
                    drawCell(0f,textures[index],3,0,false,false);
                }
            }
            if (cellShow >= 4) {
                if (cellShow == 4) {
                    drawCell(rotateAngle,textures[0],4,4,false,false);
                }else {
                    int index = 4;
                    drawCell(0f,textures[index],5,0,false,false);
                }
            }
            if (cellShow >= 6) {
                if (cellShow == 6) {
                    drawCell(rotateAngle,textures[0],6,3,false,false);
                }else {
                    int index = 3;
                    drawCell(0f,textures[index],7,0,false,false);
                }
            }
            // Past 0.5 texture 3 covers the whole quad with the mask on; index 8 also picks the
            // tinted mask color.
            if (cellShow == 8) {
                drawCell(0f,textures[3],8,0,true,false);
            }else if(cellShow == 9) {
                drawCell(0f,textures[3],9,0,true,false);
            }
            GLES20.glDisable(GLES20.GL_BLEND);
        }
    }

    /**
     * isEnd or isShowMask draws the quad untransformed; otherwise index picks the quadrant, and
     * degrees picks rotation or the half-size placement.
     */
    public final void drawCell(float degrees,int textureId,int index,int showType,boolean isShowMask,boolean isEnd) {

        // 指定片段着色器需要用的纹理单元
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        // Set only for mask draws and never reset here, so later draws keep this blend function.
        if (isShowMask) {
            GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        }
        // 将此纹理单元绑定到片段着色器的 Uniform 变量上
        GLES20.glUniform1i(textureHandle, 0);
        ((Buffer) vertexBuffer).position(0);
        ((Buffer) texCoordBuffer).position(0);
        GLES20.glUniform1i(showIndexLocation, showType);
        float[] maskColor;
        // Index 8 gets a half-transparent tint; every other index sends an all-zero color.
        if (index == 8) {
            maskColor = new float[] {0.49f, 0.9f, 1.0f,0.5f};
        }else {
            maskColor = new float[] {0.0f, 0.0f, 0.0f,0.0f};
        }
        GLES20.glUniform4fv(maskColorLocation, 1, maskColor, 0);
        GLES20.glUniform1i(showMaskLocation, isShowMask ? 1 : 0);

        matrixStack.push();

        if (!isEnd && !isShowMask) {
            int x_off=1;
            int y_off=1;
            // Indexes 0–1 map to (−1, 1), 2–3 to (1, 1), 4–5 to (−1, −1) and 6–7 to (1, −1); y
            // points up under the view set at link time.
            if (index < 2) {
                x_off = -1;
                y_off = 1;
            } else if (index < 4) {
                x_off = 1;
                y_off = 1;
            } else if (index < 6) {
                x_off = -1;
                y_off = -1;
            } else if (index < 8) {
                x_off = 1;
                y_off = -1;
            }

            // Turns the full-size quad about the point (±0.25, ±0.25). An angle of exactly 0, as
            // at progress 0, takes the half-size branch instead.
            if (degrees != 0f) {
                matrixStack.translate(0.25f * x_off, 0.25f * y_off, 0.0f);
                matrixStack.rotate(degrees, 0.0f, 0.0f, 1.0f);
                matrixStack.translate(-0.25f * x_off, -0.25f * y_off, 0.0f);
            } else {
                // 前四个的默认状态：左上一份至0.5，依次右上，左下，右下即可
                matrixStack.translate(0.25f * x_off, 0.25f * y_off, 0.0f);
                matrixStack.scale(0.5f, 0.5f, 1.0f);
            }
        }

        GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, matrixStack.getMvpMatrix(), 0);

        matrixStack.pop();
        // 启用位置和纹理坐标属性
        GLES20.glEnableVertexAttribArray(positionHandle);
        GLES20.glEnableVertexAttribArray(texCoordHandle);

        // 加载顶点数据
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 8, vertexBuffer);
        // 加载纹理坐标数据
        GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 8, texCoordBuffer);

        // 绘制矩形
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        // 禁用位置和纹理坐标属性以完成渲染
        GLES20.glDisableVertexAttribArray(positionHandle);
        GLES20.glDisableVertexAttribArray(texCoordHandle);
        // restore default;
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }


}
