/*
 * Plays a video through a TextureVideoPlayer and draws its frames into a render target with OpenGL
 * ES 2.0. start builds and prepares the playback engine and wires its surface texture. draw
 * rebuilds the shader program and quad buffers whenever layoutValid is false, then calls
 * drawContent, which latches the newest frame and draws one blended quad. All playback state lives
 * in videoPlayer; reset only clears layoutValid and started.
 */
package unnamed;

import android.app.Application;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.os.Build;

import com.ralrilor.app.common.ve.play.GLSurfaceView;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.util.Locale;

public class VideoRenderer extends BaseRenderer
{
	public TextureVideoPlayer videoPlayer;


	public VideoRenderer(long shareContextId, int blendMode, String assetPath)
	{
		this.duration = shareContextId;
		this.layerType = blendMode;
		videoPlayer = new TextureVideoPlayer(shareContextId, assetPath, blendMode, 0);
	}

	public VideoRenderer(long shareContextId, int blendMode, String assetPath, int scaleType)
	{
		this.duration = shareContextId;
		this.layerType = blendMode;
		videoPlayer = new TextureVideoPlayer(shareContextId, assetPath, blendMode, scaleType);
	}

	@Override
	public void setTextureMode(int mode) {
		if (videoPlayer != null) {
			videoPlayer.setTextureMode(mode);
		}
	}

	@Override
	public void resetPlayer()
	{
		super.resetPlayer();
		if(videoPlayer != null)
		{
			videoPlayer.stop();
			// After stopping, texture mode 4 is set, which updateLayout treats as an alpha mode
			// the next time the layout is rebuilt.
			videoPlayer.setTextureMode(0x04);
		}
	}

	@Override
	public void setLooping(boolean looping) {
		videoPlayer.looping = looping;
	}

	@Override
	public void draw(DrawContext context, float progress, boolean isSeek)
	{
		// The program and buffers are rebuilt lazily on the first draw after construction or
		// reset(). This has to happen here because GL calls need the context current on the
		// drawing thread.
		if(!layoutValid)
		{
			updateLayout();
			layoutValid = true;
		}
		videoPlayer.setPlaying(true);

		// context must be a RenderTarget or the cast throws. Binding it first makes drawContent
		// render into it.
		RenderTarget target = (RenderTarget) context;
		target.bind();
		drawContent(target, progress, isSeek);
        target.unbind();
	}

	@Override
	public void seek(long position, final GLSurfaceView glSurfaceView)
	{
		if(videoPlayer != null)
		{
			TextureVideoPlayer.CompletionCallback callback = new TextureVideoPlayer.CompletionCallback()
			{
			};
			try
			{
				if(videoPlayer.engine != null)
				{
					// A position before the duration seeks within the current item; one at or past
					// it stops the player instead. Any exception is swallowed.
					if(position < videoPlayer.duration)
					{
						videoPlayer.completionCallback = callback;
						VideoPlayerEngine engine = (VideoPlayerEngine) videoPlayer.engine;
						engine.seekTo(engine.getCurrentIndex(), position);
					}
					else
					{
						videoPlayer.stop();
					}
				}
			}
			catch(Exception e)
			{
				// seek failures are ignored
			}
		}
	}

	@Override
	public void suspend()
	{
		if(videoPlayer != null)
		{
			videoPlayer.setPlaying(false);
		}
	}

	@Override
	public boolean isStarted() {
		return started;
	}

	@Override
	public void pause()
	{
		if(videoPlayer != null)
		{
			videoPlayer.stop();
		}
	}

	@Override
	public void reset()
	{
		layoutValid = false;
		started = false;
	}

	@Override
	public void destroy()
	{
		if(videoPlayer != null)
		{
			try
			{
				if(videoPlayer.engine != null)
				{
					videoPlayer.engine.release();
					videoPlayer.engine = null;
				}
			}
			catch(Exception e)
			{
				// release failures are ignored
			}
		}
	}


	@Override
	public boolean isReady()
	{
		// Ready means an engine exists and is still at position 0, and start has already fetched
		// its texture id and surface texture.
		return videoPlayer.engine != null && videoPlayer.engine.getCurrentPosition() == 0L
				&& videoPlayer.textureId >= 0 && videoPlayer.surfaceTexture != null;
	}


