/*
 * Keeps the projection, view and model matrices for OpenGL drawing and combines them on demand.
 * translate, rotate, scale and rotateAroundLine post-multiply the model matrix. setLookAt fills
 * the view matrix, and setFrustum or setOrtho overwrite the projection. push and pop save and
 * restore the model matrix on a fixed ten-slot stack, so each pop must match an earlier push. The
 * static scratch array is shared by every instance and guarded by synchronizing on it.
 */
package unnamed;

import android.opengl.Matrix;

public class MatrixStack {
    public float[] mvpMatrix = new float[16];
    public float[] projectionMatrix = new float[16];
    public float[] viewMatrix = new float[16];
    public float[] modelMatrix = new float[16];

    /**
     * Holds 32 floats: slots 0 to 15 take a temporary matrix and 16 to 31 a product, because
     * Matrix.multiplyMM must not write over its inputs.
     */
    public static final float[] scratch = new float[8 << 2];

    /**
     * Holds ten saved model matrices at most; an eleventh push without a pop throws
     * ArrayIndexOutOfBoundsException.
     */
    public float[][] matrixStack = new float[10][16];
    /**
     * A value of -1 means the stack is empty; otherwise it indexes the most recently saved matrix.
     */
    public int stackTop = -1;

    public MatrixStack() {
        // Only the model matrix starts as identity; view and projection stay all zero until
        // setLookAt and setFrustum or setOrtho fill them.
        Matrix.setIdentityM(modelMatrix, 0);
    }

