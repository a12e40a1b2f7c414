package unnamed;

import android.opengl.GLES20;

import java.nio.Buffer;
import java.util.List;

// Класс GaussianBlurFilter размывает входную текстуру по Гауссу и рисует её с анимированным сдвигом, поворотом и масштабом.
// Анимация разбита на два сегмента по прогрессу, каждый со своим интерполятором.
public class GaussianBlurFilter extends TwoPassFilter {
    public KeyframeSet radiusCurve;

    /**
     * Конструктор класса GaussianBlurFilter.
     * <p>
     * Принимает два интерполятора для двух сегментов анимации, а также использует вершинный и фрагментный шейдеры
     * для размытия по Гауссу.
     *
     * @param interpolator1 интерполятор первого сегмента (прогресс 0.0–0.5)
     * @param interpolator2 интерполятор второго сегмента (прогресс 0.5–1.0)
     */
    public GaussianBlurFilter(Easing interpolator1, Easing interpolator2) {
        super(
                "simpleMatrix2.vsh",  // Вершинный шейдер
                "gaussianblur.fsh"    // Фрагментный шейдер для размытия по Гауссу
        );
        // Progress 0–0.5 falls in segment 0 and 0.5–1 in segment 1; the segment type picks every
        // transform branch in draw.
        this.radiusCurve = new KeyframeSet();
        this.radiusCurve.addSegment(
                0,     // Номер сегмента
                0.0F,  // Начало сегмента
                0.5F,  // Конец сегмента
                interpolator1  // Используемый интерполятор
        );
        this.radiusCurve.addSegment(
                1,     // Номер сегмента
                0.5F,  // Начало сегмента
                1.0F,  // Конец сегмента
                interpolator2  // Используемый интерполятор
        );
    }

    /**
     * Настраивает матрицы проекции и вида после связывания программы.
     *
     * @param programId ID программы шейдера
     */
    @Override
    public void onProgramLinked(int programId) {
        super.onProgramLinked(programId);
        // Near plane 1 and far plane 9 with the camera at z=2 keep the quad at z=0 inside the
        // frustum.
        this.matrixStack.setFrustum(-0.25F, 0.25F, -0.25F, 0.25F, 1.0F, 9.0F);  // Настройка перспективной проекции
        this.matrixStack.setLookAt(0.0F, 0.0F, 2.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F);  // Настройка камеры (матрица вида)
    }

    /**
     * Рендерит кадр с анимацией.
     * <p>
     * Этот метод размывает входную текстуру и рисует её со сдвигом, поворотом и масштабом,
     * зависящими от текущего сегмента анимации и прогресса.
     *
     * @param aspectFitCalculators список входных данных, содержащих идентификаторы текстур
     * @param params массив значений прогресса для анимации
     */
    @Override
    public void draw(List<AspectFitCalculator> aspectFitCalculators, float... params) {
        if (aspectFitCalculators.size() <= 0 || params.length < 1) {
            return;
        }

        // Only the first input is used.
        int textureId = aspectFitCalculators.get(0).config.textureId;
        this.renderTwoPass(2.0F, textureId, 6.0F);  // Применяем двухпроходное размытие на текстуре
        float progress = params[0];
        Segment frame = this.radiusCurve.segmentAt(progress);  // Получаем текущий сегмент на основе прогресса

        // Активируем и привязываем текстуру для рендеринга
        GLES20.glActiveTexture(33984);
        // Binds a GL_TEXTURE_2D on texture unit 0, matching the sampler value 0 set next.
        GLES20.glBindTexture(3553, textureId);
        GLES20.glUniform1i(this.textureHandle, 0);

        // Сбрасываем позиции буферов вершин и текстурных координат
        ((Buffer) this.vertexBuffer).position(0);
        ((Buffer) this.textureBuffer).position(0);

        this.matrixStack.push();
        float offset0, angle, scale;
        int flag;
        float interpolationFactor;

        // Применение преобразований для перемещения
        flag = frame.index;
        interpolationFactor = frame.progress(progress);
        // Segment 0 slides up from -1 to 0, so factor 0.25 gives -0.75; segment 1 stays centred.
        offset0 = flag != 0 ? 0.0F : -1.0F * (1.0F - interpolationFactor);

        // Применение преобразований для вращения
        flag = frame.index;
        interpolationFactor = frame.progress(progress);
        // Segment 0 tilts from 110° to 0° about X; segment 1 turns from 0° to -45° about Z.
        angle = flag == 0 ? MathUtils.lerp(110.0F, 0.0F, interpolationFactor) : -45.0F * interpolationFactor;

        // Применение преобразований для масштабирования
        flag = frame.index;
        interpolationFactor = frame.progress(progress);
        switch (flag) {
            case 0:
                scale = StringUtil.lerp(1.0F, interpolationFactor, 0.6F, 1.0F);
                break;
            case 1:
                // Grows from 0.665 to 1.165, so factor 0.5 gives 0.915.
                scale = 0.5F * interpolationFactor + 0.665F;
                break;
            default:
                // Any other type collapses the quad to nothing.
                scale = 0.0F;
        }

        // Настройка матрицы преобразования
        if (frame.index == 0) {
            this.matrixStack.setLookAt(0.0F, 0.0F, 3.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F);
            this.matrixStack.translate(0.0F, offset0, 0.0F);
            this.matrixStack.rotate(angle, 1.0F, 0.0F, 0.0F);
            // A Z scale of 0 flattens the quad onto the XY plane.
            this.matrixStack.scale(scale, scale, 0.0F);
        } else {
            this.matrixStack.translate(0.0F, offset0, 0.0F);
            this.matrixStack.scale(scale, scale, 0.0F);
            this.matrixStack.rotate(angle, 0.0F, 0.0F, 1.0F);
        }

        // Применяем матрицу к шейдеру
        GLES20.glUniformMatrix4fv(this.mvpMatrixHandle, 1, false, this.matrixStack.getMvpMatrix(), 0);
        // The matrix is uploaded before popMatrix so the shader gets the transformed state.
        this.matrixStack.pop();

        // Задаем смещения текселей для размытия
        GLES20.glUniform1f(this.texelWidthOffsetLocation, 0.0F);
        GLES20.glUniform1f(this.texelHeightOffsetLocation, 0.0F);

        // Включаем атрибуты для рендеринга
        GLES20.glEnableVertexAttribArray(this.positionHandle);
        GLES20.glEnableVertexAttribArray(this.texCoordHandle);

        // Загружаем данные вершин и текстур в шейдеры
        GLES20.glVertexAttribPointer(this.positionHandle, 2, 5126, false, 8, this.vertexBuffer);
        // Two GL_FLOATs per vertex give an 8-byte stride for both attributes; the four vertices
        // are drawn as a triangle strip.
        GLES20.glVertexAttribPointer(this.texCoordHandle, 2, 5126, false, 8, this.textureBuffer);

        // Отрисовываем четырехугольник
        GLES20.glDrawArrays(5, 0, 4);
        GLES20.glDisableVertexAttribArray(this.positionHandle);

        // Отключаем текстуры после рендеринга
        StringUtil.disableTextures(this.texCoordHandle, 3553, 0, 3042);
    }
}