	@Override
	public void start()
	{
		started = true;
		TextureVideoPlayer.PlayerListener listener = new TextureVideoPlayer.PlayerListener()
		{
		};
		// The engine is built only once. If one already exists, start just marks the renderer
		// prepared.
		if(videoPlayer.engine == null)
		{
			if(videoPlayer.lowEndMode)
			{
				Application application = AppContext.getApp();
				String path = videoPlayer.path;
				DecoderFactory factory = new AlternateDecoderFactory(application);
				factory.extensionMode = 2;
				videoPlayer.engine = new VideoPlayerEngine.Builder(application, factory, new PlayerTrackSelector()).build(path);
			}
			else
			{
				Application application = AppContext.getApp();
				String path = videoPlayer.path;
				// Manufacturer and model are lower-cased with Locale.ENGLISH to avoid
				// locale-specific case rules, then joined without a separator. For example, maker
				// "acme" and model "X1" give "acmex1", which must match a list entry exactly.
				String device = Build.MANUFACTURER.toLowerCase(Locale.ENGLISH) + Build.MODEL.toLowerCase(Locale.ENGLISH);
				VideoPlayerEngine engine;
				// listed devices use the alternate decoder factory
				if(DeviceModelList.deviceModels.contains(device) || DeviceModelList.secondaryDeviceModels.contains(device))
				{
					DecoderFactory factory = new AlternateDecoderFactory(application);
					factory.extensionMode = 2;
					engine = new VideoPlayerEngine.Builder(application, factory, new PlayerTrackSelector()).build(path);
				}
				else
				{
					engine = new VideoPlayerEngine.Builder(application, new DecoderFactory(application), new PlayerTrackSelector()).build(path);
				}
				videoPlayer.engine = engine;
			}
			// After prepare, the texture id and surface texture are read from the engine. The
			// surface texture reports new frames to the FrameListener attached last.
			videoPlayer.engine.prepare();
			videoPlayer.engine.setListener(new VideoEngineListener(videoPlayer, listener));
			videoPlayer.textureId = videoPlayer.engine.getTextureId();
			videoPlayer.surfaceTexture = videoPlayer.engine.getSurfaceTexture();
			videoPlayer.surfaceTexture.setOnFrameAvailableListener(new FrameListener(videoPlayer));
		}
		else
		{
			setPrepared(true);
		}
	}