    /**
     * 获取投影、视图和模型视图矩阵相乘结果
     */
    public float[] getMvpMatrix() {
        // Combine the view and model matrices, then apply the projection.
        synchronized (scratch) {
            Matrix.multiplyMM(scratch, 16, viewMatrix, 0, modelMatrix, 0);
            // The result is projection x view x model; the same mvpMatrix array is returned each
            // time and overwritten by the next call.
            Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, scratch, 16);
        }
        return mvpMatrix;
    }

    /**
     * 从栈取出数据
     */
    public void pop() {
        for (int i = 0; i < 16; i++) {
            // Copies element by element, so modelMatrix stays the same array and anyone holding it
            // sees the restored values.
            modelMatrix[i] = matrixStack[stackTop][i];
        }
        // Calling pop with stackTop at -1 has already thrown ArrayIndexOutOfBoundsException in the
        // copy loop, before this decrement.
        stackTop--;
    }

    /**
     * 入栈
     */
    public void push() {
        stackTop++;
        for (int i = 0; i < 16; i++) {
            matrixStack[stackTop][i] = modelMatrix[i];
        }
    }

    /**
     * 绕指定轴旋转模型矩阵
     *
     * @param a 旋转的角度
     * @param x 旋转轴的x分量
     * @param y 旋转轴的y分量
     * @param z 旋转轴的z分量
     */
    public void rotate(float a, float x, float y, float z) {
        // The angle is in degrees, as Matrix.rotateM expects.
        Matrix.rotateM(modelMatrix, 0, a, x, y, z);
    }

    /**
     * 围绕直线旋转
     */
    public void rotateAroundLine(float[] start, float[] end, float a) {//直线的两个点
        synchronized (scratch) {
            float startX = start[0];
            float startY = start[1];
            float startZ = start[2];
            float endX = end[0];
            float endY = end[1];
            float endZ = end[2];
            float length;
            scratch[0] = endX - startX;
            scratch[1] = endY - startY;
            scratch[2] = endZ - startZ;
            //length为两点的距离
            length = (float) Math.sqrt(Math.pow(scratch[0], 2) + Math.pow(scratch[1], 2) + Math.pow(scratch[2], 2));
            // Normalizes the direction; equal start and end points give a length of 0 and NaN
            // entries throughout the result.
            scratch[0] /= length;
            scratch[1] /= length;
            scratch[2] /= length;
            float u = scratch[0];
            float v = scratch[1];
            float w = scratch[2];
            float u2 = u * u;
            float uv = u * v;
            float uw = u * w;
            float v2 = v * v;
            float vw = v * w;
            float w2 = w * w;
            //计算旋转
            float ux = startX * u;
            float uy = startX * v;
            float uz = startX * w;
            float vx = startY * u;
            float vy = startY * v;
            float vz = startY * w;
            float wx = startZ * u;
            float wy = startZ * v;
            float wz = startZ * w;
            // Converts degrees to radians, so 90 gives about 1.5708.
            float ax = a * 0.017453292F;
            float sinFactor = (float) Math.sin((double) ax);
            float cosFactor = (float) Math.cos((double) ax);
            float oneCosFactor = 1.0F - cosFactor;

            // Slots 0 to 15 hold the rotation in column-major order, the layout
            // android.opengl.Matrix uses. The upper 3x3 block is the axis-angle rotation, and
            // slots 12 to 14 carry the offset for a line through start rather than through the
            // origin.
            scratch[0] = u2 + (v2 + w2) * cosFactor;
            scratch[1] = uv * oneCosFactor + sinFactor * w;
            scratch[2] = uw * oneCosFactor - sinFactor * v;
            scratch[3] = 0.0F;
            scratch[4] = uv * oneCosFactor - sinFactor * w;
            scratch[5] = v2 + (u2 + w2) * cosFactor;
            scratch[6] = vw * oneCosFactor + sinFactor * u;
            scratch[7] = 0.0F;
            scratch[8] = uw * oneCosFactor + sinFactor * v;
            scratch[9] = vw * oneCosFactor - sinFactor * u;
            scratch[10] = w2 + (u2 + v2) * cosFactor;
            scratch[11] = 0.0F;
            scratch[12] = StringUtil.lerp(vz, wy, sinFactor, ((v2 + w2) * startX - (vy + wz) * u) * oneCosFactor);
            scratch[13] = StringUtil.lerp(wx, uz, sinFactor, (startY * (u2 + w2) - (ux + wz) * v) * oneCosFactor);
            scratch[14] = StringUtil.lerp(uy, vx, sinFactor, (startZ * (u2 + v2) - (ux + vy) * w) * oneCosFactor);
            scratch[15] = 1.0F;
            // The product goes to slots 16 to 31 so it does not overlap its inputs, then is copied
            // back into modelMatrix.
            Matrix.multiplyMM(scratch, 16, this.modelMatrix, 0, scratch, 0);
            System.arraycopy(scratch, 16, this.modelMatrix, 0, 16);
        }
    }

    /**
     * 对模型进行缩放
     *
     * @param x x轴的缩放
     * @param y y轴的缩放
     * @param z z轴的缩放
     */
    public void scale(float x, float y, float z) {
        Matrix.scaleM(modelMatrix, 0, x, y, z);
    }

    /**
     * 计算观察变换矩阵
     */
    public void setLookAt(float eyeXPos, float eyeYPos, float eyeZPos,
                          float lookX, float lookY, float lookZ,
                          float upX, float upY, float upZ) {
        Matrix.setLookAtM(viewMatrix, 0, eyeXPos, eyeYPos, eyeZPos, lookX, lookY, lookZ, upX, upY, upZ);
    }


    /**
     * 计算投影变换矩阵
     */
    public void setFrustum(float left, float right, float bottom, float top,
                           float near, float far) {
        // setFrustum and setOrtho both overwrite the whole projection, so whichever is called last
        // wins.
        Matrix.frustumM(projectionMatrix, 0, left, right, bottom, top, near, far);
    }

    /**
     * 正交投影计算
     */
    public void setOrtho(float left, float right, float bottom, float top, float near, float far) {
        Matrix.orthoM(projectionMatrix, 0, left, right, bottom, top, near, far);

    }

    /**
     * 平移模型
     *
     * @param x x位移
     * @param y y位移
     * @param z z位移
     */
    public void translate(float x, float y, float z) {
        Matrix.translateM(modelMatrix, 0, x, y, z);
    }

}