	@Override
	public void drawContent(DrawContext target, float progress, boolean isSeek)
	{
		if (videoPlayer != null) {
			if (videoPlayer.looping) {
				try {
					long duration = videoPlayer.duration;
					// In looping mode each draw seeks to the frame for progress. For example,
					// progress 0.5 of duration 10000 gives position 5000 and nextFrame 5033, and
					// the seek runs only if 5033 is below both duration and endPosition.
					long position = (long) (progress * duration);
					long nextFrame = 33 + position;
					// seek to the requested position and wait for its frame
					if (nextFrame < duration && nextFrame < videoPlayer.endPosition) {
						((VideoPlayerEngine) videoPlayer.engine).seekToPosition(position);
						// The thread waits at most 2000 ms on frameLock; an interrupt is only
						// printed and drawing continues.
						synchronized (videoPlayer.frameLock) {
							videoPlayer.frameLock.wait(2000L);
						}
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			if (videoPlayer.surfaceTexture != null) {
				// compareAndSet consumes the frame flag, so each signalled frame is latched once.
				// Without a new frame, the previous texture and transform matrix are reused.
				if (videoPlayer.frameAvailable.compareAndSet(true, false)) {
					try {
						videoPlayer.surfaceTexture.updateTexImage();
					} catch (Exception e) {
						// update failures are ignored
					}
					videoPlayer.surfaceTexture.getTransformMatrix(videoPlayer.transformMatrix);
				}
				if (GLES20.glIsProgram(videoPlayer.program)) {
					GLES20.glUseProgram(videoPlayer.program);
					GLES20.glEnable(GLES20.GL_BLEND);
					// Blend mode 2 uses straight-alpha blending; every other mode treats colors as
					// premultiplied by alpha.
					if (videoPlayer.blendMode != 2) {
						GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
					} else {
						GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
					}
					GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
					GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, videoPlayer.textureId);
					GLES20.glUniformMatrix4fv(videoPlayer.textureMatrixHandle, 1, false, videoPlayer.transformMatrix, 0);
					GLES20.glEnableVertexAttribArray(videoPlayer.positionHandle);
					// Positions take 3 floats per vertex (stride 12 bytes) and texture coordinates
					// take 2 (stride 8 bytes). Four vertices drawn as a triangle strip make one
					// quad.
					GLES20.glVertexAttribPointer(videoPlayer.positionHandle, 3, GLES20.GL_FLOAT, false, 12, videoPlayer.vertexBuffer);
					GLES20.glEnableVertexAttribArray(videoPlayer.texCoordHandle);
					GLES20.glVertexAttribPointer(videoPlayer.texCoordHandle, 2, GLES20.GL_FLOAT, false, 8, videoPlayer.texCoordBuffer);
					GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
					GLES20.glDisableVertexAttribArray(videoPlayer.positionHandle);
					GLES20.glDisableVertexAttribArray(videoPlayer.texCoordHandle);
					GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
					GLES20.glDisable(GLES20.GL_BLEND);
					GLES20.glUseProgram(0);
				}
			}
		}
	}

	@Override
	public AspectFitCalculator getCurrentFrame() {
		return null;
	}

	@Override
	public int getFrameCount() {
		return 0;
	}

	@Override
	public boolean updateLayout()
	{
		if(videoPlayer != null)
		{
			String vertexShader = ShaderUtils.loadAsset("video.vsh");
			int textureMode = videoPlayer.textureMode;
			int blendMode = videoPlayer.blendMode;
			// Texture mode 4 or blend modes 1 and 2 select the alpha fragment shader and the
			// half-frame texture coordinates below.
			boolean alpha = textureMode == 4 || blendMode == 1 || blendMode == 2;
			// The old program is deleted before the new one is created, so repeated rebuilds don't
			// leave programs behind in the GL context.
			if(GLES20.glIsProgram(videoPlayer.program))
			{
				GLES20.glDeleteProgram(videoPlayer.program);
			}
			videoPlayer.program = ShaderUtils.createProgram(vertexShader,
					ShaderUtils.loadAsset(alpha ? "video_alpha.fsh" : "video.fsh"));
			videoPlayer.positionHandle = GLES20.glGetAttribLocation(videoPlayer.program, "aPosition");
			videoPlayer.texCoordHandle = GLES20.glGetAttribLocation(videoPlayer.program, "aTextureCoord");
			videoPlayer.textureMatrixHandle = GLES20.glGetUniformLocation(videoPlayer.program, "uTextureMat");

			// Each buffer is cleared, filled, then rewound to position 0, because
			// glVertexAttribPointer reads from the buffer's current position.
			QuadBuffers buffers = videoPlayer.buffers;
			((Buffer) buffers.vertexBuffer).clear();
			buffers.vertexBuffer.put(QuadBuffers.VERTICES);
			((Buffer) buffers.vertexBuffer).position(0);
			videoPlayer.vertexBuffer = buffers.vertexBuffer;

			int currentTextureMode = videoPlayer.textureMode;
			int currentBlendMode = videoPlayer.blendMode;
			boolean alphaCoords = currentTextureMode == 4 || currentBlendMode == 1 || currentBlendMode == 2;
			QuadBuffers coordBuffers = videoPlayer.buffers;
			FloatBuffer texCoords;
			if(alphaCoords)
			{
				// only the right half of the frame is mapped onto the quad
				((Buffer) coordBuffers.texCoordBuffer).clear();
				coordBuffers.texCoordBuffer.put(new float[]{0.5F, 0.0F, 1.0F, 0.0F, 0.5F, 1.0F, 1.0F, 1.0F});
				((Buffer) coordBuffers.texCoordBuffer).position(0);
				texCoords = coordBuffers.texCoordBuffer;
			}
			else
			{
				((Buffer) coordBuffers.texCoordBuffer).clear();
				coordBuffers.texCoordBuffer.put(QuadBuffers.TEX_COORDS);
				((Buffer) coordBuffers.texCoordBuffer).position(0);
				texCoords = coordBuffers.texCoordBuffer;
			}
			videoPlayer.texCoordBuffer = texCoords;
		}
		return true;
	}
}
